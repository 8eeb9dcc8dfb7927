package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Three pages in a ring: the current page fills the pager, the page after it in the array is the
 * next one (right) and the page before it the previous one (left). A horizontal drag past a
 * quarter of the width, or a fling, moves one page when the finger lifts.
 */
public class Pager extends ViewGroup {
	private static final int DIR_PRE = 1;
	private static final int DIR_NEXT = 2;

	/** Block value that refuses the previous page. */
	private static final int BLOCK_PRE = 2;
	/** Block value that refuses the next page. */
	private static final int BLOCK_NEXT = 3;

	/** Fling speed in dp per second. */
	private static final int FLING_DP = 400;

	public interface OnPagerListener {
		public void onPreChangePage(int nCurPosition, View v, int nDir);
		public void onChangedPage(int _viewIndex, View v, int _status);
		public void onTouchPager(View v, MotionEvent event);
	}

	private OnPagerListener m_listener;
	private View[] m_arrPage = new View[0];
	private int m_nCur;
	private int m_nBlock;
	private int m_nGap;

	private int m_nSlop;
	private float m_downX, m_downY;
	private long m_downTime;
	private float m_offset;
	private boolean m_isDrag;

	public Pager(Context context) {
		super(context);
		m_nSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnChangePageListener(OnPagerListener listener) {
		m_listener = listener;
	}

	/** Space in pixels between two pages while they are dragged. */
	public void setPageGap(int gap) {
		m_nGap = gap;
	}

	/** 2 refuses the previous page, 3 the next one; any other value allows both ways. */
	public void setBlockLR(int block) {
		m_nBlock = block;
	}

	/**
	 * Puts the pages (three) in with the one at index on the left (the previous page), so the page
	 * after it is shown, and sets the block value as setBlockLR.
	 */
	public void setSubView(View[] pages, int index, int block) {
		removeAllViews();
		m_arrPage = pages;
		for(View v : pages) addView(v);
		m_nCur = (index + 1) % pages.length;
		m_nBlock = block;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(w, h);

		int wSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		int hSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
		for(View v : m_arrPage) v.measure(wSpec, hSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutPages();
	}

	private void layoutPages() {
		int w = getWidth();
		int n = m_arrPage.length;
		for(int i = 0; i < n; i++) {
			// 0 for the current page, 1 for the next, -1 for the previous
			int pos = (i - m_nCur + n) % n;
			if(pos == n - 1) pos = -1;
			int left = pos * (w + m_nGap) + (int) m_offset;
			m_arrPage[i].layout(left, 0, left + w, getHeight());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(m_listener != null) m_listener.onTouchPager(this, ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch(ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if(!m_isDrag && isHorizontal(ev)) beginDrag(ev);
				break;
			case MotionEvent.ACTION_UP:
				// A swipe that arrives without moves still turns the page.
				if(!m_isDrag && isHorizontal(ev)) {
					endDrag(ev);
					return true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				cancelDrag();
				break;
		}
		return m_isDrag;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if(!m_isDrag && isHorizontal(ev)) beginDrag(ev);
				else if(m_isDrag) drag(ev);
				break;
			case MotionEvent.ACTION_UP:
				if(m_isDrag || isHorizontal(ev)) endDrag(ev);
				break;
			case MotionEvent.ACTION_CANCEL:
				cancelDrag();
				break;
		}
		return true;
	}

	private void startTouch(MotionEvent ev) {
		m_downX = ev.getX();
		m_downY = ev.getY();
		m_downTime = ev.getEventTime();
		m_isDrag = false;
	}

	private boolean isHorizontal(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - m_downX);
		return dx > m_nSlop && dx > Math.abs(ev.getY() - m_downY);
	}

	private void beginDrag(MotionEvent ev) {
		m_isDrag = true;
		if(getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
		drag(ev);
	}

	private void drag(MotionEvent ev) {
		m_offset = ev.getX() - m_downX;
		if((m_nBlock == BLOCK_PRE && m_offset > 0) || (m_nBlock == BLOCK_NEXT && m_offset < 0)) m_offset = 0;
		layoutPages();
	}

	private void cancelDrag() {
		m_isDrag = false;
		m_offset = 0;
		layoutPages();
	}

	private void endDrag(MotionEvent ev) {
		float dx = ev.getX() - m_downX;
		long dt = ev.getEventTime() - m_downTime;
		float speed = dt > 0 ? Math.abs(dx) * 1000f / dt : 0;
		boolean isFling = Math.abs(dx) > m_nSlop && speed > FLING_DP * getResources().getDisplayMetrics().density;

		int dir = 0;
		if(Math.abs(dx) > getWidth() / 4 || isFling) dir = dx > 0 ? DIR_PRE : DIR_NEXT;
		if((dir == DIR_PRE && m_nBlock == BLOCK_PRE) || (dir == DIR_NEXT && m_nBlock == BLOCK_NEXT)) dir = 0;

		cancelDrag();
		if(dir != 0) movePage(dir);
	}

	private void movePage(int dir) {
		int n = m_arrPage.length;
		if(m_listener != null) m_listener.onPreChangePage(m_nCur, m_arrPage[m_nCur], dir);

		m_nCur = (dir == DIR_NEXT) ? (m_nCur + 1) % n : (m_nCur + n - 1) % n;
		layoutPages();

		if(m_listener != null) m_listener.onChangedPage(m_nCur, m_arrPage[m_nCur], dir);
	}
}
