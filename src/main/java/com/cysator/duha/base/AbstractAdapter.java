/*
 * Adapts a list the caller keeps to RecyclerView by handing each row to an ItemViewHolder from
 * createViewHolder. onCreateViewHolder makes the holder, has it inflate its view and find its
 * subviews, and wraps both in an RWrapViewHolder; onBindViewHolder unwraps it and passes position,
 * item and view type to bindViewData. The list is kept by reference, so changes made through
 * getListData need the usual notify calls.
 */
package com.cysator.duha.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import core.ItemViewHolder;

/** RecyclerView adapter over a list the caller owns; each row is an ItemViewHolder wrapped in a RWrapViewHolder. */
public abstract class AbstractAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> listData;

    public AbstractAdapter(Context context, List<T> data) {
        listData = data;
    }

    protected abstract ItemViewHolder<T> createViewHolder(int viewType);

    protected int getItemViewType(int position, T item) {
        return 0;
    }

    public List<T> getListData() {
        return listData;
    }

    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Subclasses choose view types per item through getItemViewType(position, item); by
        // default every row gets type 0.
        return getItemViewType(position, listData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder<T> holder = createViewHolder(viewType);
        // The inflater comes from the parent's context so the row takes its theme.
        View view = holder.createView(LayoutInflater.from(parent.getContext()), parent);
        holder.findViews(view, viewType);
        return new RWrapViewHolder(view, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RWrapViewHolder) holder).viewHolder.bindViewData(position, listData.get(position), holder.getItemViewType());
    }

    public class RWrapViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHolder<T> viewHolder;

        public RWrapViewHolder(View itemView, ItemViewHolder<T> viewHolder) {
            super(itemView);
            this.viewHolder = viewHolder;
        }
    }
}
