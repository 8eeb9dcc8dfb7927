package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.NPHeader;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;

/**
 * Combo button: a caption with a down arrow. A tap opens its entries as a drop-down list laid
 * over the activity under the combo (above it when there is no room below); picking a row
 * selects it, shows it as the caption and tells the listener. A tap outside the list or back
 * closes it.
 */
public class BRCombo extends FrameLayout implements View.OnClickListener
{
	protected ArrayList<String>	mArrData = new ArrayList<String>();
	protected BRListView		mList;
	protected FrameLayout		mlayoutList;
	protected OnComboListener	mListener;
	/** Rows the drop-down shows before it scrolls. */
	protected int				mShowIndex = 5;

	private BRLabel				m_labelText;
	private ListCover			m_layoutCover;
	private int					m_nSelIndex = -1;
	private Activity			m_activity;
	private int					m_nBottom;

	public interface OnComboListener
	{
		public void onSelected(BRCombo _view, int _index);
	}

	public BRCombo(Context context, OnComboListener _listener)
	{
		super(context);
		mListener = _listener;
		initCombo();
	}

	public BRCombo(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initCombo();
	}

	private void initCombo()
	{
		setOnClickListener(this);

		m_labelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, NPHeader.CTextBlack);
		m_labelText.setTypeLabelLen(2);
		m_labelText.setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.HArrowWidth + BRSizeDefine.Padding * 2, 0);
		addView(m_labelText, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		ImageView arrow = new ImageView(getContext());
		arrow.setImageResource(R.drawable.arrow_down_g);
		FrameParam paramA = new FrameParam(0, 0, 0, 0, BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		paramA.rightMargin = BRSizeDefine.Padding;
		addView(arrow, paramA);

		mList = new BRListView(getContext(), new BRListView.onListGetViewListener()
		{
			@Override
			public View getView(BRListView listView, int position, View convertView, ViewGroup parent)
			{
				BRLabel row = (BRLabel) convertView;
				if (row == null)
				{
					row = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, NPHeader.CTextBlack);
					row.setTypeLabelLen(2);
					row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, BRSizeDefine.ComboCellHeight));
					row.setOnClickListener(BRCombo.this);
				}
				row.setText(mArrData.get(position));
				row.setTag(position);
				return row;
			}
		});

		mlayoutList = new BRFrame(getContext());
		// Taps on the list's own frame must not reach the cover, which would close it.
		mlayoutList.setClickable(true);
		mlayoutList.addView(mList, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		m_layoutCover = new ListCover(getContext());
		m_layoutCover.addView(mlayoutList, new FrameParam(0, 0));
	}

	/**
	 * A tap on the combo opens the list, a tap on the cover closes it and a tap on a row selects
	 * it; the selection is set before the listener is called.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.equals(this))
		{
			showList();
		}
		else if (v.equals(m_layoutCover))
		{
			hideList();
		}
		else if (v.getTag() instanceof Integer)
		{
			m_nSelIndex = (Integer) v.getTag();
			m_labelText.setText(mArrData.get(m_nSelIndex));
			hideList();
			if (mListener != null)
				mListener.onSelected(this, m_nSelIndex);
		}
	}

	/**
	 * Lays the drop-down over the activity's content. mlayoutList gets FrameParam params whose
	 * height is ComboCellHeight per row, at most mShowIndex rows. Opening downwards it is pinned
	 * by its top, opening upwards by its bottom, so a subclass can change the height afterwards.
	 */
	protected void showList()
	{
		Activity activity = (m_activity != null) ? m_activity : (Activity) getContext();
		View content = activity.findViewById(android.R.id.content);
		int[] posContent = new int[2];
		int[] posCombo = new int[2];
		content.getLocationInWindow(posContent);
		getLocationInWindow(posCombo);

		int top = posCombo[1] - posContent[1];
		// The visible frame given to setParent keeps the list above the soft keyboard.
		int limit = (m_nBottom > 0) ? m_nBottom - posContent[1] : content.getHeight();
		int height = BRSizeDefine.ComboCellHeight * Math.min(mArrData.size(), mShowIndex);

		FrameParam param = new FrameParam(getWidth(), height);
		param.leftMargin = posCombo[0] - posContent[0];
		if (top + getHeight() + height <= limit)
		{
			param.gravity = Gravity.LEFT | Gravity.TOP;
			param.topMargin = top + getHeight();
		}
		else
		{
			param.gravity = Gravity.LEFT | Gravity.BOTTOM;
			param.bottomMargin = content.getHeight() - top;
		}
		mlayoutList.setLayoutParams(param);

		mList.setSize(mArrData.size());
		mList.notifyDataSetChanged();

		if (m_layoutCover.getParent() == null)
			activity.addContentView(m_layoutCover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void hideList()
	{
		if (m_layoutCover.getParent() != null)
			((ViewGroup) m_layoutCover.getParent()).removeView(m_layoutCover);
		if (App.getMainActivity() != null)
			App.getMainActivity().removContentView(m_layoutCover);
	}

	/**
	 * The activity the list opens in, and the window's visible frame (right, bottom, top) of which
	 * the bottom limits the list's room below the combo.
	 */
	public void setParent(Activity _activity, int _nRight, int _nBottom, int _nTop)
	{
		m_activity = _activity;
		m_nBottom = _nBottom;
	}

	/**
	 * The selected entry stays selected when the new list holds its text; otherwise nothing is
	 * selected.
	 */
	public void setList(ArrayList<String> _arrData)
	{
		String selected = getSelectedString();
		mArrData = _arrData;
		m_nSelIndex = (m_nSelIndex >= 0) ? mArrData.indexOf(selected) : -1;
		mList.setSize(mArrData.size());
		mList.notifyDataSetChanged();
	}

	/**
	 * Shows a caption such as a placeholder; nothing is selected afterwards.
	 */
	public void setText(String _strText)
	{
		m_labelText.setText(_strText);
		m_nSelIndex = -1;
	}

	public void setTextColor(int _nColor)
	{
		m_labelText.setTextColor(_nColor);
	}

	public void setShowIndex(int _nCount)
	{
		mShowIndex = _nCount;
	}

	public void setBackImageList(int _nRes)
	{
		mlayoutList.setBackgroundResource(_nRes);
	}

	/**
	 * -1 while nothing is selected.
	 */
	public int getSelectedIndex()
	{
		return m_nSelIndex;
	}

	/**
	 * "" while nothing is selected, never null.
	 */
	public String getSelectedString()
	{
		return (m_nSelIndex >= 0) ? mArrData.get(m_nSelIndex) : "";
	}

	/**
	 * Selects the entry with this text and shows it, without calling the listener. Returns false,
	 * changing nothing, when the list does not hold it.
	 */
	public boolean setSelectString(String _strText)
	{
		int index = mArrData.indexOf(_strText);
		if (index < 0)
			return false;
		m_nSelIndex = index;
		m_labelText.setText(_strText);
		return true;
	}

	/**
	 * Full-window layer under the drop-down; the back key closes the list.
	 */
	private class ListCover extends BRFrame implements BackeyInterface
	{
		ListCover(Context context)
		{
			super(context);
			setOnClickListener(BRCombo.this);
		}

		@Override
		public void eventBackkey()
		{
			hideList();
		}
	}
}
