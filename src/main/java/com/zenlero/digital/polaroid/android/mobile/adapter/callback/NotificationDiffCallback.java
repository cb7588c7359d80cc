/*
 * Lets DiffUtil work out the changes between two lists of notifications, so a RecyclerView updates
 * only the rows that differ. Rows count as the same item when their notice ids match, and as
 * unchanged when both title and content are equal. The lists can be given at construction or
 * through the setters, which lets one instance be reused; with the no-argument constructor both
 * lists must be set before DiffUtil calls the size methods.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter.callback;

import androidx.recyclerview.widget.DiffUtil;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;

import java.util.List;

public class NotificationDiffCallback extends DiffUtil.Callback {

    private List<NotificationInfo> oldList;
    private List<NotificationInfo> newList;

    public NotificationDiffCallback() {
    }

    /**
     * Stores both list references as given; no copy is made.
     */
    public NotificationDiffCallback(List<NotificationInfo> dataList, List<NotificationInfo> newDataList) {
        this.oldList = dataList;
        this.newList = newDataList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    public void setOldAndNewList(List<NotificationInfo> oldList, List<NotificationInfo> newList){
        this.oldList = oldList;
        this.newList = newList;
    }

    public void setOldList(List<NotificationInfo> oldList){
        this.oldList = oldList;
    }

    public void setNewList(List<NotificationInfo> newList){
        this.newList = newList;
    }

    /**
     * DiffUtil asks this first, and only for pairs reported as the same item does it go on to
     * compare contents.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //比较的是id
        return oldList.get(oldItemPosition).getNoticeId() == newList.get(newItemPosition).getNoticeId();
    }

    /**
     * Returning false here makes DiffUtil report the row as changed so that it gets rebound.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        //比较的是标题和内容
        return oldList.get(oldItemPosition).getNoticeTitle().equals(newList.get(newItemPosition).getNoticeTitle())
                && oldList.get(oldItemPosition).getNoticeContent().equals(newList.get(newItemPosition).getNoticeContent());
    }
}
