// Stand-in for the quick adapter base: inflates a row layout per item, binds it through convert() and reports taps.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final int layoutResId;
    private final List<?> data;
    private RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;

    public BaseQuickAdapter(int layoutResId, List<?> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    /** Binds one row to its item. */
    public abstract void convert(BaseViewHolder helper, Object item);

    /** The list's context, once the adapter is set on a list. */
    public Context getContext() {
        return recyclerView.getContext();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Counts data only, unlike the library, which adds header, footer and empty views.
        return data == null ? 0 : data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
        // Position is fixed at bind; the library reads the holder's position on tap.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) itemClickListener.onItemClick(this, view, position);
        });
    }
}
