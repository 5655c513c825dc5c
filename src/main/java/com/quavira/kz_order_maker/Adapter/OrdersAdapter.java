/*
 * Lists orders in a RecyclerView, with one order_item row per OrderItem from the list given to the
 * constructor. onBindViewHolder fills price, time, product count, status, id, source and comment.
 * It then picks the colours, background and button text from the status type string. Taps on the
 * action button and on viewMore go to OnAddClickListener, which receives the order id or the row
 * position.
 */
package com.quavira.kz_order_maker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Orders.OrderItem;
import com.quavira.kz_order_maker.R;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes to the caller's list show only after the caller notifies the
     * adapter.
     */
    private ArrayList<OrderItem> itemsList;
    private Context context;
    private OnAddClickListener onAddClickListener;

    public OrdersAdapter(ArrayList<OrderItem> itemsList, Context context, OnAddClickListener onAddClickListener) {
        this.itemsList = itemsList;
        this.context = context;
        this.onAddClickListener = onAddClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.price.setText(itemsList.get(position).getTotalPrice());
        holder.time.setText(itemsList.get(position).getAdded_at());
        holder.itemsValue.setText(itemsList.get(position).getNumberOfProducts());

        holder.status.setText(itemsList.get(position).getStatus().getName());
        // The id is prefixed with "#": for example, id "1042" shows "#1042".
        holder.orderId.setText("#" + itemsList.get(position).getId() );
        holder.tvOnline.setText(itemsList.get(position).getOrderFrom());

        // Case-sensitive exact match: only "Hotline" gets online_background. Every other source,
        // including "hotline", gets ofline_background.
        if (itemsList.get(position).getOrderFrom().equals("Hotline"))
            holder.tvOnline.setBackground(context.getResources().getDrawable(R.drawable.online_background));
        else
            holder.tvOnline.setBackground(context.getResources().getDrawable(R.drawable.ofline_background));

        // The whole viewComment container is hidden when the comment is null or empty, not only
        // the text.
        if (itemsList.get(position).getComment() != null && !itemsList.get(position).getComment().isEmpty()){
            holder.viewComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(itemsList.get(position).getComment());
        } else {
            holder.viewComment.setVisibility(View.GONE);
        }

        // The status type picks the look. "Default" gets the pending colour and background and a
        // take_order button. Any other type gets an order_details button, with "Preparing" and
        // "End" getting their own colours and unknown types the plain titleDark colour. For
        // example, type "End" shows the completed colour with the order_details label.
        if (itemsList.get(position).getStatus().getType().equals("Default")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.pending_color));
            holder.detailsItem.setBackground(context.getResources().getDrawable(R.drawable.order_pending_background));
            holder.btAction.setText(context.getResources().getString(R.string.take_order));
        } else {
            holder.btAction.setText(context.getResources().getString(R.string.order_details));
            if (itemsList.get(position).getStatus().getType().equals("Preparing")) {
                holder.status.setTextColor(context.getResources().getColor(R.color.prepairing_color));
                holder.detailsItem.setBackground(context.getResources().getDrawable(R.drawable.order_prepairng_background));
            } else if (itemsList.get(position).getStatus().getType().equals("End")) {
                holder.status.setTextColor(context.getResources().getColor(R.color.completed_color));
                holder.detailsItem.setBackground(context.getResources().getDrawable(R.drawable.order_completed_background));
            } else  {
                holder.status.setTextColor(context.getResources().getColor(R.color.titleDark));
                holder.detailsItem.setBackground(context.getResources().getDrawable(R.drawable.order_ordainary_background));
            }
        }

        // Repeats the "Default" test at tap time so the callback matches the label: OnTakeOrder
        // for pending orders, ShowDetails for the rest, both given the order id.
        holder.btAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemsList.get(position).getStatus().getType().equals("Default")) {
                    onAddClickListener.OnTakeOrder(itemsList.get(position).getId());
                } else {
                    onAddClickListener.ShowDetails(itemsList.get(position).getId());
                }
            }
        });

        // Passes the row position rather than the id, so the listener must look the order up in
        // the same list.
        holder.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClickListener.ShowComment(position);
            }
        });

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
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.itemsValue)
        TextView itemsValue;
        @BindView(R.id.items)
        TextView items;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.btAction)
        Button btAction;
        @BindView(R.id.detailsItem)
        LinearLayout detailsItem;
        @BindView(R.id.tvOnline)
        TextView tvOnline;
        @BindView(R.id.comment)
        TextView tvComment;
        @BindView(R.id.viewMore)
        TextView viewMore;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.commentTitle)
        TextView commentTitle;

        /**
         * Fields are bound before setFont uses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setFont();
        }

        /**
         * Medium typeface for labels and values, and bold for the comment text and viewMore, all
         * from MyApplication.getFontTypeFace().
         */
        void setFont() {
            order.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            orderId.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            status.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            time.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            items.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            itemsValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            price.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            btAction.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            tvOnline.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            commentTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            tvComment.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
            viewMore.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
        }
    }

    /**
     * OnTakeOrder and ShowDetails receive an order id; ShowComment receives a row position.
     */
    public interface OnAddClickListener {
        void OnTakeOrder(String s);

        void ShowDetails(String s);

        void ShowComment(int position);
    }
}
