/*
 * Lists photo albums in a RecyclerView and passes the tapped album and its current position to one
 * optional listener. Each row's cover is loaded centre-cropped through GlideUtils.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.photoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.polaroid.android.mobile.R;

import java.util.List;

/**
 * The photo albums: cover, name and number of photos.
 */
public class PhotoAlbumSelectAdapter extends SimpleRecycleViewAdapter<PhotoAlbumInfo, PhotoAlbumSelectAdapter.ViewHolder> {

    /**
     * Null until set, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public PhotoAlbumSelectAdapter(Context context, List<PhotoAlbumInfo> listData) {
        super(context, listData);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.recycle_album_select_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int position) {
        PhotoAlbumInfo album = listData.get(position);
        GlideUtils.loadImageCenterCrop(context, album.getCoverPath(), holder.mIv_cover);
        holder.mTv_name.setText(album.getBucketName());
        // String.valueOf keeps the count as text; setText(int) would instead look up a string
        // resource id.
        holder.mTv_count.setText(String.valueOf(album.getCount()));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The album is the one captured at bind. The position is read at tap time and may
                // be -1 while the row is leaving.
                onItemClickListener.onItemClick(v, album, holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PhotoAlbumInfo albumInfo, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv_cover;
        TextView mTv_name;
        TextView mTv_count;

        ViewHolder(View itemView) {
            super(itemView);
            mIv_cover = itemView.findViewById(R.id.iv_cover);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_count = itemView.findViewById(R.id.tv_count);
        }
    }
}
