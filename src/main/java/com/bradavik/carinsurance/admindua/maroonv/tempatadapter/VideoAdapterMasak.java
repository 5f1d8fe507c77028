/*
 * Fills a RecyclerView with video entries, each row showing an image loaded by Glide and a caption
 * text. Items come from a list typed as Object, which the adapter reads by reference.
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
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.VideoLalalala;

import java.util.List;

public class VideoAdapterMasak  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Object> items;

    public VideoAdapterMasak(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView videoImage;
        public TextView videoTitle;

        public ViewHolder(View view){
            super(view);
            videoImage = (ImageView) view.findViewById(R.id.item_video_imghijau);
            videoTitle = (TextView) view.findViewById(R.id.item_video_txtmerah);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's context, so
        // the row takes that context's theme.
        View v = LayoutInflater.from(context).inflate(R.layout.item_video_tinggi, viewgroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder mainHolder = (ViewHolder) holder;
        // Each item must be a VideoLalalala, or this cast throws a ClassCastException.
        VideoLalalala singleVideo = (VideoLalalala) items.get(i);

        // asBitmap makes Glide decode the source as a still bitmap, so an animated source shows
        // only a single frame.
        Glide.with(context).load(singleVideo.getImg_video()).asBitmap().into(mainHolder.videoImage);
        mainHolder.videoTitle.setText(singleVideo.getTxt_video());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
