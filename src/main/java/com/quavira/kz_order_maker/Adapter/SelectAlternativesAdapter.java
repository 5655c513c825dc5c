/*
 * Lists alternative products in a RecyclerView; each row shows an image, a name and a select
 * button whose look follows the item's selected flag. onCreateViewHolder inflates alternative_item
 * and builds a MyViewHolder that binds its views and sets fonts. onBindViewHolder loads the image
 * with Glide, writes the name, styles the button and forwards clicks to the OnAddClickListener
 * with the row's position. The adapter never changes the selected flag itself; a row's new look
 * appears only after the items are updated and the row is bound again.
 */
package com.quavira.kz_order_maker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativeProductItem;
import com.quavira.kz_order_maker.R;

import java.util.ArrayList;

public class SelectAlternativesAdapter extends RecyclerView.Adapter<SelectAlternativesAdapter.MyViewHolder>{


    private ArrayList<AlternativeProductItem> itemsList;
    private Context context;
    private RequestOptions imageOptions;
    private OnAddClickListener onAddClickListener;


    public SelectAlternativesAdapter(ArrayList<AlternativeProductItem> itemsList, Context context,OnAddClickListener onAddClickListener) {
        this.itemsList = itemsList;
        this.context = context;
        this.onAddClickListener=onAddClickListener;
        // Built once and shared by every row. centerCrop fills the ImageView, and the same
        // placeholder drawable shows both while loading and when loading fails.
        imageOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.place_holder_product)
                .error(R.drawable.place_holder_product);


    }

    @Override
    public SelectAlternativesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alternative_item, parent, false);

        return new SelectAlternativesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SelectAlternativesAdapter.MyViewHolder holder, final int position) {
        // Glide is tied to the adapter's context. Loading into a reused ImageView replaces the
        // request left over from the row's previous item.
        Glide.with(context)
                .load(itemsList.get(position).getImage())
                .apply(imageOptions)
                .into(holder.image);

        holder.tvName.setText(itemsList.get(position).getName());

        // Both branches set background, text and colour, so a recycled row never keeps the styling
        // of the item it showed before.
        if (itemsList.get(position).isSelected()) {
            holder.btnSelect.setBackground(context.getResources().getDrawable(R.drawable.select_background_button));
            holder.btnSelect.setText(context.getResources().getString(R.string.deselect));
            holder.btnSelect.setTextColor(context.getResources().getColor(R.color.mainTextColor));
        } else {
            holder.btnSelect.setBackground(context.getResources().getDrawable(R.drawable.unselect_background_button));
            holder.btnSelect.setText(context.getResources().getString(R.string.select));
            holder.btnSelect.setTextColor(context.getResources().getColor(R.color.foregroundColor));
        }

        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onAddClickListener.OnSelectClick(position);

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
        @BindView(R.id.btnSelect)
        Button btnSelect;
        @BindView(R.id.tvName)
        TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setFont();

        }

        void setFont(){
            tvName.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
            btnSelect.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        }
    }



    /**
     * Receives the adapter position of the row whose select button was tapped.
     */
    public interface OnAddClickListener {
        void OnSelectClick(int position);

    }


}
