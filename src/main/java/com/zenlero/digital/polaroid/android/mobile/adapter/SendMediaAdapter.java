/*
 * Shows the media picked for sending as a RecyclerView grid whose final row is an add tile instead
 * of a media item. setListData copies the given list and appends an empty MediaSelectedInfo, and
 * initView treats whichever row sits at listData.size() - 1 as that tile. Other rows render by
 * media type: photo and video rows load a thumbnail through GlideUtils, and audio rows show a
 * tinted background with the track name. Taps on the tile and on a row's delete icon go to the
 * optional listeners set through the two setters.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.photoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.utils.SeparatorUtils;

import java.util.ArrayList;
import java.util.List;

public class SendMediaAdapter extends SimpleRecycleViewAdapter<MediaSelectedInfo, SendMediaAdapter.SendMediaViewHolder> {

    /**
     * Receives taps on the trailing add tile; while it is null those taps are ignored.
     */
    private OnAddMediaListener onAddMediaListener;
    /**
     * Receives taps on a media row's delete icon, together with that row's item and bound
     * position; while it is null those taps are ignored.
     */
    private OnDeleteListener onDeleteListener;

    public SendMediaAdapter(Context context, List<MediaSelectedInfo> listData) {
        super(context, listData);
    }

    @Override
    protected SendMediaViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SendMediaViewHolder(inflater.inflate(R.layout.recycle_send_file_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SendMediaViewHolder holder, int position) {
        holder.initView(context, listData.get(position), position);
    }

    /**
     * Empties the backing list in place, the appended add entry included, and then redraws every
     * row.
     */
    public void cleanData(){
        listData.clear();
        notifyDataSetChanged();
    }

    public void setOnAddMediaListener(OnAddMediaListener onAddMediaListener){
        this.onAddMediaListener = onAddMediaListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Holds the thumbnail, delete icon, type badges and track name of one row; the views are
     * looked up once here and reused on every later bind.
     */
    class SendMediaViewHolder extends RecyclerView.ViewHolder {

        ImageView mIv_image;
        ImageView mIv_delete;

        ImageView mIv_video_icon;
        ImageView mIv_music_icon;
        TextView mTv_music_name;

        public SendMediaViewHolder(View itemView) {
            super(itemView);
            mIv_image = itemView.findViewById(R.id.iv_image);
            mIv_delete = itemView.findViewById(R.id.iv_delete);
            mIv_video_icon = itemView.findViewById(R.id.iv_video_icon);
            mIv_music_icon = itemView.findViewById(R.id.iv_music_icon);
            mTv_music_name = itemView.findViewById(R.id.tv_music_name);
        }

        /**
         * Position decides the layout before media type does: the last index is the add tile
         * whatever its entry holds. Rows are recycled, so each branch sets the background and the
         * visibility of every overlay, which stops state left by an earlier bind from showing
         * through.
         */
        public void initView(Context context, MediaSelectedInfo mediaSelectedInfo, int position){
            // With three media passed to setListData the list holds four entries, so positions 0
            // to 2 are media rows and position 3 is the add tile.
            if(position == listData.size() - 1){
                itemView.setBackground(null);
                mIv_delete.setVisibility(View.INVISIBLE);
                mIv_video_icon.setVisibility(View.INVISIBLE);
                mIv_music_icon.setVisibility(View.INVISIBLE);
                mTv_music_name.setVisibility(View.INVISIBLE);

                mIv_image.setImageResource(R.mipmap.ic_album_add);
                mIv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onAddMediaListener != null){
                            onAddMediaListener.onAddMediaClick();
                        }
                    }
                });
            }else{
                // Drops the add-tile handler a recycled view may still carry, so tapping a media
                // thumbnail does nothing.
                mIv_image.setOnClickListener(null);
                mIv_delete.setVisibility(View.VISIBLE);
                switch (mediaSelectedInfo.getType()){
                    case Photo:
                        itemView.setBackground(null);
                        GlideUtils.loadImageCenterCrop(context, mediaSelectedInfo.getThumbnailsFile().getPath(), mIv_image);
                        mIv_video_icon.setVisibility(View.INVISIBLE);
                        mIv_music_icon.setVisibility(View.INVISIBLE);
                        mTv_music_name.setVisibility(View.INVISIBLE);
                        break;
                    case Video:
                        itemView.setBackground(null);
                        GlideUtils.loadImageCenterCrop(context, mediaSelectedInfo.getThumbnailsFile().getPath(), mIv_image);
                        mIv_video_icon.setVisibility(View.VISIBLE);
                        mIv_music_icon.setVisibility(View.INVISIBLE);
                        mTv_music_name.setVisibility(View.INVISIBLE);
                        break;
                    case Audio:
                        // Clears any thumbnail left behind by a photo or video bound earlier to
                        // this view.
                        mIv_image.setImageResource(0);
                        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorMusicBack));
                        // Only the first element of the split metadata is shown, as the track
                        // name.
                        String[] splitMusicTag = SeparatorUtils.splitMusicMetadata(mediaSelectedInfo.getAudioInfoStr());
                        mTv_music_name.setText(splitMusicTag[0]);

                        mIv_video_icon.setVisibility(View.INVISIBLE);
                        mIv_music_icon.setVisibility(View.VISIBLE);
                        mTv_music_name.setVisibility(View.VISIBLE);
                        break;
                }

                // The position passed on is the one captured when this row was bound.
                mIv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDeleteListener != null){
                            onDeleteListener.onDeleteClick(mediaSelectedInfo, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setListData(List<MediaSelectedInfo> listData) {
        this.listData = new ArrayList<>(listData);
        this.listData.add(new MediaSelectedInfo());
        notifyDataSetChanged();
    }

    public interface OnAddMediaListener{
        public void onAddMediaClick();
    }

    public interface OnDeleteListener{
        public void onDeleteClick(MediaSelectedInfo mediaData, int position);
    }
}
