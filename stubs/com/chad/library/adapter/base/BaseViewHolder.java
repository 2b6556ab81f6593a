package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for BRVAH 2.x's BaseViewHolder (BaseRecyclerViewAdapterHelper 2.x is not served): holds an item view,
 * finds its child views by id (once each) and sets their text. Only the members the app calls.
 */
public class BaseViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        this.itemView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
