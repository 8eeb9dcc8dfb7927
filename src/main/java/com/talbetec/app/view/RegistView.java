/*
 * Shows a modal panel for creating, editing or viewing a single RegistData note, with a date
 * label, a category combo, a color button and a multi-line content editor. A caller invokes one of
 * the show overloads, which either starts a new record from a date or loads an existing one, keeps
 * a separate snapshot of it, and fills the controls. Clicks, touches and combo or picker callbacks
 * write into the working record and set a shared modified flag. The cancel and done buttons then
 * report back through OnRegistListener.onCloseRegist, passing the saved flag, the working record,
 * whether it is new, and the snapshot. Keyboard and layout changes go out through
 * OnChangeKeyboardListener.
 */
package com.talbetec.app.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.NoteEditText;
import com.talbetec.app.view.sub.OtherColorPickerView;
import com.jaldalor.ggnotepad.R;

public class RegistView extends BRFrame implements View.OnClickListener, BRCombo.OnComboListener, DatePickerDialog.OnDateSetListener, BRImgBtn.OnBtnClickListener, View.OnTouchListener, BRInput.OnInputHiddenListener,
        ColorPicker.OnColorPickerListener, OtherColorPickerView.onOtherColorPickerListenner {
    
    /**
     * View ids given to the two header buttons; onBtnClick(int) dispatches on them.
     */
    public static final int ID_CANCEL         = 100;
    public static final int ID_REGIST         = 200;
    
    /**
     * Values for m_type, fixed by the constructor; TYPE_HIDE gives a shorter panel, makes cancel
     * close without a prompt, and turns the combo's add button into a toast.
     */
    public static final int TYPE_OPEN         = 0;
    public static final int TYPE_HIDE         = 1;
    
    public static final int TYPE_NORMAL       = 0;
    public static final int TYPE_INPUT        = 1;
    /**
     * Values for m_nTypeShow: TYPE_EDIT allows input, and TYPE_VIEW shows read-only text until the
     * done button switches it to edit.
     */
    public static final int TYPE_EDIT         = 10;
    public static final int TYPE_VIEW         = 11;
    
    /**
     * Request codes passed to onSelectForRegist, so the host knows whether to open category
     * management or a calendar.
     */
    public static final int TYPE_SEL_CATE     = 0;
    public static final int TYPE_SEL_CAL      = 544;
    public static final int TYPE_SEL_CAL_REPEAT = 545;
    
    public interface OnRegistListener
    {
        /**
         * saved is true only when called from complete(); old_data is the snapshot taken in show,
         * or null for a new record.
         */
        void onCloseRegist(boolean saved, RegistData data, boolean isNew, RegistData old_data);
        void onSelectForRegist(int type, RegistData data);
    }    
    
    public interface OnChangeKeyboardListener
    {
        void onChangeKeyboard(int type);
        void onChangeTitle(String title);
    }
    
    private BRLabel           m_labelTitle;
    private BRImgBtn          m_btnCancel;
    private BRImgBtn          m_btnRegist;
    private OnRegistListener  m_listener;
    private BRLinear          m_layoutBase;
    private BRLinear          m_layoutTop;
    private BRFrame           m_layuotRowBase;
    private BRLinear          m_layuotRowMain;
    private BRAddCombo        m_comboCate;
    
    private ColorPicker       m_colorPicker;
    private OtherColorPickerView m_otherColorPicker;
    private BRButton          m_btnColor;
    private BRLinear          m_layoutColor;
    private BRInput           m_inputTitle;
    private BRInput           m_inputContent;
    private BRPopup           m_popupMSG;
    
    private DatePickerDialog  m_DatePicker;
    private BRLabel           m_labelDate;
    private OnChangeKeyboardListener m_listenerKey;
    
    /**
     * Working record; for an existing note this is the caller's own object, so complete() and date
     * changes write straight into it.
     */
    private RegistData         m_rData;
    
    /**
     * Either a six-digit hex color without alpha or NPDataCtrl.BLACK_NULL when no color is chosen.
     */
    private String            m_strColor;
    /**
     * Current display mode (TYPE_EDIT or TYPE_VIEW), set on every show call.
     */
    private int               m_nTypeShow;
    /**
     * Panel variant (TYPE_OPEN or TYPE_HIDE), fixed at construction.
     */
    private int               m_type;
    private BRLinear          m_layoutView;

    public void setOnChangeKeyboardListener(OnChangeKeyboardListener _listenerKey)
    {
        m_listenerKey = _listenerKey;
    }
    
    /**
     * Defaults to the TYPE_OPEN variant.
     */
    public RegistView(Context context, OnRegistListener listener)
    {
        super(context);
        
        m_listener = listener;
        m_type = TYPE_OPEN;
        createControl();
    }

    @SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
    public RegistView(Context context, OnRegistListener listener, int type)
    {
        super(context);
        
        BRLog.v("RegistView create");
        m_listener = listener;
        m_type = type;
        createControl();
    }
    
    @SuppressLint("ClickableViewAccessibility")
    private void createControl()
    {
        setClickable(true);
        // The translucent full-frame background, made clickable, keeps touches from reaching views
        // behind the panel.
        setBackgroundColor(0x22000000);
        
        // FrameParam
        FrameParam paramM = new FrameParam(NPSize.RegistWidth, NPSize.RegistHeight);
        // The TYPE_HIDE variant uses a shorter panel height.
        if (m_type == TYPE_HIDE)
            paramM.height = NPSize.RegistHeight_I;
        paramM.gravity = Gravity.CENTER;
        
        m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
        m_layoutBase.setBackground(NPTheme.getDrawable(NPTheme.DrawID.ID_POPUP_BG));
        addView(m_layoutBase, paramM);
        // Extra bottom padding is added on top of whatever padding the themed background drawable
        // already supplies.
        m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(), m_layoutBase.getPaddingTop(), m_layoutBase.getPaddingRight(), m_layoutBase.getPaddingBottom() + NPSize.padding30);
        
        // Regist/Edit Top
        int tcC = (NPTheme.gTheme == NPTheme.THEME_PINK ? NPHeader.CTextTitle_p : NPHeader.CTextTitle_g);
        int bcC = (NPTheme.gTheme == NPTheme.THEME_PINK ? NPHeader.ColorTitle_p : NPHeader.ColorTitle_g);
        
        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackground(NPTheme.getDrawable(NPTheme.DrawID.ID_HEADER_BG));
        m_layoutBase.addView(m_layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, NPSize.CommontTopHeight));
        m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, NPSize.HeaderLineSize, NPTheme.getColor(NPTheme.ColorID.ID_COLOR_LINE)));
        
        LinearParam paramC = new LinearParam(NPSize.RegistBtnHeight, NPSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
        LinearParam paramR = new LinearParam(NPSize.RegistBtnHeight, NPSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        
        int imgB = (NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g);
        int imgC = (NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g);
        int imgP = (NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.img_done_p : R.drawable.img_done_g);
        
        m_btnCancel     = new BRImgBtn(getContext(), imgC, imgB, this);
        m_labelTitle    = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC);
        m_btnRegist     = new BRImgBtn(getContext(), imgC, imgP, this);
    
        m_layoutTop.addView(m_btnCancel, paramC);
        m_layoutTop.addView(m_labelTitle, paramT);
        m_layoutTop.addView(m_btnRegist, paramR);
        
        m_btnCancel.setId(ID_CANCEL);
        m_btnRegist.setId(ID_REGIST);
        
        // content
        int pd15 = NPSize.padding15;
        int pd20 = NPSize.padding20;
        
        m_layuotRowBase = new BRFrame(getContext());
        m_layuotRowMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
        m_layuotRowBase.addView(m_layuotRowMain, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
        m_layoutBase.addView(m_layuotRowBase, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
        
        int imgL = (NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.combo_list_bg_p : R.drawable.combo_list_bg_g);
        
        // Three rows are built: row 0 holds the date, category and color controls, row 1 holds the
        // title input, and row 2 holds the content editor plus the read-only view area.
        String[][] arrTitle = new String[][] { { NPStr.ID_DATE, ""}, { "", ""}, { "", ""} };
        for(int i=0; i<arrTitle.length; i++)
        {
            BRLinear row = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
            
            BRLabel title1 = CreateUtil.createLabel(getContext(), arrTitle[i][0], Gravity.CENTER, 16, NPHeader.CTextBlack);
            BRLabel title2 = CreateUtil.createLabel(getContext(), arrTitle[i][1], Gravity.CENTER, 16, NPHeader.CTextBlack);
            row.setPadding(pd15, 0, pd15, 0);
            
            switch(i)
            {
            case 0:
            {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                
                
                m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 16, NPHeader.CTextDGray);
                m_labelDate.setOnClickListener(this);
                layout.addView(m_labelDate, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
                // The date label, combo and color area share the same label background through
                // setBacground index 0.
                setBacground(layout, 0);
                
                row.addView(layout, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, Gravity.LEFT|Gravity.CENTER_VERTICAL, 0, 0, pd20, 0));
                // cate
                m_comboCate = new BRAddCombo(getContext(), this);
                m_comboCate.setBackImageList(imgL);
                // setShowIndex(7) is passed straight to the combo; its meaning lies inside
                // BRAddCombo.
                m_comboCate.setShowIndex(7);
                m_comboCate.setTextColor(NPHeader.CTextDGray);
                setBacground(m_comboCate, 0);
                
                m_layoutColor = new BRLinear(getContext(), LinearLayout.VERTICAL);
                setBacground(m_layoutColor, 0);
                
                m_btnColor = CreateUtil.createButton(getContext(), NPStr.ID_REG_COLOR, 14, NPHeader.CTextDGray, this);
                m_btnColor.setBackgroundColor(0);
                m_layoutColor.addView(m_btnColor, new LinearParam(NPSize.RegistColorBtnW, NPSize.RegistColorBtnH, 0,Gravity.CENTER, 0, NPSize.padding10, 0, 0));
                
                row.addView(m_comboCate, new LinearParam(NPSize.RegistBtnWidth1, LayoutParams.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL, 0, 0, pd15, 0));
                row.addView(m_layoutColor, new LinearParam(NPSize.RegistColorW, LayoutParams.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL, 0, 0, pd15, 0));
            }
                break;
            case 1:
                m_inputTitle = CreateUtil.createInput(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, NPHeader.CTextBlack);
                m_inputTitle.setOnTouchListener(this);
                m_inputTitle.setHintTextColor(0xFFAAAAAA);
                m_inputTitle.setTypeReturnKey(EditorInfo.IME_ACTION_GO);
                setBacground(m_inputTitle, 1);
                m_inputTitle.setPadding(NPSize.padding7,0,NPSize.padding7,0);
                row.addView(m_inputTitle, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, 0, 0, pd20, 0));
                
                // The title row is laid out but set GONE, so only the content editor takes text on
                // screen.
                row.setVisibility(View.GONE);
                break;
            case 2:
                m_inputContent = new NoteEditText(getContext());
                m_inputContent.setTextSize(16);
                m_inputContent.setBackgroundColor(0);
                m_inputContent.setOnTouchListener(this);
                m_inputContent.setOnInputHiddenListener(this);
                m_inputContent.setLineSpacing(NPSize.RegistTextSpace, 1);
                m_inputContent.setTypeReturnKey(0);
                m_inputContent.setSingleLine(false);
                m_inputContent.setGravity(Gravity.LEFT | Gravity.TOP);
                int pd = NPSize.padding10;
                int pd30 = NPSize.padding30;
                // IME_FLAG_NO_EXTRACT_UI keeps the editor in place instead of a full-screen input
                // view in landscape.
                m_inputContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                row.addView(m_inputContent, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, pd, pd, pd, 0));
                row.setPadding(0, NPSize.padding10);
                row.setBackgroundColor(0);
                
                // m_layoutView holds a bold content label and is swapped in for the editors when
                // the mode is TYPE_VIEW.
                m_layoutView = new BRLinear(getContext(), LinearLayout.VERTICAL);
                BRLabel title3 = CreateUtil.createLabel(getContext(), NPStr.ID_CONTENT, Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, NPHeader.CTextBlack);
                title3.setBold();
                m_layoutView.addView(title3, new LinearParam(LayoutParams.MATCH_PARENT, NPSize.RegistCtrlHeight, 0, pd30, 0, 0, 0));
                row.addView(m_layoutView, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
                break;
            }
            
            // The content row takes weight 1 so it fills the leftover height, while the other rows
            // use the fixed RegistRowHeight.
            if (i==2)
            {
                m_layuotRowMain.addView(row, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
            }
            else
            {
                m_layuotRowMain.addView(row, new LinearParam(LayoutParams.MATCH_PARENT, NPSize.RegistRowHeight));
            }
            
            m_popupMSG = new BRPopup(getContext(), 2);
        }

        m_labelTitle.setText(NPStr.ID_REG_TITLE);
    }
    

    /**
     * Only the TYPE_HIDE variant passes the window's visible frame (right, bottom, top) to the
     * category combo; if _window is null the Rect stays at its zero defaults.
     */
    public void setParent(Activity _activity, Window _window)
    {
        Rect rect = new Rect();
        if (_window != null)
            _window.getDecorView().getWindowVisibleDisplayFrame(rect);
        if (m_type == TYPE_HIDE)
        {
            m_comboCate.setParent(_activity, rect.right, rect.bottom, rect.top);
        }
    }

    
    @SuppressWarnings("deprecation")
    private void setBacground(View view, int index)
    {

        int imgC = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.reg_label_bg_p  : R.drawable.reg_label_bg_g;
        int imgI = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.reg_label_line_p  : R.drawable.reg_label_line_g;
        if (index == 0)
        {
            view.setBackgroundResource(imgC);
            view.setPadding(view.getPaddingLeft(), NPSize.padding10, view.getPaddingRight(), 0);
        }
        else if (index == 1)
        {
            view.setBackgroundResource(imgI);
            view.setPadding(view.getPaddingLeft(), NPSize.padding10, view.getPaddingRight(), 0);
        }
    }

    public void onResume()
    {

    }

    public void onPause()
    {

    }

    public void onDestroy()
    {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
    }
    
    /**
     * Opens an empty record for today.
     */
    public void show(String kind)
    {
        m_nTypeShow = TYPE_EDIT;
        show(CalendarUtils.getTodayYMD(), kind);
    }
    
    public void show(DateForm date, String kind)
    {
        m_nTypeShow = TYPE_EDIT;
        show(date, null, kind);
    }

    public void show(DateForm date, RegistData data, String kind)
    {
        show(date, data, kind, TYPE_EDIT);
    }

    /**
     * Entry point for all show overloads. A null data starts a new record at date; otherwise a
     * separate snapshot is built for old_data, and the repeat end date is kept so selectDate can
     * check against it.
     */
    public void show(DateForm date, RegistData data, String kind, int typeShow)
    {
        m_nTypeShow = typeShow;
        // m_nKind selects the kind-specific behaviour in setComboData, setData and complete.
        m_nKind     = NPHeader.getKind(kind);
        
        if (data == null)
        {
            m_isNew = true;
            m_dateOrigin = null;
            m_dataEnd = null;
            
            m_rData = new RegistData(date);
        }
        else
        {
            m_isNew = false;
            m_dateOrigin = new RegistData(data);
            m_dateOrigin.copy(data);
            m_dataEnd = new DateForm(data.repeatEnd);
            
            m_rData     = data;
        }
        
        // initView re-enables the controls before the modified flag is cleared, so a fresh show
        // always starts unmodified.
        initView();
        m_isModify = false;
        setVisibility(View.VISIBLE);
        // onChangeKeyboard(1) is the value also sent when the keyboard is closed by the back key;
        // onTouch sends 0.
        if (m_listenerKey != null)
            m_listenerKey.onChangeKeyboard(1);
        
        // Clears any lift left by onTouch so the panel opens centred.
        FrameParam  param = (FrameParam)m_layoutBase.getLayoutParams();
        param.bottomMargin = 0;
        m_layoutBase.setLayoutParams(param);
        
        m_labelDate.setText(CalendarUtils.getTextYMD2(m_rData.year, m_rData.month, m_rData.day));
        
        if (m_isNew)
        {
            initData();
        }
        else
        {
            setData(data);
        }
    }

    private boolean m_isNew;
    private RegistData m_dateOrigin;
    private DateForm   m_dataEnd;
    private boolean    m_isModify;
    /**
     * Reports unsaved changes for the cancel prompt: never in TYPE_VIEW, and for a new record only
     * when the title or content holds text, so touching an empty new note and cancelling does not
     * prompt.
     */
    public boolean isModify()
    {
        if (m_nTypeShow == TYPE_VIEW)
            return false;
        
        if (m_isNew)
        {
            if (m_inputTitle.length() > 0 || m_inputContent.length() > 0)
            {
                return m_isModify;
            }
            else
                return false;
        }
        return m_isModify;
    }
    
    public void hide()
    {
        setVisibility(View.GONE);
    }
    
    /**
     * Re-enables the inputs and the done button, and in TYPE_EDIT restores the combo's click and
     * background, which setData in TYPE_VIEW removes.
     */
    private void initView()
    {
        m_inputTitle.setEnabled(true);
        m_inputContent.setEnable(true);
        m_btnRegist.setVisibility(View.VISIBLE);
        int imgC = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.reg_label_bg_p : R.drawable.reg_label_bg_g;
        if (m_nTypeShow == TYPE_EDIT)
        {
            m_comboCate.setClickable(true);
            m_comboCate.setBackgroundResource(imgC);
        }
    }
    
    /**
     * Resets every control for a new record; m_nSelCate is set to -1 first so onKindChanged shows
     * the category placeholder.
     */
    private void initData()
    {
        m_nSelCate    = -1;
        
        onKindChanged();
        m_strColor = NPDataCtrl.BLACK_NULL;
        m_comboCate.setText(NPStr.ID_CATEGORY);
        m_inputTitle.setText("");
        m_inputContent.setText("");
        m_btnColor.setTextColor(NPHeader.CTextDGray);
        m_btnColor.setBackgroundColor(0);
        
        m_inputTitle.setVisibility(View.VISIBLE);
        m_inputContent.setVisibility(View.VISIBLE);
        m_layoutView.setVisibility(View.GONE);
        
    }

    private int  m_nKind;
    private int  m_nSelCate;
    public void onKindChanged()
    {
        setComboData();
    }

    /**
     * Fills the controls from an existing record. For memos the stored category is looked up in
     * the combo; for example, a category no longer in the list cannot be selected, so m_nSelCate
     * becomes -1 and the placeholder is shown.
     */
    private void setData(RegistData data)
    {
        onKindChanged();
        
        m_strColor = data.color;
        setColor(m_strColor);
        m_inputTitle.setText(m_rData.title);
        m_inputContent.setText(m_rData.content);
        switch (m_nKind)
        {
        case NPHeader.ID_KIND_MEMO:
            boolean res = false;
            // An empty category or BLACK_NULL both mean no category.
            if (m_rData.category.length() > 0 && !m_rData.category.equals(NPDataCtrl.BLACK_NULL))
            {
                res = m_comboCate.setSelectString(m_rData.category);
                if (res)
                    m_nSelCate = m_comboCate.getSelectedIndex();
            }
            if (!res)
            {
                m_nSelCate    = -1;
                m_comboCate.setText(NPStr.ID_CATEGORY);
            }
            break;
        default:
            break;
        }

        
        if (m_nTypeShow == TYPE_EDIT)
        {
            m_inputContent.setClickable(true);
            m_inputTitle.setVisibility(View.VISIBLE);
            m_inputContent.setVisibility(View.VISIBLE);
            m_layoutView.setVisibility(View.GONE);
        }
        else if (m_nTypeShow == TYPE_VIEW)
        {
            m_inputContent.setClickable(false);
            m_inputTitle.setVisibility(View.GONE);
            m_inputContent.setVisibility(View.GONE);
            m_layoutView.setVisibility(View.VISIBLE);
            switch (m_nKind)
            {
            case NPHeader.ID_KIND_MEMO:
                m_comboCate.setClickable(false);
                m_comboCate.setBackgroundColor(0);
                break;
            }
            
        }
    }
    
    /**
     * Only the memo kind loads the shared category list; the placeholder text is shown while no
     * index is selected.
     */
    public void setComboData()
    {
        switch(m_nKind)
        {
        case NPHeader.ID_KIND_MEMO:
            m_comboCate.setList(NPDataCtrl.getInstance().getCateArray());
            if (m_nSelCate < 0)
                m_comboCate.setText(NPStr.ID_CATEGORY);
            break;
        default:
            break;
        }       
    }
    
    /**
     * True while either color picker is visible, letting the host send back presses to
     * preesBackKey instead of closing the screen.
     */
    public boolean isShowOtherPicker()
    {
        boolean res = false;
        if (m_otherColorPicker != null && m_otherColorPicker.getVisibility() == View.VISIBLE)
            res = true;
        else if (m_colorPicker != null && m_colorPicker.getVisibility() == View.VISIBLE)
            res = true;
        return res;
    }
    
    /**
     * Closes the other-color picker first, then the basic picker, and hides the whole panel only
     * when neither is visible.
     */
    public void preesBackKey()
    {
        if (m_otherColorPicker != null && m_otherColorPicker.getVisibility() == View.VISIBLE)
            m_otherColorPicker.hide();
        else if (m_colorPicker != null && m_colorPicker.getVisibility() == View.VISIBLE)
            m_colorPicker.setVisibility(View.GONE);
        else
            hide();
    }
    
    /**
     * Three cases: "otherColor" opens the custom picker without changing m_strColor; a real hex
     * value is stored and painted; anything else, including empty or BLACK_NULL, clears the color.
     */
    private void setColor(String color)
    {
        if ("otherColor".equals(color))
        {
            if(m_otherColorPicker == null)
            {
                m_otherColorPicker = new OtherColorPickerView(getContext(), this);
                addView(m_otherColorPicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            m_otherColorPicker.show();
        }
        else if (color.length() > 0 && !color.equals(NPDataCtrl.BLACK_NULL))
        {
            m_strColor = "" + color;
            int rad = NPSize.padding20;
            // The six-digit value gets an "FF" prefix before conversion by BRUtil.dec, and the
            // result fills both gradient stops, giving a solid rounded swatch.
            int nColor = BRUtil.dec("FF" + color);
            // Eight equal radii of padding20, the same value for each corner entry.
            float[] radius = new float[] { rad, rad, rad, rad, rad, rad, rad, rad };
            int[] colors = new int[] { nColor, nColor };
            Drawable back = DrawUtil.getGradientRoundRectBorder(radius, colors, 0, 0);
            m_btnColor.setBackground(back);
            // White swatches keep the dark gray text so the label stays readable; every other
            // color uses white text.
            if("FFFFFF".equals(color))
                m_btnColor.setTextColor(NPHeader.CTextDGray);
            else
                m_btnColor.setTextColor(NPHeader.CTextWhite);
        }
        else 
        {
            m_strColor = NPDataCtrl.BLACK_NULL;
            m_btnColor.setTextColor(NPHeader.CTextDGray);
            m_btnColor.setBackgroundColor(0);
        }
    }
    
    /**
     * Called by the host after the calendar opened from the date label. When a repeat end date
     * exists, checkSame results of 0 and -1 reject the date with messages ID_MSG40 and ID_MSG42,
     * leaving the record unchanged.
     */
    public void selectDate(DateForm date)
    {
        if (NPHeader.isEmpty(m_dataEnd) == false)
        {
            if (date.checkSame(m_dataEnd) == 0)
            {
                new BRPopup(getContext(), NPStr.get(NPStr.ID_MSG40)).show();
                return;
            }
            else if (date.checkSame(m_dataEnd) == -1)
            {
                new BRPopup(getContext(), NPStr.get(NPStr.ID_MSG42)).show();
                return;
            }
        }
        
        m_isModify = true;
        m_labelDate.setText(CalendarUtils.getTextYMD2(date.year, date.month, date.day));
        m_rData.year = date.year;
        m_rData.month = date.month;
        m_rData.day = date.day;
    }

    /**
     * Cancel: in the TYPE_OPEN variant with unsaved changes, a popup offers save or cancel, and
     * choosing button 0 re-enters this method with ID_REGIST, so saving still goes through the
     * content check. Otherwise the panel closes unsaved.
     */
    public void onBtnClick(int id)
    {
        if (id == ID_CANCEL)
        {
            m_inputContent.hideKeyboard();
            if (isModify())
            {
                if (m_type == TYPE_OPEN)
                {
                    new BRPopup(getContext(), 3, NPStr.get(NPStr.ID_MSG37), new BRPopup.OnPopupBtnListener()
                    {
                        @Override
                        public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
                        {
                            if (_idReturn == 0)
                            {
                                onBtnClick(ID_REGIST);
                            }
                            else
                            {
                                m_listener.onCloseRegist(false, m_rData, m_isNew, m_dateOrigin);
                            }
                            return true;
                        }}).setTextButton(NPStr.ID_SAVE, NPStr.ID_CANCEL).show();
                }
                else
                {
                    m_listener.onCloseRegist(false, m_rData, m_isNew, m_dateOrigin);
                }
            }
            else
                m_listener.onCloseRegist(false, m_rData, m_isNew, m_dateOrigin);
        }
        else if (id == ID_REGIST)
        {
            // Done in view mode re-runs show in edit mode on the same record. Passing m_rData as
            // the DateForm argument compiles because RegistData is a DateForm.
            if (m_nTypeShow == TYPE_VIEW)
            {
                show(m_rData, m_rData, m_rData.kind, TYPE_EDIT);
            }  
            else if (m_nTypeShow == TYPE_EDIT)
            {
                // Only the content is required; an empty editor blocks saving with a popup in
                // TYPE_OPEN or a toast in TYPE_HIDE.
                if (m_inputContent.length() <= 0)
                {
                    if (m_type == TYPE_OPEN)
                        m_popupMSG.show(NPStr.ID_PLASES_TITLE);
                    else
                        BRPopup.showToast(getContext(), NPStr.ID_PLASES_TITLE);
                }
                else
                {
                    complete();
                }
            }
        }
    }
    @Override
    public void onBtnClick(View v)
    {
        onBtnClick(v.getId());
    }


    /**
     * Copies every control's state into m_rData before reporting saved=true. No selection becomes
     * BLACK_NULL for category, lunaDate is always BLACK_NULL, and repeatEnd is BLACK_NULL unless
     * the loaded record had an end date.
     */
    private void complete()
    {
        m_inputContent.hideKeyboard();
        m_rData.kind      = NPHeader.transKind(m_nKind);
        m_rData.category  = (m_nSelCate < 0 ? NPDataCtrl.BLACK_NULL : m_comboCate.getSelectedString());
        // The date field is derived from the year, month and day already stored on m_rData by
        // show, selectDate or onDateSet.
        m_rData.date      = CalendarUtils.getDataFromDate(m_rData);
        m_rData.title     = m_inputTitle.getString();
        m_rData.content   = m_inputContent.getString();
        m_rData.color     = m_strColor; 
        m_rData.lunaDate  = NPDataCtrl.BLACK_NULL; 
        m_rData.repeatEnd = NPHeader.isEmpty(m_dataEnd)?NPDataCtrl.BLACK_NULL : CalendarUtils.getDataFromDate(m_dataEnd);
        
        switch(m_nKind)
        {
        case NPHeader.ID_KIND_MEMO:
            
            break;
        default:
            break;
        }
        m_listener.onCloseRegist(true, m_rData, m_isNew, m_dateOrigin);
    }

    @Override
    public void onClick(View v)
    {
        // Any click marks the record modified, but the date and color actions run only in edit
        // mode.
        m_isModify = true;
        if (m_nTypeShow == TYPE_EDIT)
        {
            if (v.equals(m_labelDate))
            {
                m_inputContent.hideKeyboard();
                m_listener.onSelectForRegist(TYPE_SEL_CAL, m_rData);
            }
            else if (v.equals(m_btnColor))
            {
                if (m_colorPicker == null)
                {
                    // The picker is created on first use and added over the whole frame, then
                    // reused by toggling its visibility.
                    m_colorPicker = new ColorPicker(getContext(), this);
                    addView(m_colorPicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                m_inputContent.hideKeyboard();
                m_colorPicker.setVisibility(View.VISIBLE);
            }            
        }
    }

    /**
     * An add-button press opens category management through the host, except in the TYPE_HIDE
     * variant, which only shows a toast; any other index becomes the selected category.
     */
    @Override
    public void onSelected(BRCombo _view, int _index)
    {
        m_isModify = true;
        if (_index == BRAddCombo.CLICK_ADD_BTN)
        {
            if (_view.equals(m_comboCate))
            {
                if (m_type == TYPE_HIDE)
                    BRPopup.showToast(getContext(), NPStr.get(NPStr.ID_MSG38));
                else
                    m_listener.onSelectForRegist(TYPE_SEL_CATE, m_rData);
            }
        }
        else
        {
            m_nSelCate = _index;
        }
    }
    
    

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        m_isModify = true;
        // DatePicker months run from 0, so the pre-increment makes them 1-based; for example, 0
        // for January becomes 1, which both the label and m_rData receive.
        DateForm date = new DateForm(year, ++monthOfYear, dayOfMonth);
        // Results are accepted only from m_DatePicker's own picker.
        if (m_DatePicker == null)
        {
            return;
        }
        if (view.equals(m_DatePicker.getDatePicker()))
        {
            m_labelDate.setText(CalendarUtils.getTextYMD2(year, monthOfYear, dayOfMonth));
            m_rData.year  = year;
            m_rData.month = monthOfYear;
            m_rData.day   = dayOfMonth;
        }
    }

    /**
     * Any touch on either input marks the record modified. On ACTION_UP in the content editor, the
     * panel is lifted by RegistTouchGap, presumably to make room for the keyboard, and the host is
     * sent 0.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        m_isModify = true;
        if (v.equals(m_inputContent))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                if (m_listenerKey != null)
                    m_listenerKey.onChangeKeyboard(0);
                FrameParam param = (FrameParam)m_layoutBase.getLayoutParams();
                param.bottomMargin = NPSize.RegistTouchGap;
                m_layoutBase.setLayoutParams(param);
            }
        }
        // Returning false lets the editor still handle the touch itself, placing the cursor and
        // opening the keyboard.
        return false;
    }

    @Override
    public void onHiddenKeyboardByReturnKey(BRInput _input)
    {
        
    }

    /**
     * Undoes the lift from onTouch and tells the host 1, the same state show sets.
     */
    @Override
    public void onHiddenKeyboardByBackKey(BRInput _input)
    {
        if (m_listenerKey != null)
            m_listenerKey.onChangeKeyboard(1);
        FrameParam param = (FrameParam)m_layoutBase.getLayoutParams();
        param.bottomMargin = 0;
        m_layoutBase.setLayoutParams(param);
    }
    
    
    
    /**
     * The 0xFFFFFF mask drops alpha before formatting; for example, 0xFF3366CC becomes "3366CC",
     * which setColor then stores and paints. Both pickers are then hidden.
     */
    @Override
    public void onSelectedOtherColor(int color)
    {
        String hexColor = String.format("%06X", 0xFFFFFF & color);
        setColor(hexColor);
        m_colorPicker.setVisibility(View.GONE);
        m_otherColorPicker.hide();
    }
    
    /**
     * Forwards the basic picker's choice, which may be the "otherColor" value that opens the
     * custom picker.
     */
    @Override
    public void onSelectedColor(String color)
    {
        setColor(color);
    }
    
}
