/*
 * Wraps a subclass's item list with header views before it and footer views after it, all in one
 * RecyclerView. Header and footer view types are zero or negative and encode their slot. Each
 * subclass view type is remapped to a positive number, so the two ranges never collide and
 * onCreateViewHolder can tell them apart by sign. Subclasses supply the count, types, creation and
 * binding for their own items, using item-relative positions.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<View> headerViews = new ArrayList<>();
    protected List<View> footerViews = new ArrayList<>();

    /**
     * No change is notified here, so views added after the adapter is attached need a notify call
     * from the caller.
     */
    public void addHeaderView(View... view) {
        Collections.addAll(headerViews, view);
    }

    public void addFooterView(View... view) {
        Collections.addAll(footerViews, view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            // Header i gets type -i, so header 0 uses type 0.
            return -position;
        }
        if (isPositionFooter(position)) {
            // Footer types continue below the header types. With 2 headers and 3 items, the footer
            // at position 5 gets -(5 - 3) = -2.
            return -(position - getNormalItemCount());
        }
        return viewTypeHelper.getRealViewType(getNormalItemViewType(position - headerViews.size()));
    }

    private boolean isPositionFooter(int position) {
        return position >= headerViews.size() + getNormalItemCount();
    }

    private boolean isPositionHeader(int position) {
        return position < headerViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Non-positive types are headers or footers. With 2 headers, type -2 becomes 2, which is
        // not below 2, so it selects footer index 0.
        if (viewType <= 0) {
            viewType = -viewType;
            if (viewType < headerViews.size()) {
                View headerView = headerViews.get(viewType);
                return new HeaderFooterViewHolder(headerView);
            } else {
                viewType -= headerViews.size();
                View footerView = footerViews.get(viewType);
                return new HeaderFooterViewHolder(footerView);
            }
        }
        viewType = viewTypeHelper.getNormalViewType(viewType);
        return onCreateNormalViewHolder(parent, viewType);
    }

    protected abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are never bound. Only the middle range is passed on, shifted
        // to item-relative positions.
        if (position < headerViews.size()) return;
        if (position >= headerViews.size() && position < headerViews.size() + getNormalItemCount()) {
            onBindNormalViewHolder(holder, position - headerViews.size());
        }
    }

    protected abstract void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return headerViews.size() + getNormalItemCount() + footerViews.size();
    }

    protected abstract int getNormalItemCount();

    protected abstract int getNormalItemViewType(int position);

    class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    private PositiveViewTypeHelper viewTypeHelper = new PositiveViewTypeHelper();

    private static final class PositiveViewTypeHelper {
        int lastUsedViewType = 0;

        SparseIntArray normalToRealViewTypeMap = new SparseIntArray(5);
        SparseIntArray realToNormalViewTypeMap = new SparseIntArray(5);

        /**
         * Reuses the number already assigned to a subclass type. A new type gets the next unused
         * positive number, starting at 1.
         */
        public int getRealViewType(int normalViewType) {
            if (normalToRealViewTypeMap.indexOfKey(normalViewType) >= 0) {
                return normalToRealViewTypeMap.get(normalViewType);
            }
            lastUsedViewType = findNextUnusedViewType(lastUsedViewType + 1);
            normalToRealViewTypeMap.put(normalViewType, lastUsedViewType);
            realToNormalViewTypeMap.put(lastUsedViewType, normalViewType);
            return lastUsedViewType;
        }

        private int findNextUnusedViewType(int viewType) {
            while (realToNormalViewTypeMap.indexOfKey(viewType) >= 0) {
                viewType++;
            }
            return viewType;
        }

        public int getNormalViewType(int realViewType) {
            // SparseIntArray returns 0 for a number that getRealViewType never handed out.
            return realToNormalViewTypeMap.get(realViewType);
        }
    }
}
