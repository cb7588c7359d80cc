/*
 * Backs a RecyclerView with a list: creating and binding items are passed to the subclass's
 * abstract hooks, while the item count and list swaps stay here.
 */
package com.zenlero.digital.photoframe.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter over a list, with the view holder work left to the subclass.
 */
public abstract class SimpleRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * Made once from the context, for subclasses to inflate item layouts with.
     */
    protected LayoutInflater inflater;
    protected List<T> listData;

    public SimpleRecycleViewAdapter(Context context, List<T> listData) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listData = listData;
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * Keeps the given list itself, not a copy, and redraws every item; a null list shows nothing.
     */
    public void setListData(List<T> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return listData == null ? 0 : listData.size();
    }
}
