/*
 * Subclasses supply only bind; the adapter owns inflation, the row count and tap wiring. data is
 * the list passed in and is read in place, so whoever changes it must notify the adapter.
 */
package com.telritix.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list adapter over rows of string-keyed maps: each row inflates layoutId and is filled by bind;
 * a tap on a row reports the view, the row and its position.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnItemActionListener<T> extends OnItemClickListener<T> {
    }

    public final ArrayList<HashMap<String, Object>> data;
    private final int layoutId;
    /**
     * Null until setOnItemClickListener is called; while null, taps on rows do nothing.
     */
    private OnItemClickListener<HashMap> listener;

    public BaseAdapter(ArrayList<HashMap<String, Object>> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener<HashMap> listener) {
        this.listener = listener;
    }

    protected abstract void bind(View itemView, HashMap<String, Object> item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, Object> item = data.get(position);
        bind(holder.itemView, item, position);
        // The listener is read at tap time, so one set after binding still applies. The position
        // is re-read then because rows may have moved since binding, and it can be NO_POSITION if
        // the row is gone.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
