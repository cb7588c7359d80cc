/*
 * Shows the bound frames in a RecyclerView and forwards taps to two optional listeners. The edit
 * icon's listener also receives the frame. The row's listener receives only the position.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;

import java.util.List;

/**
 * The linked frames: each row shows the frame's name, or its serial number when it has none, and
 * an edit button.
 */
public class LinkDeviceAdapter extends SimpleRecycleViewAdapter<DeviceInfo, LinkDeviceAdapter.ViewHolder> {

    /**
     * Both listeners may be null, and taps are ignored while they are.
     */
    private OnEditClickListener onEditClickListener;
    private OnItemClickListener onItemClickListener;

    public LinkDeviceAdapter(Context context, List<DeviceInfo> listData) {
        super(context, listData);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.recycle_link_device_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int position) {
        DeviceInfo deviceInfo = listData.get(position);
        // A null or empty name falls back to the serial number, so a frame named "" shows its sn.
        holder.mTv_device_name.setText(TextUtils.isEmpty(deviceInfo.getName()) ? deviceInfo.getSn() : deviceInfo.getName());
        holder.mIv_edit.setOnClickListener(v -> {
            if (onEditClickListener != null) {
                // The position is read at tap time, because the position passed to bind goes stale
                // when rows move without rebinding. It can be NO_POSITION (-1) while a row is
                // being removed.
                onEditClickListener.onEditClick(v, deviceInfo, holder.getAdapterPosition());
            }
        });
        // The listener gets no DeviceInfo, only the position to look the frame up with.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(View view, DeviceInfo deviceInfo, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_device_name;
        ImageView mIv_edit;

        ViewHolder(View itemView) {
            super(itemView);
            mTv_device_name = itemView.findViewById(R.id.tv_device_name);
            mIv_edit = itemView.findViewById(R.id.iv_edit);
        }
    }
}
