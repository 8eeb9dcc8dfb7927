/*
 * Builds and runs a vertical Android form for editing one widget memo: date, category and
 * text-size labels, a color swatch with a transparency seek bar, a password switch, a no-modify
 * check box and a multi-line text box. The host calls show() to reset the form and fill it from a
 * RegistData, or to start empty when none is given. Taps on the labels are passed to the host
 * through OnWidgetMemoViewListener.onSelectEvent with one of the ID_CLICK_* codes, and the host
 * returns the picked value through setDate, setCategory, setColor or setTextSize. getResult() then
 * reads the labels, the seek bar, the switch and the text box back into a new RegistData. Between
 * these calls the form keeps the chosen date, the original values and a new-memo flag in fields,
 * and it stores values in view tags.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCloseLabel;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.NoteEditText;
import com.jaldalor.ggnotepad.R;

/// ==============================================================================================
/// 위젯 메모 레이아웃
public class WidgetMemoView extends BRLinear implements BRImgBtn.OnBtnClickListener, BRCloseLabel.OnCloseLabelListener, View.OnClickListener, BRSwitch.OnSwitchListener, BRCheckButton.OnCheckListener{
    /**
     * Event codes sent to onSelectEvent so the host can tell which picker to open. They are
     * consecutive from this base, so the values do not overlap.
     */
    public static final int ID_CLICK_DATE = 339920;     // 위젯 캘린더 클릭
    public static final int ID_CLICK_CATE = ID_CLICK_DATE + 1;
    public static final int ID_CLICK_REPEAT = ID_CLICK_DATE + 2;
    public static final int ID_CLICK_COLOR = ID_CLICK_DATE + 3;
    public static final int ID_CLICK_TSIZE = ID_CLICK_DATE + 4;     // 위젯 글자 크기

    private BRCloseLabel m_labelDate;   // 날짜(옵션)
    private BRCloseLabel m_labelCate;   // 카테고리
    /**
     * Its tag, not its text, holds the chosen color code. getResult reads the tag, and a null tag
     * means no color.
     */
    private BRCloseLabel m_labelColor;  // 색
    private BRLabel m_labelPW;
    /**
     * When the password feature is off, this switch is hidden and its tag keeps the record's isPW
     * value, so getResult still returns it.
     */
    private BRSwitch m_switchPW;
    private BRCheckButton m_checkNoModi;
    private BRLinear m_layoutSeek;
    private BRLabel m_labelSeek;        // 이 메모의 투명도(선택사항)
    private BRLabel m_labelSeekBot1;    // 0%
    private BRLabel m_labelSeekBot2;    // 100%
    private BRSeek m_SeekBar;           // 투명도를 결정할 Seek Bar
    private BRLabel m_labelTextSize;    // 글씨 크기

    private NoteEditText m_inputContent;        // 위젯 메모 입력란

    private View m_vBackColor;
    private BRFrame m_layoutColor;

    /**
     * The date currently chosen, or null for no date. m_dateOrigin keeps the loaded record's date
     * so a tap on the date label can restore it.
     */
    private DateForm m_date;
    private RegistData m_rDataOrigin;
    /**
     * Category of the loaded record. A tap on the category label restores it instead of opening
     * the picker.
     */
    private String m_cateOrigin;
    private DateForm m_dateOrigin;

    /**
     * Transparency percentage, 85 by default and reset to 85 on every show(). getResult reads the
     * seek bar itself, not this field.
     */
    private float m_rate = 85f;
    /**
     * True when show() got no data. It makes getResult mark the record for saving as a new memo,
     * and it makes taps on the date and category labels always open the pickers.
     */
    private boolean m_isNew = false;
    /**
     * Stays -1 for a new memo. It is copied into the result's registID so the caller can match the
     * edited record.
     */
    private long m_regIDOrigin = -1;

    private OnWidgetMemoViewListener m_listener = null;

    /// ==========================================================================================
    /// Construct
    public WidgetMemoView(Context context, OnWidgetMemoViewListener listener) {
        super(context);
        // The click handlers call the listener with no null check, so it has to be set before any
        // label is tapped.
        m_listener = listener;
        createControl();
    }

    /**************************************************************************/
    /** 입력란 객체들 생성*/
    private void createControl() {
        // Four rows are stacked in order: labels, color and password, transparency, and the text
        // box.
        setOrientation(LinearLayout.VERTICAL);

        /* 이넘 들어간거는 좌/우 padding 사이즈 */
        final int paddingX = NPSize.padding20;        //왼쪽 간격
        final int paddingInRow = NPSize.padding7;
        final int paddingDlg = NPSize.padding30;        //왼쪽 간격

        // The pink theme uses the pink label background; every other theme uses the other one.
        int nLabelBG = (NPTheme.gTheme == NPTheme.THEME_PINK) ? R.drawable.reg_label_bg_p : R.drawable.reg_label_bg_g;

        ///==============================================
        /// Row1.
        /// 0. 라벨:날짜 +       1.라벨:종류
        BRLinear row1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);

        /// 0. 날짜
        m_labelDate = new BRCloseLabel(getContext(), this);
        m_labelDate.setHint(NPStr.ID_DATE);
        m_labelDate.setBackgroundResource(nLabelBG);

        m_labelCate = new BRCloseLabel(getContext(), this);
        m_labelCate.setBackgroundResource(nLabelBG);
        m_labelCate.setHint(NPStr.ID_CATEGORY);

        m_labelTextSize = CreateUtil.createLabel(getContext(), "15", 17, 15, NPHeader.CTextBlack);
        m_labelTextSize.setBackgroundResource(nLabelBG);
        m_labelTextSize.setOnClickListener(this);


        // The date label has weight 1 and fills the width left over after the fixed-width category
        // and text-size labels.
        row1.addView(m_labelDate, new LinearParam(0, LinearParam.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, paddingX, 0, paddingX, 0));
        row1.addView(m_labelCate, new LinearParam(NPSize.WidgetMemoCateW, LinearParam.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL, 0, 0, paddingX, 0));
        row1.addView(m_labelTextSize, new LinearParam(NPSize.WidgetMemoSizeW, LinearParam.MATCH_PARENT, 0, 0, 0, paddingX, 0));

        ///==============================================
        /// Row2.
        /// 2. 색
        /*--------------------------------------------------------------------------------------------------*/
        BRLinear row2 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);  // 2.0
        // The swatch view is centered inside this frame, and the color label is laid over it at
        // full size, so the label's text is drawn on top of the swatch.
        m_layoutColor = new BRFrame(getContext());
        m_layoutColor.setBackgroundResource(nLabelBG);
        m_layoutColor.setPadding(NPSize.padding7, NPSize.padding5);

        m_labelColor = new BRCloseLabel(getContext(), this);
        m_labelColor.setHint(NPStr.ID_REG_COLOR);

        m_vBackColor = new View(getContext());

        m_labelPW = CreateUtil.createLabel(getContext(), NPStr.ID_PW_SET2, 17, 15, NPHeader.CTextBlack);
        m_switchPW = new BRSwitch(getContext(), NPSize.WidgetSetPWWidth, NPSize.WidgetSetPWHeight);
        m_switchPW.setOnSwitchListener(this);

        m_checkNoModi = new BRCheckButton(getContext(), NPStr.ID_WIDGET_NOMODI);
        m_checkNoModi.setOnCheckListener(this);
        m_checkNoModi.setCheckBoxImage(NPTheme.getImg(NPTheme.ImageID.ID_IMG_CHECK_ON), NPTheme.getImg(NPTheme.ImageID.ID_IMG_CHECK_OFF));

        m_layoutColor.addView(m_vBackColor, new FrameParam(0, 0, 0, 0, NPSize.WidgetMemoColorW, NPSize.WidgetMemoColorH, Gravity.CENTER));
        m_layoutColor.addView(m_labelColor, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);
        /*--------------------------------------------------------------------------------------------------*/
        row2.addView(m_layoutColor, new LinearParam(NPSize.WidgetMemoColayW, LinearParam.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL, paddingX, 0, 0, 0));
        row2.addView(m_labelPW, new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, 0, paddingX, paddingInRow, 0, 0));

        row2.addView(m_switchPW, new LinearParam(NPSize.WidgetSetPWWidth, NPSize.WidgetSetPWHeight, 0, Gravity.CENTER_VERTICAL, paddingX, paddingInRow, 0, 0));
        // Width 0 with weight 10 lets the no-modify check box take the rest of row 2.
        row2.addView(m_checkNoModi, new LinearParam(0, NPSize.WidgetSetPWHeight, 10, Gravity.CENTER_VERTICAL, paddingX, paddingInRow, 0, 0));

        ///==============================================
        /// Seekbar
        m_layoutSeek = new BRLinear(getContext(), LinearLayout.HORIZONTAL);

        m_labelSeek = CreateUtil.createLabel(getContext(), NPStr.ID_TRANSPARENCY, 17, 16, NPHeader.CTextBlack);
        m_SeekBar = new BRSeek(getContext());
        BRLinear seekall = new BRLinear(getContext(), LinearLayout.VERTICAL);
        LinearLayout rowSeekbot = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_labelSeekBot1 = CreateUtil.createLabel(getContext(), NPStr.ID_PERCENT_0, 19, 14, NPHeader.CTextDLGray);
        m_labelSeekBot2 = CreateUtil.createLabel(getContext(), NPStr.ID_PERCENT_100, 21, 14, NPHeader.CTextDLGray);

        // In the seek row the title wraps its text and the column beside it takes the rest of the
        // width. In that column the seek bar fills the height above a fixed-height row where the
        // 0% and 100% labels share the width equally.
        LinearParam lpST = new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, 0, 0, paddingDlg, 0, paddingInRow, 0);
        LinearParam lpSL = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 0, paddingInRow, 0);
        LinearParam lpS = new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 0, 0, 0, paddingInRow, 0);
        LinearParam lpSB = new LinearParam(LinearParam.MATCH_PARENT, NPSize.WidgetSeekTHeight, 0, 0, 0);
        LinearParam lpSB1 = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 0, 0, 0);
        LinearParam lpSB2 = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 0, 0, 0);

        m_layoutSeek.addView(m_labelSeek, lpST);
        m_layoutSeek.addView(seekall, lpSL);
        seekall.addView(m_SeekBar, lpS);
        seekall.addView(rowSeekbot, lpSB);
        rowSeekbot.addView(m_labelSeekBot1, lpSB1);
        rowSeekbot.addView(m_labelSeekBot2, lpSB2);

        m_layoutSeek.setPadding(0, NPSize.padding30, 0, 0);

        // The seek bar starts at the default of 85.
        m_SeekBar.setSeek(m_rate);
        m_SeekBar.setOnSeekListener(new BRSeek.OnSeekListener() {
            @Override
            public void onSeekEnded(BRSeek v, float fRate) {
                m_rate = fRate;
            }
        });

        ///==============================================
        /// Edit text
        BRLinear rowEdit = new BRLinear(getContext(), LinearLayout.HORIZONTAL);

        int skinColor = NPHeader.ColorLine_p;
        if (NPTheme.gTheme != NPTheme.THEME_PINK) {
            skinColor = NPHeader.ColorLine_g;
        }
        rowEdit.setBackground(DrawUtil.getRectBorder(0, skinColor, 1));
        rowEdit.setPadding(paddingInRow);

        //입력란 생성
        m_inputContent = new NoteEditText(getContext());

        m_inputContent.setTextSize(16);
        m_inputContent.setBackgroundColor(Color.TRANSPARENT);
        m_inputContent.setLineSpacing(NPSize.RegistTextSpace, 1);
        m_inputContent.setTypeReturnKey(0);
        m_inputContent.setSingleLine(false);
        m_inputContent.setGravity(Gravity.TOP | Gravity.LEFT);

        int paddingIn = NPSize.padding10;
        int paddingPopup = NPSize.padding30;

        // Keeps the keyboard from switching to the full-screen extract editor, so the text is
        // still edited in this layout in landscape.
        m_inputContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        rowEdit.addView(m_inputContent, new LinearParam(0, LinearParam.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, paddingIn, paddingIn, paddingIn, 0));

        rowEdit.setPadding(0, NPSize.padding10);
        rowEdit.setBackgroundColor(Color.TRANSPARENT);
        ///==============================================
        // 줄 생성
        addView(row1, new LinearParam(LinearParam.MATCH_PARENT, NPSize.RegistRowHeight));
        addView(row2, new LinearParam(LinearParam.MATCH_PARENT, NPSize.RegistRowHeight));
        addView(m_layoutSeek, new LinearParam(LinearParam.MATCH_PARENT, NPSize.WidgetMemoTH));
        // Height 0 with weight 1 gives the text box all the vertical space the three fixed-height
        // rows leave.
        addView(rowEdit, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, paddingX, paddingX, paddingX, paddingX));

    }

    public void show(RegistData rData) {
        // Same as show(rData, false).
        show(rData, false);
    }

    /**************************************************************************/
    /** 화면에 보이게 한다.*/
    public void show(RegistData rData, boolean isSelectWidget) {
        // Every field and view is cleared first, so nothing from the memo shown before is left,
        // and only then is rData applied.
        setVisibility(View.VISIBLE);
        m_labelDate.setText("");
        m_labelCate.setText("");

        m_labelColor.setText("");
        m_vBackColor.setBackgroundColor(Color.TRANSPARENT);
        m_labelColor.setTag(null);
        m_inputContent.setText("");
        // The transparency row stays hidden until a color is set, because it belongs to the color.
        m_layoutSeek.setVisibility(INVISIBLE);
        m_rate = 85.0f;
        m_SeekBar.setSeek(m_rate);
        m_date = null;
        m_dateOrigin = null;
        m_cateOrigin = null;
        m_rDataOrigin = null;
        m_regIDOrigin = -1;
        // 비밀번호 사용여부 표시
        if (NPDataCtrl.getPFC(getContext()).getBoolean(NPDataCtrl.KEY_SWIDTH_PW, false)) {
            // The password setting is on, so the switch is shown and starts from the record's
            // isPW, or off for a new memo. Its tag is cleared because getResult reads the switch
            // itself.
            m_labelPW.setVisibility(VISIBLE);
            m_switchPW.setVisibility(VISIBLE);

            m_switchPW.setSwitch(rData == null ? false : rData.isPW);
            m_switchPW.setTag(null);
        } else {
            // The setting is off, so the switch is hidden and its tag keeps the record's isPW as a
            // Boolean for getResult to return unchanged.
            m_labelPW.setVisibility(GONE);
            m_switchPW.setVisibility(GONE);
            m_switchPW.setTag(rData == null ? false : rData.isPW);
        }

        ///==============================================
        /// Data 세팅
        ///==============================================
        if (rData == null) {     //데이터가 없을 때, 빈 값으로 출력
            m_isNew = true;

            m_labelDate.setHint(NPStr.ID_DATE);
            m_labelCate.setHint(NPStr.ID_CATEGORY);
            m_labelColor.setHint(NPStr.ID_REG_COLOR);
            m_labelTextSize.setText("15");
            m_checkNoModi.setCheck(false);
        } else {
            m_isNew = false;
            // A year above 1900 counts as a real date. For example, a year of 0 leaves m_date
            // null, so the label shows only its hint.
            if (rData.year > 1900) {       //날짜정보가 있으면 표시

                m_date = new DateForm(rData);
                m_dateOrigin = new DateForm(rData);

                m_labelDate.setText(CalendarUtils.getTextYMD2(rData.year, rData.month, rData.day));

            }

            m_regIDOrigin = rData.registID;
            // For a loaded record the hint shows that an empty date will not be displayed.
            m_labelDate.setHint(NPStr.ID_DATE +" "+ NPStr.ID_NODISPLAY);

            if (!NPHeader.isEmpty(rData.category)) {       //카테고리값이 있으면 표시
                m_labelCate.setText(rData.category);
                m_cateOrigin = rData.category;
            }
            m_labelCate.setHint(NPStr.ID_CATEGORY+" "+NPStr.ID_NODISPLAY);

            // A color turns on the transparency row. A stored transparency of -1 means unset and
            // keeps the default of 85; any other value sets both m_rate and the seek bar.
            if (!NPHeader.isEmpty(rData.color)) {       //색상값이 있으면 표시
                setColor(rData.color);
                m_layoutSeek.setVisibility(VISIBLE);
                if (rData.transparency > -1) {
                    m_rate = rData.transparency;
                    m_SeekBar.setSeek(rData.transparency);
                }
            }
            if (!NPHeader.isEmpty(rData.textSize)) {       //글씨크기가 있으면 표시
                m_labelTextSize.setText(rData.textSize);
            } else {
                m_labelTextSize.setText("15");
            }
            // Title and content are joined in one text box. For example, title "Shop" and content
            // "milk" give "Shop\nmilk". getResult writes the whole text back into content and sets
            // no title.
            String memo = "";
            if (!NPHeader.isEmpty(rData.title)) {
                memo = rData.title + "\n";
            }
            if (!NPHeader.isEmpty(rData.content)) {         //위젯메모내용이 있으면 표시
                memo += rData.content;
            }
            m_inputContent.setText(memo);
            m_checkNoModi.setCheck(rData.isNoModi);
        }

    }

    /**
     * Needed by the button interface; nothing is done here.
     */
    @Override
    public void onBtnClick(View view) {
    }

    @Override
    public String getCloseLabelSetText(BRCloseLabel blabel) {
        return null;
    }

    /// ==========================================================================================
    /// 닫힘 버튼(X)를 눌렀다.
    @Override
    public void onClosedLabel(BRCloseLabel blabel, boolean isOpen) {
        // Only the closing event clears state. Closing the date label drops m_date, and closing
        // the color label removes the tag and the swatch and hides the seek row. The category has
        // no case here because getResult reads its label text.
        if (!isOpen) {
            if (blabel.equals(m_labelDate)) {
                m_date = null;
            } else if (blabel.equals(m_labelColor)) {
                m_labelColor.setTag(null);
                m_vBackColor.setBackgroundColor(Color.TRANSPARENT);
                m_layoutSeek.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onClickCloseLabel(BRCloseLabel blabel) {
        // For a loaded record that had a date, a tap restores that date and the picker does not
        // open. Otherwise the host is asked to open the date picker with the current m_date, which
        // may be null, and the keyboard is hidden.
        if (blabel.equals(m_labelDate)) {
            if (!m_isNew && m_dateOrigin!=null) {
                m_date = new DateForm(m_dateOrigin);
                m_labelDate.setText(CalendarUtils.getTextYMD2(m_date.year, m_date.month, m_date.day));
            } else {
                m_listener.onSelectEvent(ID_CLICK_DATE, m_date);
                m_inputContent.hideKeyboard();
            }
        } else if (blabel.equals(m_labelCate)) {
            // The category picker opens for a new memo or a record with no category. Otherwise the
            // original category is put back.
            if(m_isNew || NPHeader.isEmpty(m_cateOrigin)) {
                m_listener.onSelectEvent(ID_CLICK_CATE, null);
                m_inputContent.hideKeyboard();
            } else {
                m_labelCate.setText(m_cateOrigin);
            }
        } else if (blabel.equals(m_labelColor)) {
            // The color picker always opens. The host answers through setColor.
            m_listener.onSelectEvent(ID_CLICK_COLOR, null);
            m_inputContent.hideKeyboard();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the text-size label registers this listener here. The host answers through
        // setTextSize.
        if (v.equals(m_labelTextSize)) {
            m_listener.onSelectEvent(ID_CLICK_TSIZE, null);
            m_inputContent.hideKeyboard();
        }
    }

    /**
     * The host handles picker requests and provides the Activity that the no-modify popup is shown
     * on.
     */
    public interface OnWidgetMemoViewListener {
        void onSelectEvent(int itemID, DateForm date);
        Activity getActivity();
    }

    /// ==========================================================================================
    /// 날짜를 설정한다.
    public void setDate(DateForm date) {
        // A DateForm is built from the picked date and shown as year-month-day text. After this,
        // getResult returns that date.
        m_date = new DateForm(date);
        m_labelDate.setText(CalendarUtils.getTextYMD2(m_date.year, m_date.month, m_date.day));
    }

    /// ==========================================================================================
    /// 카테고리를 설정한다.
    public void setCategory(String str) {
        // getResult reads this label text, so this becomes the saved category. An empty string
        // means no category.
        m_labelCate.setText(str);
    }

    /// ==========================================================================================
    /// 글씨 크기를 설정한다.
    public void setTextSize(String str) {
        // The string is saved as it is in RegistData.textSize, for example "15".
        m_labelTextSize.setText(str);
    }

    /// ==========================================================================================
    /// 색상을 설정한다.
    public void setColor(String sID) {
        // An empty code or NPDataCtrl.BLACK_NULL counts as no color and goes to the reset branch
        // below.
        if (sID.length() > 0 && !sID.equals(NPDataCtrl.BLACK_NULL)) {
            m_labelColor.setTag(sID);
            m_labelColor.setText(NPStr.ID_REG_COLOR);
            final int r = NPSize.padding20;
            // The code gets the prefix "FF" before BRUtil.dec turns it into the int color for the
            // swatch.
            int color = BRUtil.dec("FF" + sID);
            float[] radius = new float[]{r, r, r, r, r, r, r, r};

            // Using the same color for both ends of the gradient gives a solid rounded swatch.
            int[] themeColor = new int[]{color, color};

            Drawable shape = DrawUtil.getGradientRoundRectBorder(radius, themeColor, 0, 0);
            m_vBackColor.setBackground(shape);

            m_layoutSeek.setVisibility(VISIBLE);
            // A white swatch gets dark gray label text, and any other color gets white text.
            if("FFFFFF".equals(sID)){
                m_labelColor.setTextColor(NPHeader.CTextDGray);
            } else {
                m_labelColor.setTextColor(NPHeader.CTextWhite);
            }

        } else {
            // Resets the color the same way closing the color label does, and also clears the text
            // and sets the text color back to gray.
            m_labelColor.setTextColor(NPHeader.CTextDGray);
            m_vBackColor.setBackgroundColor(Color.TRANSPARENT);
            m_labelColor.setText("");
            m_labelColor.setTag(null);
            m_layoutSeek.setVisibility(INVISIBLE);
        }
    }

    /// ==========================================================================================
    /// 저장할때 반환
    public RegistData getResult() {

        // Only the fields set below are filled in. Anything else keeps the default value of a new
        // RegistData.
        RegistData rData = new RegistData();
        rData.registID = m_regIDOrigin;

        // With no date, year, month and day keep their defaults. When that result is shown again,
        // the year is not above 1900, so no date appears.
        if (m_date != null) {
            rData.year = m_date.year;
            rData.month = m_date.month;
            rData.day = m_date.day;
        }
        // The category is taken only when the label text is not empty.
        if (!NPHeader.isEmpty(m_labelCate.getText())) {
            rData.category = m_labelCate.getText();
        }
        if (m_labelColor.getTag() != null) {
            rData.color = (String) m_labelColor.getTag();
        }
        rData.textSize = m_labelTextSize.getText().toString();
        // The seek rate is cut to an int. For example, 85.7 is stored as 85.
        rData.transparency = (int) m_SeekBar.getSeekRate();
        rData.content = m_inputContent.getString();
        // 위젯 비밀번호 사용 여부 세팅
        if (m_switchPW.getVisibility() == VISIBLE) {
            rData.isPW = m_switchPW.isSwitch();
        } else {
            rData.isPW = (boolean) m_switchPW.getTag();
        }
        rData.isNoModi = m_checkNoModi.isCheck();

        // Only a memo started with no data is marked with isSavaMemo.
        if (m_isNew == true) {       //새메모작성시
            rData.isSavaMemo = true;
        }
        return rData;
    }

    /**
     * Switch changes are not tracked here; getResult reads the switch state when the memo is
     * saved.
     */
    @Override
    public void onSwitchChanged(BRSwitch aSwitch, boolean bChecked) {

    }

    public String getMemoText() {
        // Returns the same text that getResult puts in content.
        return m_inputContent.getString();
    }

    @Override
    public void onCheck(BRCheckButton checkButton, boolean isCheck) {
        // Checking no-modify shows an informational popup on the host's Activity. Unchecking shows
        // nothing.
        if (isCheck) {
            BRPopup ppop = new BRPopup(getContext(), NPStr.get(NPStr.ID_MSG51));
            ppop.show(m_listener.getActivity());
        }
    }
}
