/*
 * Grid view that shows header views ahead of its adapter's items. Each header is kept as a holder
 * in headerViews. When any header exists, setAdapter wraps the given adapter in a
 * HeaderFooterGridAdapter, and onMeasure passes the current column count to that wrapper. Headers
 * must be added before setAdapter unless the grid already holds the wrapper. Child clipping is
 * switched off at construction, and later setClipChildren calls have no effect.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderFooterGridView extends GridView {

	private static final String TAG = "HeaderFooterGridView";

	private ArrayList<GridItemHolder> headerViews = new ArrayList<GridItemHolder>();

	/**
	 * Column count returned by getNumColumns below API 11. It starts at 1 and is updated in
	 * onMeasure.
	 */
	private int numColumns = 1;

	private int requestedNumColumns;

	public HeaderFooterGridView(Context context) {
		super(context);
		init();
	}

	public HeaderFooterGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderFooterGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setClipChildren(false);
	}

	@Override
	public void setClipChildren(boolean clipChildren) {
	}

	/**
	 * Removes only the first holder whose view is the same object as v; if nothing matches, the
	 * list is left unchanged.
	 */
	private void removeViewFromList(View v, ArrayList<GridItemHolder> views) {
		int size = views.size();
		for (int i = 0; i < size; i++) {
			if (views.get(i).view == v) {
				views.remove(i);
				break;
			}
		}
	}

	public void addHeaderView(View v) {
		addHeaderView(v, null, true);
	}

	public void addHeaderView(View v, Object data, boolean isSelectable) {
		ListAdapter adapter = getAdapter();
		if (adapter != null && !(adapter instanceof HeaderFooterGridAdapter)) {
			throw new IllegalStateException(
					"Cannot add header view to grid -- setAdapter has already been called.");
		}

		GridItemHolder info = new GridItemHolder();
		// The header is placed inside a GridMeasureLayout bound to this grid, and that container
		// is stored in the holder next to the original view.
		GridMeasureLayout v2 = new GridMeasureLayout(this, getContext());
		v2.addView(v);
		info.view = v;
		info.viewContainer = v2;
		info.data = data;
		info.isSelectable = isSelectable;
		headerViews.add(info);

		if (adapter != null) {
			((HeaderFooterGridAdapter) adapter).notifyDataSetChanged();
		}
	}

	public int getHeaderViewCount() {
		return headerViews.size();
	}

	@Override
	public int getNumColumns() {
		if (Build.VERSION.SDK_INT >= 11) {
			return super.getNumColumns();
		}
		return numColumns;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// A request of -1 leaves the previous count in place. Any other request, including the
		// default of 0, is copied and then raised to at least 1 by the check below.
		if (requestedNumColumns != -1) {
			numColumns = requestedNumColumns;
		}

		if (numColumns <= 0) {
			numColumns = 1;
		}

		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderFooterGridAdapter) {
			((HeaderFooterGridAdapter) adapter).setNumColumns(getNumColumns());
		}
	}

	public boolean removeHeaderView(View v) {
		boolean removed = false;
		if (headerViews.size() > 0) {
			ListAdapter adapter = getAdapter();
			if (adapter != null) {
				// The method returns the adapter's result, but the holder list is pruned whether
				// or not the adapter removed anything.
				removed = ((HeaderFooterGridAdapter) adapter).removeHeader(v);
			}
			removeViewFromList(v, headerViews);
		}

		return removed;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (headerViews.size() > 0) {
			HeaderFooterGridAdapter wrappedAdapter = new HeaderFooterGridAdapter(headerViews, adapter);
			int numColumns = getNumColumns();
			// With a single column the wrapper is left unset here; onMeasure passes it the count
			// later.
			if (numColumns > 1) {
				wrappedAdapter.setNumColumns(numColumns);
			}
			super.setAdapter(wrappedAdapter);
		} else {
			super.setAdapter(adapter);
		}
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		requestedNumColumns = numColumns;
	}

}
