/*
 * Base list adapter that keeps its items in one ArrayList and serves them to BaseAdapter by
 * position. Each item appears at most once. None of the mutators call notifyDataSetChanged, so
 * callers must refresh the view themselves.
 */
package com.obvivex.control.phone.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {

	private List<T> items = new ArrayList<T>();

	/**
	 * An equal item already present is replaced in place. For [a, b, c], adding a new object equal
	 * to b swaps it in at index 1, and the size stays 3.
	 */
	public void add(T object) {
		if (items.contains(object)) {
			int index = items.indexOf(object);
			items.remove(index);
			insert(object, index);
		} else {
			items.add(object);
		}
	}

	public void insert(T object, int index) {
		if (items.contains(object)) {
			items.remove(object);
		}
		items.add(index, object);
	}

	public void remove(T object) {
		items.remove(object);
	}

	public void clear() {
		items.clear();
	}

	/**
	 * Copies the given items. A null list leaves the adapter empty.
	 */
	public void setItemList(List<T> items) {
		clear();
		if (items != null) {
			this.items.addAll(items);
		}
	}

	/**
	 * Returns the live backing list, so changes made through it change the adapter.
	 */
	public List<T> getItemList() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
