/*
 * Adapter for the album grid. Each Album in albumList is bound to an inflated album_card. One
 * holder per card caches its title, count and cover views, so binding does no view lookups. The
 * list is stored as given, not copied, and getItemCount follows its size, so a caller that changes
 * the list must notify the adapter itself.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatalbum;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradavik.carinsurance.admindua.maroonv.R;

import java.util.List;

/**
 * Adapter for the album grid: one card per album with its name, song count and cover.
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {
    private Context mContext;
    private List<Album> albumList;

    /**
     * Inner, not static, class; it holds the three views found once when a card is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, count;
        ImageView thumbnail;

        MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            count = (TextView) view.findViewById(R.id.count);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }

    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself; parent is
        // passed only so the card's layout params are read.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Album album = albumList.get(position);
        holder.title.setText(album.getName());
        // The count is shown as a plain number and suffix; for example, 12 becomes "12 songs".
        holder.count.setText(album.getNumOfSongs() + " songs");

        // getThumbnail is a drawable resource id that Glide loads. A new load into a reused
        // holder's ImageView replaces the previous request for that view.
        Glide.with(mContext).load(album.getThumbnail()).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
