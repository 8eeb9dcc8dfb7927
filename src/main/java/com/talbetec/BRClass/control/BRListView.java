/*
 * Wraps a ListView around its own BaseAdapter that takes the row count from m_nSize and asks the
 * listener for every row view, so the data stays with the caller and the list only needs a count
 * and row views.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * ListView whose rows come from its listener; the row count is set with setSize before
 * notifyDataSetChanged.
 */
public class BRListView extends ListView
{
	private onListGetViewListener	m_listener;
	private BaseAdapter				m_adapter;
	private int						m_nSize;

	public interface onListGetViewListener
	{
		public View getView(BRListView listView, int position, View convertView, ViewGroup parent);
	}

	public BRListView(Context context, onListGetViewListener _listener)
	{
		super(context);
		m_listener = _listener;
		// Rows draw their own separators.
		setDivider(null);

		m_adapter = new BaseAdapter()
		{
			@Override
			public int getCount()
			{
				return m_nSize;
			}

			@Override
			public Object getItem(int position)
			{
				// Items hold no data of their own: the item and its id are both the position, so
				// row 3 gives 3 for each.
				return position;
			}

			@Override
			public long getItemId(int position)
			{
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				return m_listener.getView(BRListView.this, position, convertView, parent);
			}
		};
		setAdapter(m_adapter);
	}

	public void setSize(int _nSize)
	{
		m_nSize = _nSize;
	}

	public void notifyDataSetChanged()
	{
		m_adapter.notifyDataSetChanged();
	}
}
