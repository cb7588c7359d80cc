/*
 * List of devices that the user ticks as targets for a send. The selection lives in
 * selectedDeviceList and is matched by serial number, not by object, so a device object from a
 * reloaded list still shows as ticked. The constructor and setListData both pre-tick the first
 * device of the list they receive. Taps then add or remove devices, and adding refuses a serial
 * that is already present.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class SendDeviceAdapter extends SimpleRecycleViewAdapter<DeviceInfo, SendDeviceAdapter.SendDeviceViewHolder> {

    /**
     * Shared by reference: getSelectedDeviceList returns this live list, and setSelectedDeviceList
     * replaces it without rebinding any rows.
     */
    private List<DeviceInfo> selectedDeviceList = new ArrayList<>();

    public SendDeviceAdapter(Context context, List<DeviceInfo> listData) {
        super(context, listData);
        // An empty list leaves nothing ticked.
        if (listData.size() > 0) {
            selectedDeviceList.add(listData.get(0));
        }
    }

    @Override
    protected SendDeviceViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SendDeviceViewHolder(inflater.inflate(R.layout.recycle_send_device_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull SendDeviceViewHolder viewHolder, int position) {
        viewHolder.initView(context, listData.get(position), position);
    }

    class SendDeviceViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_device_name;
        ImageView mIv_select;

        public SendDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv_device_name = itemView.findViewById(R.id.tv_device_name);
            mIv_select = itemView.findViewById(R.id.iv_select);
        }

        public void initView(Context context, DeviceInfo deviceInfo, int position) {
            // TextUtils.isEmpty treats both null and "" as empty, so a device with no name shows
            // its serial instead.
            mTv_device_name.setText(TextUtils.isEmpty(deviceInfo.getName()) ? deviceInfo.getSn() : deviceInfo.getName());
            if (isSelectedDevice(deviceInfo)) {
                mIv_select.setSelected(true);
            } else {
                mIv_select.setSelected(false);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon is flipped first, and its new state decides whether the device is
                    // added or removed. This keeps the icon and the list in agreement after each
                    // tap without rebinding the row.
                    mIv_select.setSelected(!mIv_select.isSelected());
                    if (mIv_select.isSelected()) {
                        addSelectedDevice(deviceInfo);
                    } else {
                        removeSelectedDevice(deviceInfo);
                    }
                }
            });
        }
    }

    public List<DeviceInfo> getSelectedDeviceList() {
        return selectedDeviceList;
    }

    public void setSelectedDeviceList(List<DeviceInfo> selectedDeviceList) {
        this.selectedDeviceList = selectedDeviceList;
    }

    private void removeSelectedDevice(DeviceInfo deviceInfo) {
        // Scans from the end and stops at the first serial match, so one call removes at most one
        // entry. With no match the list is left as it is.
        for (int i = selectedDeviceList.size()-1; i >= 0; i--) {
            DeviceInfo info = selectedDeviceList.get(i);
            if (info.getSn().equals(deviceInfo.getSn())) {
                selectedDeviceList.remove(i);
                return;
            }
        }
    }

    private void addSelectedDevice(DeviceInfo deviceInfo) {
        // Adds only when no entry has the same serial, so ticking a device twice still leaves one
        // entry.
        for (DeviceInfo info : selectedDeviceList) {
            if (info.getSn().equals(deviceInfo.getSn())) {
                return;
            }
        }
        selectedDeviceList.add(deviceInfo);
    }

    private boolean isSelectedDevice(DeviceInfo deviceInfo) {
        for (DeviceInfo info : selectedDeviceList) {
            if (info.getSn().equals(deviceInfo.getSn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The new list's first device is added to the current selection unless its serial is already
     * there, and earlier selections are kept. This happens before the base class stores the list.
     */
    @Override
    public void setListData(List<DeviceInfo> list) {
        if (list.size() > 0) {
            addSelectedDevice(list.get(0));
        }
        super.setListData(list);
    }
}
