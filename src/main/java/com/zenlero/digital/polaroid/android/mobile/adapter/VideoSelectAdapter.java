/*
 * Lists videos as a RecyclerView of thumbnails and reports taps on a row. Each bind loads the
 * video's thumbnail data with Glide, showing a placeholder image until the load completes. It also
 * sets a click handler that forwards the row view, its VideoInfo and the bound position to the
 * listener given to setOnItemClickListener.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;
import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.polaroid.android.mobile.R;

import java.util.List;

public class VideoSelectAdapter extends SimpleRecycleViewAdapter<VideoInfo, VideoSelectAdapter.VideoSelectViewHolder> {

    private OnItemClickListener onItemClickListener;

    public VideoSelectAdapter(Context context, List<VideoInfo> listData) {
        super(context, listData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected VideoSelectViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new VideoSelectViewHolder(inflater.inflate(R.layout.recycle_video_select_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(VideoSelectViewHolder holder, int position) {
        holder.initView(context, listData.get(position), position);
    }

    /**
     * Holds the single thumbnail view of a row, found once when the holder is created.
     */
    class VideoSelectViewHolder extends RecyclerView.ViewHolder {

        ImageView mIv_image;

        public VideoSelectViewHolder(View itemView) {
            super(itemView);
            mIv_image = itemView.findViewById(R.id.iv_image);
        }

        /**
         * Runs on every bind, so the click handler is replaced each time and carries the item and
         * position of the current bind.
         */
        public void initView(Context context, VideoInfo videoInfo, int position){
            Glide.with(context).
                    load(videoInfo.getThumbnailsData()).
                    placeholder(R.drawable.image_placeholder).
                    into(mIv_image);
            // Taps are dropped while no listener has been set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(itemView, videoInfo, position);
                    }
                }
            });

        }
    }

    /**
     * Receives the tapped row view, its video and its bound position.
     */
    public interface OnItemClickListener{
        public void onItemClick(View view, VideoInfo videoInfo, int position);
    }
}
