/*
 * Wraps any RecyclerView adapter so that a list of fixed header views comes before its rows and a
 * list of footer views after them. setAdapter builds a WrapperAdapter that reads both view lists
 * on every count, type and bind call. An observer inside it shifts the wrapped adapter's change
 * notices by the header count. The grid span lookup, installed from both setAdapter and
 * setLayoutManager, asks the current wrapper which positions belong to the wrapped adapter. Each
 * header and footer gets its own negative view type, and onCreateViewHolder uses that type to find
 * the view to hand back.
 */
package kr.co.talteren.android.components.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with fixed header rows before the items and footer rows after them. setAdapter
 * wraps the given adapter: adapter positions 0..headers-1 are the headers, the wrapped adapter
 * is bound with position - headers, and its holders' getBindingAdapterPosition() stays the
 * absolute position (callers subtract the header count themselves). Add headers and footers
 * before setAdapter. In a grid, headers and footers take the full row.
 */
public class HeaderRecyclerView extends RecyclerView {

    // View types of headers and footers; the wrapped adapters use types >= 0.
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * MIN_VALUE / 2 is -1073741824, so header types (MIN_VALUE + index) and footer types (this +
     * index) stay apart until there are 2^30 headers, and both stay below the wrapped adapter's
     * types.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private WrapperAdapter wrapperAdapter;

    public HeaderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        headerViews.add(v);
        // After the add, the new header is the last one, at position size - 1; with no wrapper yet
        // there is nothing to notify, since the next wrapper reads the list for its count.
        if (wrapperAdapter != null) wrapperAdapter.notifyItemInserted(headerViews.size() - 1);
    }

    public void addFooterView(View v) {
        footerViews.add(v);
        // getItemCount already includes the new footer, so count - 1 is its position, the last
        // row.
        if (wrapperAdapter != null) wrapperAdapter.notifyItemInserted(wrapperAdapter.getItemCount() - 1);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregisters the old wrapper's observer so the previous adapter's changes stop reaching a
        // wrapper that is no longer shown.
        if (wrapperAdapter != null) wrapperAdapter.release();
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
        // Runs after super.setAdapter for a grid set earlier; setLayoutManager covers a grid set
        // later, so either call order works.
        setFullSpanLookup(getLayoutManager());
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        setFullSpanLookup(layout);
    }

    private void setFullSpanLookup(LayoutManager layout) {
        if (!(layout instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) layout;
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads wrapperAdapter on each call, so it follows later setAdapter calls; with 2
                // headers, 3 items and 4 spans, positions 0, 1 and 5 take 4 spans and positions 2
                // to 4 take 1. It replaces any lookup set on the grid before.
                return wrapperAdapter != null && wrapperAdapter.isInnerPosition(position) ? 1 : grid.getSpanCount();
            }
        });
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        // Moves the wrapped adapter's change notices past the header rows.
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headerViews.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start + headerViews.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headerViews.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headerViews.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                for (int i = 0; i < count; i++) {
                    // Each row of the moved block is reported as its own move, both ends offset by
                    // the header count; with 2 headers, moving 1 item from 0 to 3 becomes
                    // notifyItemMoved(2, 5).
                    notifyItemMoved(from + headerViews.size() + i, to + headerViews.size() + i);
                }
            }
        };

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isInnerPosition(int position) {
            // With 2 headers and 3 inner items, positions 2, 3 and 4 give p = 0..2 and are inner;
            // a negative p is a header, p >= 3 a footer.
            int p = position - headerViews.size();
            return p >= 0 && p < inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            if (position < headers) return TYPE_HEADER + position;
            int p = position - headers;
            if (p < inner.getItemCount()) return inner.getItemViewType(p);
            // The footer index is p minus the inner count; with 2 headers and 3 items, position 5
            // gives p = 3 and TYPE_FOOTER + 0, the first footer.
            return TYPE_FOOTER + p - inner.getItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            // Header and footer types are turned back into list indexes by range; any other type
            // belongs to the wrapped adapter.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                fixed = headerViews.get(viewType - TYPE_HEADER);
            } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
                fixed = footerViews.get(viewType - TYPE_FOOTER);
            }
            if (fixed == null) return inner.onCreateViewHolder(parent, viewType);
            if (fixed.getLayoutParams() == null) {
                // Views inflated without a parent have no params; let them fill the row.
                boolean vertical = !(getLayoutManager() != null && getLayoutManager().canScrollHorizontally());
                fixed.setLayoutParams(new LayoutParams(
                        vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new FixedViewHolder(fixed);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Calling the inner onBindViewHolder directly (not bindViewHolder) keeps this wrapper
            // as the holder's binding adapter, so getBindingAdapterPosition() is absolute.
            if (!(holder instanceof FixedViewHolder)) inner.onBindViewHolder(holder, position - headerViews.size());
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Fixed holders carry no inner data, so only the wrapped adapter's own holders are
            // passed on for recycling.
            if (!(holder instanceof FixedViewHolder)) inner.onViewRecycled(holder);
        }
    }
}
