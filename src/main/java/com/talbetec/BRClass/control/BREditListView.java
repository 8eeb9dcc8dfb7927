package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;

/**
 * List whose rows come from its listener. In edit mode each row shows the drag image at its
 * right end; pressing there and dragging moves the row, one neighbour swap at a time.
 */
public class BREditListView extends BRFrame
{
	private BRListView			m_list;
	private OnEditListListener	m_listener;
	private boolean				m_isEdit;
	private int					m_nRowHeight;
	private Drawable			m_drawDrag;

	private View				m_viewDrag;
	private int					m_nDragPos = -1;
	private int					m_nDragOffset;

	public interface OnEditListListener
	{
		public View getEditListView(BREditListView _listView, int position, View convertView, ViewGroup parent);
		public View createEditListDragView(BREditListView _listView, int position);
		/**
		 * The dragged row at _index1 passed its neighbour at _index2; the data should swap them.
		 */
		public void changeEditListCell(BREditListView _listView, int _index1, int _index2);
		/**
		 * The finger was lifted after a drag.
		 */
		public void endEditListCell();
	}

	public BREditListView(Context context)
	{
		super(context);

		m_list = new BRListView(context, new BRListView.onListGetViewListener()
		{
			@Override
			public View getView(BRListView listView, int position, View convertView, ViewGroup parent)
			{
				View row = m_listener.getEditListView(BREditListView.this, position, convertView, parent);
				// The dragged row's slot stays empty under the floating copy.
				row.setVisibility(position == m_nDragPos ? View.INVISIBLE : View.VISIBLE);
				return row;
			}
		})
		{
			@Override
			protected void dispatchDraw(Canvas canvas)
			{
				super.dispatchDraw(canvas);
				if (m_isEdit && m_drawDrag != null)
				{
					// The handle is half a row high, centred in the row-high strip at the right end.
					int size = m_nRowHeight / 2;
					int left = getWidth() - m_nRowHeight + (m_nRowHeight - size) / 2;
					for (int i = 0; i < getChildCount(); i++)
					{
						View row = getChildAt(i);
						int top = row.getTop() + (row.getHeight() - size) / 2;
						m_drawDrag.setBounds(left, top, left + size, top + size);
						m_drawDrag.draw(canvas);
					}
				}
			}
		};
		addView(m_list, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
	}

	public void setOnEditListListener(OnEditListListener _listener)
	{
		m_listener = _listener;
	}

	public void setEditMode(boolean _isEdit)
	{
		m_isEdit = _isEdit;
		m_list.invalidate();
	}

	public void setRowHeight(int _nHeight)
	{
		m_nRowHeight = _nHeight;
	}

	public void setBackgroundDrag(int _nRes)
	{
		m_drawDrag = getContext().getDrawable(_nRes);
	}

	public void setListSize(int _nSize)
	{
		m_list.setSize(_nSize);
	}

	public void notifyDataSetChanged()
	{
		m_list.notifyDataSetChanged();
	}

	/**
	 * In edit mode a press on a row's handle strip starts the drag; other touches go to the rows
	 * and the list as usual.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (m_isEdit && ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			int x = (int) ev.getX() - m_list.getLeft();
			int y = (int) ev.getY() - m_list.getTop();
			int pos = m_list.pointToPosition(x, y);
			if (x >= m_list.getWidth() - m_nRowHeight && pos != AdapterView.INVALID_POSITION)
			{
				View row = m_list.getChildAt(pos - m_list.getFirstVisiblePosition());
				m_nDragPos = pos;
				m_nDragOffset = y - row.getTop();
				m_viewDrag = m_listener.createEditListDragView(this, pos);
				addView(m_viewDrag, new FrameParam(FrameParam.MATCH_PARENT, row.getHeight()));
				m_viewDrag.setTranslationY(row.getTop());
				row.setVisibility(View.INVISIBLE);
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (m_viewDrag == null)
			return super.onTouchEvent(ev);

		int y = (int) ev.getY() - m_list.getTop();
		switch (ev.getActionMasked())
		{
			case MotionEvent.ACTION_MOVE:
				m_viewDrag.setTranslationY(y - m_nDragOffset);
				// Passing several rows at once still reports one neighbour swap per row.
				int target = m_list.pointToPosition(m_list.getWidth() / 2, y);
				if (target != AdapterView.INVALID_POSITION && target != m_nDragPos)
				{
					int step = (target > m_nDragPos) ? 1 : -1;
					while (m_nDragPos != target)
					{
						m_listener.changeEditListCell(this, m_nDragPos, m_nDragPos + step);
						m_nDragPos += step;
					}
					m_list.notifyDataSetChanged();
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				removeView(m_viewDrag);
				m_viewDrag = null;
				m_nDragPos = -1;
				m_list.notifyDataSetChanged();
				m_listener.endEditListCell();
				break;
		}
		return true;
	}
}
