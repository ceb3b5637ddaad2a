// Stand-in for SortedListAdapter (com.github.wrdlbrnft:sorted-list-adapter): a RecyclerView adapter that keeps its items sorted.
package com.github.wrdlbrnft.sortedlistadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SortedListAdapter<T extends SortedListAdapter.ViewModel> extends RecyclerView.Adapter<SortedListAdapter.ViewHolder<? extends T>> {

    public interface ViewModel {
        <T> boolean isSameModelAs(T model);

        <T> boolean isContentTheSameAs(T model);
    }

    public interface Callback {
        void onEditStarted();

        void onEditFinished();
    }

    public abstract static class ViewHolder<T extends ViewModel> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void performBind(T item);
    }

    public class Editor {
        private List<T> edited = new ArrayList<>(items);

        public Editor replaceAll(List<T> items) {
            edited = new ArrayList<>(items);
            return this;
        }

        // Sorts the edited list, shows it and tells the callbacks before and after
        public void commit() {
            for (Callback callback : callbacks) callback.onEditStarted();
            Collections.sort(edited, comparator);
            items = edited;
            // Rebinds the whole list; the library adapter sends per-item inserts, removals, moves
            // and changes, using isSameModelAs and isContentTheSameAs, which this stub never
            // calls.
            notifyDataSetChanged();
            for (Callback callback : callbacks) callback.onEditFinished();
        }
    }

    private final LayoutInflater inflater;
    private final Comparator<T> comparator;
    private final List<Callback> callbacks = new ArrayList<>();
    private List<T> items = new ArrayList<>();

    /**
     * itemClass is ignored here; the library passes it to its SortedList.
     */
    public SortedListAdapter(Context context, Class<T> itemClass, Comparator<T> comparator) {
        this.inflater = LayoutInflater.from(context);
        this.comparator = comparator;
    }

    protected abstract ViewHolder<? extends T> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public final ViewHolder<? extends T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(inflater, parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder<? extends T> holder, int position) {
        ((ViewHolder<T>) holder).performBind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public Editor edit() {
        return new Editor();
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }
}
