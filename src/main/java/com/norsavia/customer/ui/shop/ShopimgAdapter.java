/*
 * Lists detail images one per row, each loaded by Glide from the URL string at that position. The
 * adapter keeps the caller's list itself rather than a copy, so changes the caller makes to it
 * appear after notifyDataSetChanged.
 */
package com.norsavia.customer.ui.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsavia.customer.R;

import java.util.List;

public class ShopimgAdapter extends RecyclerView.Adapter<ShopimgAdapter.shoppingViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must not be null.
     */
    List<String> list;
    private Context context;
    private ShopimgAdapter.OnDataClickListener onDataClickListener;

    public ShopimgAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    //主要的接口

    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }



    public class shoppingViewHolder extends RecyclerView.ViewHolder{
        ImageView shopimg;
         public shoppingViewHolder(View itemView) {
            super(itemView);
             // Looks up the row's ImageView once per holder, so later binds reuse it without
             // searching the view tree again.
             shopimg = itemView.findViewById(R.id.xiangqing_img);
        }
    }

    @Override
    public shoppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflating with the parent but attachToRoot false gives the row its layout params and
         // leaves the attaching to RecyclerView.
         View view = LayoutInflater.from(context).inflate(R.layout.shopimg_item,parent,false);
        return new shoppingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final shoppingViewHolder holder, final int position) {
        // Shows default_error while the image loads. With the memory cache skipped and no disk
        // cache, every bind fetches the image again, including when a row scrolls back into view.
        Glide.with(context)
                .load(list.get(position))
                .placeholder(R.mipmap.default_error)
                .clone()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.shopimg);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    //接口
    public interface OnDataClickListener {
        void OnDataClick(int position, View view);
    }
}
