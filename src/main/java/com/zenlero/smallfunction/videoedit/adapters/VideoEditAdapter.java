/*
 * Shows a list of VideoEditInfo as same-width image cells. Each cell is a plain ImageView built in
 * code, itemWidth wide and as tall as the parent, cropped to fill. An item with no path shows an
 * empty cell, while any other item is loaded by Glide from its path. The list is held by
 * reference, so setLists swaps it and redraws every cell, while addItemVideoInfo replaces one
 * entry and redraws only that cell.
 */
package com.zenlero.smallfunction.videoedit.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;

import java.util.List;

/**
 * A strip of a video's frames, each the same width.
 */
public class VideoEditAdapter extends RecyclerView.Adapter<VideoEditAdapter.ViewHolder> {

    private final Context context;
    private List<VideoEditInfo> lists;
    private final int itemWidth;

    public VideoEditAdapter(Context context, List<VideoEditInfo> lists, int itemWidth) {
        this.context = context;
        this.lists = lists;
        this.itemWidth = itemWidth;
    }

    public void setLists(List<VideoEditInfo> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /** Puts a frame in its slot, in place of the placeholder there. */
    public void addItemVideoInfo(VideoEditInfo info, int index) {
        // set needs an existing index; an index at or past the list's size throws
        // IndexOutOfBoundsException.
        lists.set(index, info);
        notifyItemChanged(index);
    }

    public List<VideoEditInfo> getListData() {
        return lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses RecyclerView.LayoutParams so the RecyclerView takes the cell's size as given.
        image.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = lists.get(position).path;
        if (path == null || path.isEmpty()) {
            // Holders are reused, so without clearing the drawable an empty slot would keep
            // showing the frame it was last bound to.
            holder.image.setImageDrawable(null);
        } else {
            Glide.with(context).load(path).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
