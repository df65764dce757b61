/*
 * Each row's layout is inflated through DataBindingUtil and wrapped in a DataBindVH; convert then
 * gets that holder together with the item at the row's position. The view type chooses the layout
 * through getViewLayoutResId. The list is kept as passed, not copied, so a caller that changes it
 * must notify the adapter.
 */
package com.quaderia.base.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list whose rows are data-bound layouts. Subclasses give the layout and fill each
 * row in convert.
 */
public abstract class BaseDataAdapter<T> extends RecyclerView.Adapter<DataBindVH> {
    protected List<T> mData;
    protected Context mContext;
    /**
     * This class only stores the listener; a subclass's convert has to attach it to row views.
     */
    protected OnItemClickListener<T> mListener;

    public BaseDataAdapter(List<T> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setOnClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public DataBindVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout params fit it.
        return new DataBindVH(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                getViewLayoutResId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindVH holder, int position) {
        // Reached only while getItemCount is above 0, so mData is non-null here.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    protected abstract void convert(DataBindVH holder, T item, int position);

    protected abstract int getViewLayoutResId(int viewType);

    public interface OnItemClickListener<T> {
        void onClick(int position, T item);
    }
}
