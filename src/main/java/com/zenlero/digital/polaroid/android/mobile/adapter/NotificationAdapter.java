/*
 * Shows stored notices and keeps their read flag in step across the list items, the repository
 * behind NotificationMessageManager and the screen. A tap on an unread row, or a call to
 * setAllRead, changes the in-memory object and the repository, then redraws. refreshData swaps in
 * a new list and lets DiffUtil update only the rows that differ.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.callback.NotificationDiffCallback;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;
import com.zenlero.digital.polaroid.android.mobile.utils.CalendarUtils;

import java.util.List;

/**
 * The stored notices, with a dot on unread ones. Tapping a notice marks it read.
 */
public class NotificationAdapter extends SimpleRecycleViewAdapter<NotificationInfo, NotificationAdapter.ViewHolder> {

    public NotificationAdapter(Context context, List<NotificationInfo> listData) {
        super(context, listData);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.recycle_notification_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int position) {
        NotificationInfo info = listData.get(position);
        holder.mTv_title.setText(info.getNoticeTitle());
        holder.mTv_content.setText(info.getNoticeContent());
        // A missing creation time shows as empty text. Otherwise the Date's epoch milliseconds are
        // formatted by CalendarUtils.
        holder.mTv_time.setText(info.getCreateTime() == null ? "" : CalendarUtils.getDateTimeStrDash(info.getCreateTime().getTime()));
        holder.mV_unread.setVisibility(info.isRead() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Only unread items act, so repeated taps make no repeated repository writes.
            if (!info.isRead()) {
                // The in-memory flag is set as well, so the rebind from notifyItemChanged hides
                // the dot without waiting for a reload.
                info.setRead(true);
                NotificationMessageManager.getInstance().getRepository().updateIsReadById(info.getNoticeId(), true);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    public void setAllRead() {
        // The repository is updated first, then the loaded items are made to match, and every row
        // is rebound.
        NotificationMessageManager.getInstance().getRepository().updateIsReadAll(true);
        for (NotificationInfo info : listData) {
            info.setRead(true);
        }
        notifyDataSetChanged();
    }

    public void refreshData(List<NotificationInfo> newList) {
        // The diff is computed against the old list before listData is replaced. dispatchUpdatesTo
        // runs after the swap, so rebinding rows reads the new items.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new NotificationDiffCallback(listData, newList));
        listData = newList;
        result.dispatchUpdatesTo(this);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_title;
        TextView mTv_content;
        TextView mTv_time;
        View mV_unread;

        ViewHolder(View itemView) {
            super(itemView);
            mTv_title = itemView.findViewById(R.id.tv_title);
            mTv_content = itemView.findViewById(R.id.tv_content);
            mTv_time = itemView.findViewById(R.id.tv_time);
            mV_unread = itemView.findViewById(R.id.v_unread);
        }
    }
}
