/*
 * Grid of photo thumbnails that the user taps to pick or unpick. Picks live in selectMap, keyed by
 * photo id, so a photo is held at most once. Each tap updates the map, rebinds every row so the
 * tick icons follow the map, then reports the new state to the optional listener. The cap on new
 * picks is read from the MediaSelectedDataManager singleton's selected list, not from selectMap.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends SimpleRecycleViewAdapter<PhotoInfo, PhotoSelectAdapter.PhotoSelectViewHolder> {
    /**
     * The live selection. A row's icon is selected exactly when its id is a key here. getSelectMap
     * hands out this same map and setSelectMap swaps it without rebinding, so rows show the old
     * state until the next bind.
     */
    private ArrayMap<String, PhotoInfo> selectMap = new ArrayMap<>();
    private OnItemSelectClickListener onItemSelectClickListener;

    public PhotoSelectAdapter(Context context, List<PhotoInfo> listData) {
        super(context, listData);
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener onItemSelectClickListener) {
        this.onItemSelectClickListener = onItemSelectClickListener;
    }

    @Override
    protected PhotoSelectViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoSelectViewHolder(inflater.inflate(R.layout.recycle_photo_select_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull PhotoSelectViewHolder viewHolder, int position) {
        viewHolder.initView(context, listData.get(position), position);
    }

    public ArrayMap<String, PhotoInfo> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(ArrayMap<String, PhotoInfo> selectMap) {
        this.selectMap = selectMap;
    }

    class PhotoSelectViewHolder extends RecyclerView.ViewHolder {

        ImageView mIv_image;
        ImageView mIv_select;

        public PhotoSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_image = itemView.findViewById(R.id.iv_image);
            mIv_select = itemView.findViewById(R.id.iv_select);
        }

        public void initView(Context context, PhotoInfo photoInfo, int position) {
            // Icon state is re-derived from the map on every bind, because a recycled view keeps
            // the state of the photo it showed before.
            if (selectMap.containsKey(photoInfo.getId())) {
                mIv_select.setSelected(true);
            } else {
                mIv_select.setSelected(false);
            }
            Glide.with(context).load(photoInfo.getThumbnailsData()).placeholder(R.drawable.image_placeholder).into(mIv_image);

            // A new listener is set on each bind, so a tap acts on the photo bound now and not on
            // one the view held earlier.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectMap.containsKey(photoInfo.getId())) {
                        selectMap.remove(photoInfo.getId());
                    } else {
                        // The limit counts the manager's list, not this map. When it already holds
                        // 9 entries, a tap on an unpicked photo only shows a toast and returns,
                        // and neither the map nor the listener is touched. Unpicking is never
                        // blocked.
                        int num = MediaSelectedDataManager.getInstance().getSelectedInfoList().size();
                        if (num >= 9) {
                            ToastUtils.cancelToast();
                            ToastUtils.showShortToast(R.string.no_network);
                            return;
                        }
                        selectMap.put(photoInfo.getId(), photoInfo);
                    }
                    notifyDataSetChanged();
                    if (onItemSelectClickListener != null) {
                        // isSelect is read after the change, so it is true for a pick and false
                        // for a removal.
                        onItemSelectClickListener.onSelectChange(itemView, photoInfo, getSelectPhotoData(), getSelectPhotoData().size(), listData.size(), selectMap.containsKey(photoInfo.getId()));
                    }
                }
            });
        }
    }

    /**
     * Returns a new list, so changing it leaves the map alone. Its order is the map's iteration
     * order, not the order of the taps.
     */
    public List<PhotoInfo> getSelectPhotoData() {
        return new ArrayList<>(selectMap.values());
    }

    public interface OnItemSelectClickListener {
        void onSelectChange(View v, PhotoInfo photoInfo, List<PhotoInfo> selectList, int selectCount, int totalCount, boolean isSelect);
    }
}
