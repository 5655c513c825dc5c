/*
 * Shows report entries in a RecyclerView, one report_item row per ReportItem. RecyclerView calls
 * onCreateViewHolder to inflate a row and build a MyViewHolder, which binds its views through
 * ButterKnife and sets their typeface once. onBindViewHolder then fills the amounts, user name and
 * order number for a position, and getItemCount bounds the positions by the list size. The adapter
 * keeps the caller's list reference, so after the caller changes that list the adapter must be
 * notified.
 */
package com.quavira.kz_order_maker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Report.ReportItem;
import com.quavira.kz_order_maker.R;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder>{


    private ArrayList<ReportItem> itemsList;
    private Context context;


    public ReportAdapter(ArrayList<ReportItem> itemsList, Context context) {
        this.itemsList = itemsList;
        this.context = context;


    }

    @Override
    public ReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_item, parent, false);

        return new ReportAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ReportAdapter.MyViewHolder holder, final int position) {



        // Each amount is joined with a space and the pound string from resources, with no number
        // formatting. For example, an amount of 150 shows as 150, then a space, then that string.
        holder.price.setText(itemsList.get(position).getTotalOrderAmount()+ " " +context.getResources().getString(R.string.pound));
        holder.remainingValue.setText(itemsList.get(position).getRemainingAmount()+ " " +context.getResources().getString(R.string.pound));
        holder.paidValue.setText(itemsList.get(position).getAmountPaid()+ " " +context.getResources().getString(R.string.pound));
        holder.userName.setText(itemsList.get(position).getUsername());
        // The id gets a leading '#', so id 42 shows as #42. The order label, both title labels and
        // detailsItem are not set here and keep what the layout gives them.
        holder.orderId.setText("#"+itemsList.get(position).getId());




    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order)
        TextView order;
        @BindView(R.id.orderId)
        TextView orderId;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.paidTitle)
        TextView paidTitle;
        @BindView(R.id.paidValue)
        TextView paidValue;
        @BindView(R.id.remainingTitle)
        TextView remainingTitle;
        @BindView(R.id.remainingValue)
        TextView remainingValue;
        @BindView(R.id.detailsItem)
        LinearLayout detailsItem;

        public MyViewHolder(View view) {
            super(view);
            // bind must run before setFont, because the fields stay null until ButterKnife fills
            // them.
            ButterKnife.bind(this, view);
            setFont();

        }

        void setFont(){
            order.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            orderId.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            userName.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            price.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            paidTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            paidValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            remainingTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            remainingValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        }
    }
}
