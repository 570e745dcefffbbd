package com.torvelia.news.application.customview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter that shows another adapter's rows unchanged. The RecyclerView is given the wrapper, so
 * the change notices the wrapped adapter sends are passed on to it.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

    /**
     * The raw adapter is taken as producing plain ViewHolders, which pass through untouched.
     */
    @SuppressWarnings("unchecked")
    public WrapperAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    // One notice per row; a range of 3 from position 5 sends 5, 6 and 7.
                    notifyItemChanged(positionStart + i);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // From the last position back, so each position named is still the one removed.
                for (int i = itemCount - 1; i >= 0; i--) {
                    // A range of 2 from position 4 sends 5, then 4.
                    notifyItemRemoved(positionStart + i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count, types, holders and binding all come from the wrapped adapter, so a position means
        // the same row in both.
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }
}
