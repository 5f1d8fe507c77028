/*
 * Binds a list of TrackLa objects to rows that show a title and a remote avatar image, and
 * forwards row taps to an optional AdapterView.OnItemClickListener set by the caller. Each
 * ViewHolder listens for clicks on its whole row and reports the tapped row's position through
 * that listener.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.TrackLa;

import java.util.List;

public class MusicAdapterBebek extends RecyclerView.Adapter<MusicAdapterBebek.ViewHolder> {

    private Context context;
    private List<TrackLa> tracks;
    /**
     * This stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public MusicAdapterBebek(Context context, List<TrackLa> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView thumbnailImage;
        private TextView titleTextView;

        ViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_txtkuning);
            thumbnailImage = (ImageView) itemView.findViewById(R.id.item_imgmerah);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // The AdapterView-style callback is used without an AdapterView, so the parent
                // argument is always null and the id is always 0; only the view and the position
                // carry information.
                onItemClickListener.onItemClick(null, view, getLayoutPosition(), 0);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TrackLa singleTrack = tracks.get(position);

        holder.titleTextView.setText(singleTrack.getTitle());

        Glide.with(context)
                .load(singleTrack.getAvatarURL())
                .error(R.drawable.play)
                .into(holder.thumbnailImage);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
