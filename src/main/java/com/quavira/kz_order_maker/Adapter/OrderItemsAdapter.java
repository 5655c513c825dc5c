/*
 * Shows the products of one order in a RecyclerView, with one product_item row per
 * OrderDetailsItem in the list given to the constructor. onCreateViewHolder inflates a row, and
 * MyViewHolder binds its views and sets fonts. onBindViewHolder then resets the row and fills it
 * from the item at that position. Two adapter-wide flags shape every row: setIsMyOrder decides
 * whether the add/change actions appear, and enableDelete shows a selection icon. Taps go out
 * through OnAddClickListener with the row position and, for actions, the item id.
 */
package com.quavira.kz_order_maker.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsItem;
import com.quavira.kz_order_maker.R;

import java.util.ArrayList;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.MyViewHolder> {

    /**
     * The caller's list itself, not a copy. Every bind and getItemCount read it directly, so the
     * caller must call a notify method after changing it.
     */
    private ArrayList<OrderDetailsItem> itemsList;
    private Context context;
    private OnAddClickListener onAddClickListener;
    /**
     * Built once and reused for every image load: centre-crop, with the same placeholder drawable
     * shown while loading and when loading fails.
     */
    private RequestOptions imageOptions;
    /**
     * Only the value 1 shows tvChange and btAdd; 0 (the default) or any other value hides both.
     */
    private int isMyOrder=0;
    private boolean enableDelete=false;

    public OrderItemsAdapter(ArrayList<OrderDetailsItem> itemsList, Context context, OnAddClickListener onAddClickListener) {
        this.itemsList = itemsList;
        this.context = context;
        this.onAddClickListener = onAddClickListener;
        imageOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.place_holder_product)
                .error(R.drawable.place_holder_product);
    }
    /**
     * Does not notify the adapter, so rows already bound keep their old action buttons until they
     * are bound again. Set it before the list is shown, or notify afterwards.
     */
    public void setIsMyOrder(int s){
        this.isMyOrder=s;
    }

    /**
     * Rebinds all rows through notifyDataSetChanged so that each one shows or hides selectDelete.
     * A null argument fails when unboxed.
     */
    public void enableDelete(Boolean e){
        this.enableDelete=e;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are recycled, so visibility and the underline are reset first. Otherwise a row
        // could keep btAdd or tvChange hidden, or tvChange underlined, from the item bound to it
        // before.
        holder.btAdd.setVisibility(View.VISIBLE);
        holder.tvChange.setVisibility(View.VISIBLE);
        holder.tvChange.setPaintFlags(holder.tvChange.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        holder.tvAdded.setVisibility(View.GONE);
        // With an offer, the offer's name is appended after a space: for example, "Milk" with
        // offer "1L" shows "Milk 1L".
        if (itemsList.get(position).getOffer()==null)
            holder.name.setText(itemsList.get(position).getName());
        else
            holder.name.setText(itemsList.get(position).getName() +" "+itemsList.get(position).getOffer().getName());

        holder.itemsValue.setText(itemsList.get(position).getQuantity());

        // A null comment and an empty one are treated alike: both hide tvComment.
        if (itemsList.get(position).getComment() == null){
            holder.tvComment.setVisibility(View.GONE);
        } else  if (itemsList.get(position).getComment().isEmpty()){
            holder.tvComment.setVisibility(View.GONE);
        } else {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(itemsList.get(position).getComment());
        }
        if(!enableDelete)
            holder.selectDelete.setVisibility(View.GONE);
        else{
            holder.selectDelete.setVisibility(View.VISIBLE);

            // The selection state lives on the item, so it follows the item rather than the
            // recycled view.
            if(itemsList.get(position).isSelectDelete())
                holder.selectDelete.setBackground(context.getResources().getDrawable(R.drawable.ic_select));
            else
                holder.selectDelete.setBackground(context.getResources().getDrawable(R.drawable.unselect_background_button));

        }

        // Only the first barcode is shown. A null list and an empty list both fall back to the
        // no_barcode string.
        if (itemsList.get(position).getBarcodes() != null){
            if (itemsList.get(position).getBarcodes().size()  > 0){
                holder.tvBarcodeValue.setText(itemsList.get(position).getBarcodes().get(0).getBarcode());
            }else {
                holder.tvBarcodeValue.setText(context.getResources().getString(R.string.no_barcode));
            }
        } else {
            holder.tvBarcodeValue.setText(context.getResources().getString(R.string.no_barcode));
        }

        // Only null hides the cutting title and value; an empty string still shows the title, with
        // a blank value.
        if (itemsList.get(position).getCuttingType() != null){
            holder.cuttingValue.setText(itemsList.get(position).getCuttingType());
            holder.cuttingValue.setVisibility(View.VISIBLE);
            holder.cuttingTitle.setVisibility(View.VISIBLE);
        }else {
            holder.cuttingValue.setVisibility(View.GONE);
            holder.cuttingTitle.setVisibility(View.GONE);
        }

        if (itemsList.get(position).isLoading()){
            holder.ProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.ProgressBar.setVisibility(View.GONE);
        }

        // Loads the item's image with the shared options. When the holder is rebound, Glide
        // replaces the earlier request for that view.
        Glide.with(context)
                .load(itemsList.get(position).getImage())
                .apply(imageOptions)
                .into( holder.image);

        // The branches are checked in order. An item marked as alternatives-selected wins over
        // changed, and changed wins over fulfilled. Only the last branch re-enables tvChange; it
        // and the alternatives-selected branch reset btAdd's text and colour.
        if (isMyOrder == 1) {

            if (itemsList.get(position).isAlternativesSelected() == 1){
                holder.tvChange.setText(context.getResources().getString(R.string.changed_product));
                holder.tvChange.setTextColor(context.getResources().getColor(R.color.changedColor));
                holder.tvChange.setEnabled(false);
                holder.btAdd.setText(context.getResources().getString(R.string.add));
                holder.btAdd.setBackgroundColor(context.getResources().getColor(R.color.foregroundColor));
            }else if (itemsList.get(position).isChanged() == 1){
                holder.tvChange.setText(context.getResources().getString(R.string.alternatives_sent));
                holder.tvChange.setTextColor(context.getResources().getColor(R.color.changedColor));
                holder.tvChange.setEnabled(false);
                // This branch hides btAdd, and the fulfilled branch below hides tvChange. The
                // resets at the top of the bind make both visible again for the next item.
                holder.btAdd.setVisibility(View.GONE);
            }else if (itemsList.get(position).isFulfilled() == 1){
                holder.tvChange.setVisibility(View.GONE);
                // A fulfilled item turns btAdd into a red remove button, so the same button
                // toggles between add and remove.
                holder.btAdd.setText(context.getResources().getString(R.string.remove));
                holder.btAdd.setBackgroundColor(context.getResources().getColor(R.color.red_color));
            }else {
                holder.tvChange.setText(context.getResources().getString(R.string.change_product));
                // Only this state underlines; the top of the bind clears the flag for the others.
                holder.tvChange.setPaintFlags( holder.tvChange.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.tvChange.setTextColor(context.getResources().getColor(R.color.red_color));
                holder.tvChange.setEnabled(true);
                holder.btAdd.setText(context.getResources().getString(R.string.add));
                holder.btAdd.setBackgroundColor(context.getResources().getColor(R.color.foregroundColor));
            }

            // Reads isFulfilled when tapped, not when bound. It passes that value to the listener
            // with the position and id, so the listener can tell an add from a remove.
            holder.btAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClickListener.fullfill(position ,itemsList.get(position).getId() , itemsList.get(position).isFulfilled());
                }
            });

            // In the alternatives-selected and changed states tvChange is disabled, so taps there
            // do not reach this listener.
            holder.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClickListener.changeProduct(position , itemsList.get(position).getId());
                }
            });

        } else {
            holder.tvChange.setVisibility(View.GONE);
            holder.btAdd.setVisibility(View.GONE);
        }
        // Set on every bind, but selectDelete is GONE unless enableDelete is on, so it can only be
        // tapped in delete mode.
        holder.selectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onAddClickListener.selectDelete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tvChange)
        TextView tvChange;
        @BindView(R.id.nameLayout)
        LinearLayout nameLayout;
        @BindView(R.id.splitter)
        View splitter;
        @BindView(R.id.items)
        TextView items;
        @BindView(R.id.itemsValue)
        TextView itemsValue;
        @BindView(R.id.cuttingTitle)
        TextView cuttingTitle;
        @BindView(R.id.cuttingValue)
        TextView cuttingValue;
        @BindView(R.id.detailsItem)
        ConstraintLayout detailsItem;
        @BindView(R.id.btAdd)
        TextView btAdd;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.ProgressBar)
        ProgressBar ProgressBar;
        @BindView(R.id.tvAdded)
        TextView tvAdded;
        @BindView(R.id.tvBarcodeValue)
        TextView tvBarcodeValue;
        @BindView(R.id.virtual_start)
        View virtualStart;
        @BindView(R.id.virtual_end)
        View virtualEnd;
        @BindView(R.id.selectDelete)
        ImageView selectDelete;
        /**
         * Binding must come before setFont, which uses the bound fields and would otherwise hit
         * null views.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setFont();
        }

        /**
         * Takes the medium typeface for most labels and the bold one for the comment from
         * MyApplication.getFontTypeFace(). Views not listed keep the typeface set in the layout.
         */
        void setFont() {
            items.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            itemsValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            tvChange.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            name.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            tvAdded.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            btAdd.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            cuttingTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            cuttingValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            tvComment.setTypeface(MyApplication.getFontTypeFace().getGothamBold());

        }

    }

    /**
     * fullfill and changeProduct are called only from rows bound while isMyOrder is 1;
     * selectDelete is called from the selection icon with the row position.
     */
    public interface OnAddClickListener {
        void fullfill(int position , String itemId  , int isFulfilled);
        void changeProduct(int position , String itemId);
        void sendAlternatives(String productId);
        void selectDelete(int position);

    }
}
