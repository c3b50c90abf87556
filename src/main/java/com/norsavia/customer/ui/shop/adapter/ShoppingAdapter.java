/*
 * RecyclerView adapter over the item list inside a ShopEntity. getItemCount and onBindViewHolder
 * both read getList().get用品(), so the entity must hold that list when the adapter is set. Each row
 * inflates shopping_item, then fills in the image, the title and the coin price. Taps go to an
 * optional listener set with setOnDataClickListener.
 */
package com.norsavia.customer.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.ShopEntity;

import java.util.List;

// Mall goods grid: first top image, title and coin price; taps go to OnDataClickListener.
public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.shoppingViewHolder> {
    private ShopEntity shopEntity;
    private Context context;
    private OnDataClickListener onDataClickListener;

    public ShoppingAdapter(Context context, ShopEntity shopEntity) {
        this.context = context;
        this.shopEntity = shopEntity;
    }

    /**
     * Callback for a tapped row, given its adapter position and the row view.
     */
    public interface OnDataClickListener {
        void OnDataClick(int position, View view);
    }

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    @Override
    public shoppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_item, parent, false);
        return new shoppingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final shoppingViewHolder holder, int position) {
        // Only the first top image is loaded, appended to a fixed shop path. With no images,
        // nothing is loaded.
        List<String> top = shopEntity.getList().get用品().get(position).getTop_images();
        if (!top.isEmpty()) {
            Glide.with(context).load("https://shop.example/index.php/app/" + top.get(0))
                    .placeholder(R.mipmap.default_error).into(holder.shop_img);
        }
        holder.shop_title.setText(shopEntity.getList().get用品().get(position).getTitle());
        // The coin amount is shown followed by the coin unit label.
        holder.shop_nrb.setText(shopEntity.getList().get用品().get(position).getNrb() + " 牛币");
        // The listener is read at tap time, so one set after binding still gets taps. While it is
        // null, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataClickListener != null) {
                    // getAdapterPosition gives the row's current place rather than the position it
                    // was bound at.
                    onDataClickListener.OnDataClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopEntity.getList().get用品().size();
    }

    /**
     * Holds the three row views, found once at creation so that binding does no lookups.
     */
    public class shoppingViewHolder extends RecyclerView.ViewHolder {
        ImageView shop_img;
        TextView shop_title;
        TextView shop_nrb;

        public shoppingViewHolder(View itemView) {
            super(itemView);
            shop_img = itemView.findViewById(R.id.shop_img);
            shop_title = itemView.findViewById(R.id.shop_title);
            shop_nrb = itemView.findViewById(R.id.shop_nrb);
        }
    }
}
