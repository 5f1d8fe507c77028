/*
 * Shows lyric entries in a RecyclerView, one row per item, each with the item's title and a fixed
 * play icon. The item list is held by reference, so a caller that adds to that list and notifies
 * the adapter sees the new rows.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.LyricKekiri;

import java.util.List;

public class LirikAdapterPotong extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Object> items;

    public LirikAdapterPotong(Context context, List<Object> items) {
        this.context= context;
        this.items=items;
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        TextView pageTitle;
        ImageView thumbnailImage;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            pageTitle = (TextView) itemView.findViewById(R.id.item_txtkuning);
            thumbnailImage = (ImageView) itemView.findViewById(R.id.item_imgmerah);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new MenuItemViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
        // Every element of items must be a LyricKekiri; the list is typed as Object, so any other
        // type fails here with a ClassCastException.
        final LyricKekiri singleLyricItem = (LyricKekiri) items.get(position);

        menuItemHolder.pageTitle.setText(singleLyricItem.getTitle());
        // The thumbnail is always the same bundled play drawable, whatever the item.
        Glide.with(context).load(R.drawable.play).into(menuItemHolder.thumbnailImage);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
