/*
 * Send-history list: each row shows a record's note, its target devices, its time and a grid of
 * the files sent. The record's device field holds one or more names joined by HISTORY_SEPARATOR.
 * One name shows as plain disabled text. Several names show the first, plus an arrow that expands
 * or collapses the full list. The file grid is a nested SendFileAdapter built afresh on each bind,
 * and its cells are laid out by file type: image, video or music.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.photoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.UploadFileInfo;
import com.zenlero.digital.polaroid.android.mobile.utils.CalendarUtils;
import com.zenlero.digital.polaroid.android.mobile.utils.SeparatorUtils;

import java.util.List;
import java.util.regex.Pattern;

public class SendHistoryAdapter extends SimpleRecycleViewAdapter<SendHistoryInfo, SendHistoryAdapter.SendHistoryViewHolder> {

    public SendHistoryAdapter(Context context, List<SendHistoryInfo> listData) {
        super(context, listData);
    }

    @Override
    protected SendHistoryViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SendHistoryViewHolder(inflater.inflate(R.layout.recycle_send_history_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull SendHistoryViewHolder viewHolder, int position) {
        viewHolder.initView(context, listData.get(position), position);
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the drawable is first sized to
     * its minimum width and height and then placed to the right of the text.
     */
    private void setDrawable(TextView textView, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public class SendHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_comment;
        RecyclerView mRecycle_send_file;
        TextView mTv_device_name;
        TextView mTv_send_time;

        public SendHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv_comment = itemView.findViewById(R.id.tv_comment);
            mRecycle_send_file = itemView.findViewById(R.id.recycle_send_file);
            mTv_device_name = itemView.findViewById(R.id.tv_device_name);
            mTv_send_time = itemView.findViewById(R.id.tv_send_time);
        }

        public void initView(Context context, SendHistoryInfo sendHistoryInfo, int position) {
            mTv_comment.setText(sendHistoryInfo.getDirections());

            // String.split reads HISTORY_SEPARATOR as a regular expression and drops trailing
            // empty pieces. For "A", "B" and "C" joined by it, split is {A, B, C} and "A" is
            // shown. An empty field gives {""} and takes the single-device branch.
            String[] split = sendHistoryInfo.getDeviceSn().split(SeparatorUtils.HISTORY_SEPARATOR);
            mTv_device_name.setText(split[0]);
            // A single device needs no toggle. The text is disabled and any arrow left over from a
            // recycled row is removed.
            if (split.length == 1) {
                mTv_device_name.setEnabled(false);
                mTv_device_name.setCompoundDrawables(null, null, null, null);
            } else {
                // Each bind resets the text to split[0] with the open arrow, so a recycled row
                // always starts collapsed.
                mTv_device_name.setEnabled(true);
                setDrawable(mTv_device_name, context.getDrawable(R.mipmap.icon_open));
                mTv_device_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Expansion is not stored; text that contains a newline counts as
                        // expanded. Tapping "A" gives "A\nB\nC" with the close arrow, and tapping
                        // again gives back "A" with the open arrow.
                        boolean isClosed = Pattern.compile("\n").matcher(mTv_device_name.getText().toString()).find();
                        if (!isClosed) {
                            StringBuffer sb = new StringBuffer();
                            // Puts a newline between each pair of names and none after the last.
                            for (int i = 0; i < split.length; i++) {
                                if (i == split.length - 1) {
                                    sb.append(split[i]);
                                } else {
                                    sb.append(split[i] + "\n");
                                }
                            }
                            setDrawable(mTv_device_name, context.getDrawable(R.mipmap.icon_close));
                            mTv_device_name.setText(sb.toString());
                        } else {
                            mTv_device_name.setText(split[0]);
                            setDrawable(mTv_device_name, context.getDrawable(R.mipmap.icon_open));
                        }
                    }
                });
            }
            // The record's create time is formatted by CalendarUtils.
            mTv_send_time.setText(CalendarUtils.getDateTimeStrDash(sendHistoryInfo.getCreateTime()));

            // A new adapter and a five-column grid are made on every bind, so a recycled row drops
            // the previous record's files.
            SendFileAdapter sendFileAdapter = new SendFileAdapter(context, sendHistoryInfo.getUploadFileInfoList());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            mRecycle_send_file.setLayoutManager(gridLayoutManager);
            mRecycle_send_file.setAdapter(sendFileAdapter);

        }

    }

    /**
     * Adapter for one record's files. As an inner class it is tied to a SendHistoryAdapter
     * instance, but it holds its own list.
     */
    public class SendFileAdapter extends SimpleRecycleViewAdapter<UploadFileInfo, SendFileViewHolder> {

        public SendFileAdapter(Context context, List<UploadFileInfo> listData) {
            super(context, listData);
        }

        @Override
        protected SendFileViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SendFileViewHolder(inflater.inflate(R.layout.recycle_send_history_file_item, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(@NonNull SendFileViewHolder viewHolder, int position) {
            viewHolder.initView(context, listData.get(position), position);
        }
    }


    public class SendFileViewHolder extends RecyclerView.ViewHolder {

        ImageView mIv_image;
        ImageView mIv_video_icon, mIv_music_icon;
        TextView mTv_mask, mTv_music_name;

        public SendFileViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_image = itemView.findViewById(R.id.iv_image);
            mTv_mask = itemView.findViewById(R.id.tv_mask);
            mIv_video_icon = itemView.findViewById(R.id.iv_video_icon);
            mIv_music_icon = itemView.findViewById(R.id.iv_music_icon);
            mTv_music_name = itemView.findViewById(R.id.tv_music_name);
        }

        /**
         * A type outside 1 to 3 matches no case, so the cell keeps whatever its last binding set.
         */
        public void initView(Context context, UploadFileInfo uploadFileInfo, int position) {
            // 1: image, 2: video, 3: music
            switch (uploadFileInfo.getType()) {
                // Image and video cells clear the background, because a recycled view may still
                // carry the music color. INVISIBLE rather than GONE keeps the cell layout the same
                // whichever overlays are hidden.
                case 1:
                    itemView.setBackground(null);
                    mIv_video_icon.setVisibility(View.INVISIBLE);
                    mTv_mask.setVisibility(View.INVISIBLE);
                    mIv_music_icon.setVisibility(View.INVISIBLE);
                    mTv_music_name.setVisibility(View.INVISIBLE);
                    GlideUtils.loadImage(context, uploadFileInfo.getThumbnailsPath(), mIv_image);
                    break;
                // Video cells add the mask and the video icon on top of the thumbnail.
                case 2:
                    itemView.setBackground(null);
                    mTv_mask.setVisibility(View.VISIBLE);
                    mIv_video_icon.setVisibility(View.VISIBLE);
                    mIv_music_icon.setVisibility(View.INVISIBLE);
                    mTv_music_name.setVisibility(View.INVISIBLE);
                    GlideUtils.loadImage(context, uploadFileInfo.getThumbnailsPath(), mIv_image);
                    break;
                case 3:
                    // Music rows load no image, and a thumbnail left by an earlier binding is
                    // cleared. A colored background and the music icon mark them instead.
                    mIv_image.setImageResource(0);
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorMusicBack));
                    // Only the first piece from splitMusicMetadata is shown as the track name.
                    mTv_music_name.setText(SeparatorUtils.splitMusicMetadata(uploadFileInfo.getInfoStr())[0]);
                    mIv_video_icon.setVisibility(View.INVISIBLE);
                    mTv_mask.setVisibility(View.INVISIBLE);
                    mIv_music_icon.setVisibility(View.VISIBLE);
                    mTv_music_name.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
