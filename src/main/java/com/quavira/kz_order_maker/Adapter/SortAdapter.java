/*
 * Shows sort options as a RecyclerView of text labels, one sort_item row per SortItem, with
 * selected and unselected items drawn in different colours and backgrounds. Binding a row writes
 * the option's name and sends a tap on the label to OnSortClickListener with the row's position.
 * Which option is selected is read from each SortItem's flag; this adapter never sets that flag.
 */
package com.quavira.kz_order_maker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.SortItem;
import com.quavira.kz_order_maker.R;

import java.util.ArrayList;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.MyViewHolder>
  {
    private ArrayList<SortItem> itemsList;
    private Context context;
    private OrdersAdapter.OnAddClickListener onAddClickListener;
    private OnSortClickListener onSortClickListener;

    public SortAdapter(ArrayList<SortItem> itemsList, Context context, OnSortClickListener onSortClickListener) {
      this.itemsList = itemsList;
      this.context = context;
      this.onSortClickListener = onSortClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.sort_item, parent, false);

      return new SortAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SortAdapter.MyViewHolder holder, final int position) {

      holder.name.setText(itemsList.get(position).getName());
      // The lambda is set again on each bind, replacing the listener left from the holder's
      // previous position.
      holder.name.setOnClickListener(v -> onSortClickListener.onSortClick(position));

      // Both branches set text colour and background, so a reused row shows only the current
      // item's state.
      if (itemsList.get(position).isSelected()) {
        holder.name.setTextColor(context.getResources().getColor(R.color.screenBackground));
        holder.name.setBackground(context.getResources().getDrawable(R.drawable.selected_sort_item));
      } else {
        holder.name.setTextColor(context.getResources().getColor(R.color.foregroundColor));
        holder.name.setBackground(context.getResources().getDrawable(R.drawable.unselected_sort_item));
      }




    }


    @Override
    public int getItemCount() {
      return itemsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.name)
      TextView name;

      public MyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // setFont runs after bind because name is null until then.
        setFont();

      }

      void setFont(){
        name.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
      }

    }

    /**
     * Called with the adapter position of the tapped sort label.
     */
    public interface OnSortClickListener {
      void onSortClick(int position);
    }

  }
