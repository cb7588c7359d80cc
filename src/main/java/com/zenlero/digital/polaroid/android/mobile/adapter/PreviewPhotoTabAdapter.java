/*
 * Strip of thumbnails for the selected media. Tapping one tells an optional listener which item
 * and position were hit. Each row only shows its item's thumbnail file, center-cropped, and the
 * adapter keeps no selection of its own.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.photoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;

import java.util.List;

public class PreviewPhotoTabAdapter extends SimpleRecycleViewAdapter<MediaSelectedInfo, PreviewPhotoTabAdapter.PreviewPhotoTabViewHolder> {

    private OnItemClickListener onItemClickListener;

    public PreviewPhotoTabAdapter(Context context, List<MediaSelectedInfo> listData) {
        super(context, listData);
    }

    @Override
    protected PreviewPhotoTabViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewPhotoTabViewHolder(inflater.inflate(R.layout.recycle_preview_tab_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull PreviewPhotoTabViewHolder viewHolder, int position) {
        viewHolder.initView(context, listData.get(position), position);
    }

    class PreviewPhotoTabViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv_image;

        public PreviewPhotoTabViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_image = itemView.findViewById(R.id.iv_image);
        }

        public void initView(Context context, MediaSelectedInfo mediaSelectedInfo, int position) {
            GlideUtils.loadImageCenterCrop(context, mediaSelectedInfo.getThumbnailsFile().getPath(), mIv_image);
            // The listener is on the image, not the whole row, so only taps on the image report.
            // The item and position are the ones captured at this bind, and with no listener set a
            // tap does nothing.
            mIv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, mediaSelectedInfo, position);
                    }
                }
            });
        }
    }

    /**
     * Empties the list held in listData itself instead of replacing it, so anything else holding
     * that same list sees it emptied too. Every row is then dropped.
     */
    public void cleanData() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, MediaSelectedInfo mediaSelectedInfo, int position);
    }
}
