package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.NPHeader;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;

/**
 * Message box laid over the whole activity: a dimmed cover with a centred box holding a title,
 * the message (or a custom view) and the buttons. Type 3 has confirm and cancel, other types
 * only confirm. Button 0 is the first; the popup closes when there is no listener or the
 * listener returns true.
 */
public class BRPopup extends BRFrame implements BackeyInterface
{
	private int						m_nType;
	private BRLinear				m_layoutBox;
	private BRFrame					m_layoutBody;
	private BRLabel					m_labelTitle;
	private BRLabel					m_labelMsg;
	private ArrayList<BRButton>		m_arrBtn = new ArrayList<BRButton>();
	private OnPopupBtnListener		m_listener;

	private View.OnClickListener	m_clickBtn = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			selectBtn(m_arrBtn.indexOf(v));
		}
	};

	public interface OnPopupBtnListener
	{
		/**
		 * Returns true to close the popup.
		 */
		public boolean onSelectPopupBtn(BRPopup _view, int _idReturn);
	}

	public BRPopup(Context context, String _strMsg)
	{
		this(context, 2, _strMsg, null);
	}

	public BRPopup(Context context, int _nType)
	{
		this(context, _nType, "", null);
	}

	public BRPopup(Context context, int _nType, String _strMsg, OnPopupBtnListener _listener)
	{
		super(context);
		m_nType = _nType;
		m_listener = _listener;
		createPopup();
		m_labelMsg.setText(_strMsg);
	}

	private void createPopup()
	{
		// The clickable cover keeps touches away from the views behind the popup.
		setClickable(true);
		setBackgroundColor(0x88000000);

		m_layoutBox = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBox.setBackgroundResource(R.drawable.pupup_bg);
		addView(m_layoutBox, new FrameParam(0, 0, 0, 0, BRSizeDefine.PopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		m_labelTitle = CreateUtil.createLabel(getContext(), BRStr.ID_NOTICE, Gravity.CENTER, 18, NPHeader.CTextBlack);
		m_labelTitle.setBold();
		m_layoutBox.addView(m_labelTitle, new LinearParam(LinearParam.MATCH_PARENT, BRSizeDefine.PopupTopHeight));

		m_layoutBody = new BRFrame(getContext());
		m_labelMsg = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 16, NPHeader.CTextDGray);
		m_labelMsg.setTypeLabelLen(0);
		int pad = BRSizeDefine.PopupPadding;
		m_labelMsg.setPadding(pad, pad, pad, pad);
		m_layoutBody.addView(m_labelMsg, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT));
		m_layoutBox.addView(m_layoutBody, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT));

		BRLinear layoutBtn = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		layoutBtn.setGravity(Gravity.CENTER);
		m_layoutBox.addView(layoutBtn, new LinearParam(LinearParam.MATCH_PARENT, BRSizeDefine.PopupBotHeight));

		String[] texts = (m_nType == 3) ? new String[] {BRStr.ID_CONFIRN, BRStr.ID_CANCEL} : new String[] {BRStr.ID_CONFIRN};
		int width = (m_nType == 3) ? BRSizeDefine.PopupBtnWidth2 : BRSizeDefine.PopupBtnWidth;
		for (int i = 0; i < texts.length; i++)
		{
			BRButton btn = CreateUtil.createButton(getContext(), texts[i], R.drawable.btn_normal3, Gravity.CENTER, 16, NPHeader.CTextBlack, m_clickBtn);
			layoutBtn.addView(btn, new LinearParam(width, BRSizeDefine.PopupBtnHeight, 0, Gravity.CENTER_VERTICAL, BRSizeDefine.Padding, 0, BRSizeDefine.Padding, 0));
			m_arrBtn.add(btn);
		}
	}

	private void selectBtn(int _nIndex)
	{
		if (m_listener == null || m_listener.onSelectPopupBtn(this, _nIndex))
			close();
	}

	private void close()
	{
		if (getParent() != null)
			((ViewGroup) getParent()).removeView(this);
		if (App.getMainActivity() != null)
			App.getMainActivity().removContentView(this);
	}

	/**
	 * Back answers as the last button: cancel on two buttons, the only button on one.
	 */
	@Override
	public void eventBackkey()
	{
		selectBtn(m_nType == 3 ? 1 : 0);
	}

	public void setOnPopupBtnListener(OnPopupBtnListener _listener)
	{
		m_listener = _listener;
	}

	public void setTextTitle(String _strTitle)
	{
		m_labelTitle.setText(_strTitle);
	}

	/**
	 * Names the buttons in order; a one-button popup ignores the second text.
	 */
	public BRPopup setTextButton(String _strBtn1, String _strBtn2)
	{
		m_arrBtn.get(0).setText(_strBtn1);
		if (m_arrBtn.size() > 1)
			m_arrBtn.get(1).setText(_strBtn2);
		return this;
	}

	/**
	 * Puts the view in place of the message.
	 */
	public void setCustomView(View _view)
	{
		m_layoutBody.removeAllViews();
		m_layoutBody.addView(_view, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT));
	}

	/**
	 * Size of the centred box; the cover always fills the activity.
	 */
	public void setSize(int _nWidth, int _nHeight)
	{
		m_layoutBox.setLayoutParams(new FrameParam(0, 0, 0, 0, _nWidth, _nHeight, Gravity.CENTER));
	}

	public void show()
	{
		show(App.getMainActivity());
	}

	/**
	 * A popup that is already on screen stays as it is.
	 */
	public void show(Activity _activity)
	{
		if (getParent() == null)
			_activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void show(String _strMsg)
	{
		m_labelMsg.setText(_strMsg);
		show();
	}

	public static void showToast(Context context, String _strMsg)
	{
		Toast.makeText(context, _strMsg, Toast.LENGTH_SHORT).show();
	}
}
