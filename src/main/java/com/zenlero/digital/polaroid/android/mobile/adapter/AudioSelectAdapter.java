/*
 * Lists audio files in a RecyclerView and lets the user tick them. The tick state is read from the
 * shared MediaSelectedDataManager list rather than kept in the adapter. A tap works out the new
 * state, checks it against the limit, updates the tick icon and tells the listener. The adapter
 * never changes the shared list itself; it only passes the new state and the resulting count to
 * the listener.
 */
package com.zenlero.digital.polaroid.android.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.photoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;

import java.util.List;

/**
 * The music on the phone, each with title, artist, length and a tick. A tick is refused once the
 * selection holds selectLimit items.
 */
public class AudioSelectAdapter extends SimpleRecycleViewAdapter<AudioInfo, AudioSelectAdapter.ViewHolder> {

    /**
     * Maximum size of the whole shared selection, counting entries of every media type, before a
     * new tick is refused.
     */
    private final int selectLimit;
    private OnItemSelectClickListener onItemSelectClickListener;
    private OnMaxSelectedListener onMaxSelectedListener;

    public AudioSelectAdapter(Context context, List<AudioInfo> listData, int selectLimit) {
        super(context, listData);
        this.selectLimit = selectLimit;
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.recycle_audio_select_item, parent, false));
    }

    /**
     * An item counts as ticked when the path of any selected entry equals this audio's data path.
     * The check is a linear scan of the selection on every bind and every tap.
     */
    private static boolean isSelected(AudioInfo info) {
        for (MediaSelectedInfo selected : MediaSelectedDataManager.getInstance().getSelectedInfoList()) {
            if (selected.getFile().getPath().equals(info.getData())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int position) {
        AudioInfo info = listData.get(position);
        holder.mTv_title.setText(info.getTitle());
        holder.mTv_artist.setText(info.getArtist());
        // Duration is in milliseconds: 185500 ms gives 185 s, shown as 3:05.
        long seconds = info.getDuration() / 1000;
        holder.mTv_duration.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        // Recomputed on every bind, so a recycled row never keeps a stale tick.
        holder.mIv_select.setSelected(isSelected(info));
        holder.itemView.setOnClickListener(v -> {
            // Recomputed at tap time rather than captured at bind, since the selection may have
            // changed in between.
            boolean select = !isSelected(info);
            int count = MediaSelectedDataManager.getInstance().getSelectedInfoList().size();
            // Only adding is refused at the limit; unticking always goes through. With selectLimit
            // 9 and 9 selected, a tap on an unticked row calls onMaxSelected(9) and changes
            // nothing.
            if (select && count >= selectLimit) {
                if (onMaxSelectedListener != null) {
                    onMaxSelectedListener.onMaxSelected(selectLimit);
                }
                return;
            }
            holder.mIv_select.setSelected(select);
            if (onItemSelectClickListener != null) {
                // The reported count is what the selection will hold after the change: 3 selected
                // becomes 4 after a tick and 2 after an untick.
                onItemSelectClickListener.onItemSelect(v, info, select, holder.getAdapterPosition(), count + (select ? 1 : -1));
            }
        });
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener onItemSelectClickListener) {
        this.onItemSelectClickListener = onItemSelectClickListener;
    }

    public void setOnMaxSelectedListener(OnMaxSelectedListener onMaxSelectedListener) {
        this.onMaxSelectedListener = onMaxSelectedListener;
    }

    public interface OnItemSelectClickListener {
        void onItemSelect(View view, AudioInfo info, boolean isSelected, int position, int selectItemCount);
    }

    public interface OnMaxSelectedListener {
        void onMaxSelected(int maxSelectedSize);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_title;
        TextView mTv_artist;
        TextView mTv_duration;
        ImageView mIv_select;

        ViewHolder(View itemView) {
            super(itemView);
            mTv_title = itemView.findViewById(R.id.tv_title);
            mTv_artist = itemView.findViewById(R.id.tv_artist);
            mTv_duration = itemView.findViewById(R.id.tv_duration);
            mIv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
