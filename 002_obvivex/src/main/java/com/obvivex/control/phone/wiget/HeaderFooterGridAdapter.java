package com.obvivex.control.phone.wiget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * 网格的头部: 每个头部占一整行 (第一格为头部视图, 其余为空格), 之后是被包装的适配器的内容
 */
class HeaderFooterGridAdapter extends BaseAdapter implements WrapperListAdapter {
	private final ArrayList<GridItemHolder> headers;
	private final ListAdapter adapter;
	private int numColumns = 1;

	HeaderFooterGridAdapter(ArrayList<GridItemHolder> headers, ListAdapter adapter) {
		this.headers = headers;
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}
			});
		}
	}

	public void setNumColumns(int numColumns) {
		if (numColumns >= 1 && numColumns != this.numColumns) {
			this.numColumns = numColumns;
			notifyDataSetChanged();
		}
	}

	public boolean removeHeader(View view) {
		for (int i = 0; i < headers.size(); i++) {
			if (headers.get(i).view == view) {
				headers.remove(i);
				notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}

	private int headerCells() {
		return headers.size() * numColumns;
	}

	@Override
	public int getCount() {
		return headerCells() + (adapter == null ? 0 : adapter.getCount());
	}

	@Override
	public Object getItem(int position) {
		if (position < headerCells()) {
			return position % numColumns == 0 ? headers.get(position / numColumns).data : null;
		}
		return adapter.getItem(position - headerCells());
	}

	@Override
	public long getItemId(int position) {
		return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		if (position < headerCells()) {
			return position % numColumns == 0 && headers.get(position / numColumns).isSelectable;
		}
		return adapter.isEnabled(position - headerCells());
	}

	@Override
	public int getViewTypeCount() {
		return (adapter == null ? 1 : adapter.getViewTypeCount()) + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position < headerCells() ? getViewTypeCount() - 1 : adapter.getItemViewType(position - headerCells());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position >= headerCells()) {
			return adapter.getView(position - headerCells(), convertView, parent);
		}
		ViewGroup container = headers.get(position / numColumns).viewContainer;
		if (position % numColumns == 0) {
			return container;
		}
		View filler = new View(parent.getContext());
		filler.setMinimumHeight(container.getHeight());
		return filler;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}
}
