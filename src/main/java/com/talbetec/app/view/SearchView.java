/*
 * Shows the app's list of saved entries in one of two modes: a main list with category, sort and
 * expand controls, and a search screen with a date range, a category and a keyword box. Each
 * change of mode, date, category, sort or keyword ends in refresh(), which calls makeListData() to
 * rebuild m_arrData from NPDataCtrl. The list view then redraws its cells from m_arrData through
 * getView(). Taps are not handled here: they are passed to the OnSearchListener as a code plus a
 * date or record. Date choices come back through onCalendarSelected(), and picker choices come
 * back through onCateSelected().
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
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
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as its own click, key and picker listener and as the list's cell provider, so every
 * callback tells its sources apart by comparing the view or by checking which picker is visible.
 */
public class SearchView extends BRFrame implements BRImgBtn.OnBtnClickListener, BRListView.onListGetViewListener, View.OnClickListener, CatePicker.OnCatePickerListener, View.OnKeyListener
{
    /**
     * Screen modes kept in m_type. TYPE_ALL and TYPE_SEARCH are also sent to the listener as the
     * codes for a cell tap and a share tap.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_SEARCH_WIDGET = 2;

    /**
     * Event codes sent to the listener for the header and date buttons. They are kept apart from
     * the mode values 0 to 2, so one int argument can carry either kind.
     */
    public static final int TYPE_CAL_START = 45632;
    public static final int TYPE_CAL_END = 45633;
    public static final int TYPE_CAL_MENU = 45634;
    public static final int TYPE_CAL_REGIST = 45635;
    public static final int TYPE_CAL_CLOSE = 45636;


    public interface OnSearchListener
    {
        /**
         * nType is a mode or TYPE_CAL_ code. date is the current range date for the date buttons,
         * the tapped record for cells, and null for the header buttons.
         */
        public void onSelectSearchView(int nType, DateForm date);
    }
    private OnSearchListener m_listener;
    /**
     * The current mode, set only by changeType. makeListData, getView and isPossibleBackKey all
     * branch on it.
     */
    private int m_type;

    private BRLinear m_layoutBase, m_layoutTop, m_layoutRow0, m_layoutRow0_1, m_layoutRow1;
    private BRImgBtn m_btnMenu, m_btnRegist, m_btnCancle;
    private BRLabel m_labelTitle;

    private BRButton m_btnCalStart, m_btnCalEnd, m_btnCategory, m_btnSort, m_btnCategory2;
    private BRButton m_btnSearch, m_btnExtend;
    private BRInput m_inputSearch;

    /**
     * Whether cells use the expanded layout. It is saved in preferences in the main mode and
     * forced to false in search modes.
     */
    private boolean m_isExtend = false;
    /**
     * Set only when the search button or Enter is pressed, not while typing, and cleared on every
     * mode change and by show().
     */
    private String m_keyword = "";
    private BRListView m_listView;
    private BRLabel m_labelEmpty;

    /**
     * The search date range. onCalendarSelected keeps them so the start never passes the end.
     */
    private DateForm m_dateS, m_dateE;
    /**
     * Two overlay pickers of the same class, created on first use. onCateSelected tells them apart
     * by which one is visible.
     */
    private CatePicker m_catePicker, m_sortPicker;
    /**
     * The records from NPDataCtrl with duplicate regist ids dropped, before any category or
     * keyword filter.
     */
    private ArrayList<RegistData> m_arrDataAll = new ArrayList<RegistData>();
    /**
     * The filtered, sorted copies that back the list. getView indexes into it, so the list size
     * set in refresh must match its size.
     */
    private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();
    /**
     * The sort choice 0 to 3. It indexes NPStr.gArrTextSort and selects one of the four sort
     * branches in makeListData.
     */
    private int m_typeSort;


    /**
     * Builds the whole view at once. createControl ends in changeType(TYPE_ALL), so the entries
     * are already loaded when the constructor returns.
     */
    public SearchView(Context context, OnSearchListener listener)
    {
        super(context);

        m_listener = listener;
        createControl();
    }
    /**
     * Stacks, from top to bottom: the header bar, the date and category row, the keyword row, the
     * main-mode row, a divider, then the list and its empty label. changeType later shows only the
     * rows that fit the mode.
     */
    private void createControl()
    {
        setClickable(true);


        m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutBase.setBackgroundColor(0xFFFFFFFF);
        addView(m_layoutBase, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        int keyL = NPSize.padding15;
        int keyR = NPSize.padding15;
        int keyP = NPSize.padding10;

        int color_bg, color_line, color_text, image;
        Drawable drawTop;

        // Each colour and image below is chosen by the current NPTheme at build time, so a later
        // theme change is not picked up by this view.
        color_line = NPTheme.gTheme == NPTheme.THEME_PINK ? NPHeader.ColorLine_p : NPHeader.ColorLine_g;

        color_bg = NPTheme.gTheme == NPTheme.THEME_PINK ? NPHeader.ColorTopBG_p : NPHeader.ColorTopBG_g;
        drawTop = DrawUtil.getRectBorder(color_bg, color_line, NPSize.HeaderLineSize, 8);

        m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutTop.setBackground(drawTop);
        m_layoutBase.addView(m_layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, NPSize.CommontTopHeight));



        LinearParam param_btn = new LinearParam(NPSize.SizeBtnWidth, NPSize.SizeBtnWidth, 0, Gravity.CENTER_VERTICAL, NPSize.padding5, 0, 0, 0);
        LinearParam param_title = new LinearParam(0, LinearParam.MATCH_PARENT, 130, 0, 0, 0 , 0);
        LinearParam param_right = new LinearParam(NPSize.SizeBtnWidth, NPSize.SizeBtnWidth, 0, Gravity.CENTER_VERTICAL, 0, 0, NPSize.padding5, 0);
        LinearParam param_cancle = new LinearParam(NPSize.SizeBtnWidth, NPSize.SizeBtnWidth, 0, Gravity.CENTER_VERTICAL, 0, 0, NPSize.padding5, 0);


        color_text = NPTheme.gTheme == NPTheme.THEME_PINK ? NPHeader.CTextTitle_p : NPHeader.CTextTitle_g;

        int srcMenu = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.img_menu_p : R.drawable.img_menu_g;
        int srcPlus = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.img_pen_p : R.drawable.img_pen_g;
        int srcBtn = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g;

        int srcCancle = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g;

        m_btnMenu = new BRImgBtn(getContext(), 0, srcMenu, BRSizeDefine.BtnImgSize2, this);
        m_btnRegist = new BRImgBtn(getContext(), srcBtn, srcPlus, this);

        m_labelTitle = CreateUtil.createLabel(getContext(), NPStr.ID_ALL_SEARCH, Gravity.CENTER, 20, color_text);


        m_btnCancle = new BRImgBtn(getContext(), srcBtn, srcCancle, this);

        // Menu and cancel are both added to the left slot. changeType makes one visible and sets
        // the other to GONE, so only one takes space.
        m_layoutTop.addView(m_btnMenu, param_btn);
        m_layoutTop.addView(m_btnCancle, param_cancle);
        m_layoutTop.addView(m_labelTitle, param_title);
        m_layoutTop.addView(m_btnRegist, param_right);


        // Search-mode row with the start date, the end date and the category button. The dates
        // show as labels set by setDateText.
        m_layoutRow0 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutBase.addView(m_layoutRow0, new LinearParam(LayoutParams.MATCH_PARENT, NPSize.SearchCtrlHeight, 0, 0, keyP, 0, 0));


        m_btnCalStart = CreateUtil.createButton(getContext(), "", 0, Gravity.CENTER, 13, NPHeader.CTextWhite, this);

        BRLabel labelWave = CreateUtil.createLabel(getContext(), "~", Gravity.CENTER, 12, NPHeader.CTextDGray);
        m_btnCalEnd = CreateUtil.createButton(getContext(), "", 0, Gravity.CENTER, 13, NPHeader.CTextWhite, this);

        BRLabel labelLine = CreateUtil.createLabel(getContext(), "|", Gravity.CENTER, 12, NPHeader.CTextDGray);
        m_btnCategory = CreateUtil.createButton(getContext(), "", 0, Gravity.CENTER, 13, NPHeader.CTextWhite, this);

        m_btnCalStart.setBackground(DrawUtil.getRoundRectFill(NPSize.padding30, 0xFFAAAAAA));
        m_btnCalEnd.setBackground(DrawUtil.getRoundRectFill(NPSize.padding30, 0xFFAAAAAA));
        m_btnCategory.setBackground(DrawUtil.getRoundRectFill(NPSize.padding30, 0xFFAAAAAA));

        m_layoutRow0.addView(m_btnCalStart, new LinearParam(NPSize.SearchBtnCal, NPSize.SearchBtnHeight, 0, 0, keyL, 0, 0, 0));
        m_layoutRow0.addView(labelWave, new LinearParam(LayoutParams.WRAP_CONTENT, NPSize.SearchBtnHeight, 0, 0, keyP, 0, keyP, 0));
        m_layoutRow0.addView(m_btnCalEnd, new LinearParam(NPSize.SearchBtnCal, NPSize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));
        m_layoutRow0.addView(labelLine, new LinearParam(LayoutParams.WRAP_CONTENT, NPSize.SearchBtnHeight, 0, 0, keyP, 0, keyP, 0));
        m_layoutRow0.addView(m_btnCategory, new LinearParam(NPSize.SearchBtnCate, NPSize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));


        // Search-mode keyword row. The input and the magnifier button both lead to
        // onClick(m_btnSearch).
        m_layoutRow1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutBase.addView(m_layoutRow1, LayoutParams.MATCH_PARENT, NPSize.SearchCtrlHeight);

        m_inputSearch = CreateUtil.createInput(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, NPHeader.CTextBlack);
        m_inputSearch.setHint(NPStr.ID_SEARCH_HINT);
        m_inputSearch.setHintTextColor(NPHeader.CTextLGray);
        m_inputSearch.setBackgroundResource(R.drawable.input_g2);
        m_inputSearch.setPadding(NPSize.padding10, 0, 0, 0);
        // The keyboard's action key shows as Search. The key listener catches Enter so that it
        // runs the search.
        m_inputSearch.setTypeReturnKey(EditorInfo.IME_ACTION_SEARCH);
        m_inputSearch.setOnKeyListener(this);

        image = R.drawable.img_search_g;
        m_btnSearch = CreateUtil.createButton(getContext(), image, this);

        m_layoutRow1.addView(m_inputSearch, new LinearParam(0, NPSize.SearchBtnHeight, 1, Gravity.CENTER_VERTICAL, keyL, 0, keyP, 0));
        m_layoutRow1.addView(m_btnSearch, new LinearParam(NPSize.WidgetSeekHeight, NPSize.WidgetSeekHeight, 0, Gravity.CENTER_VERTICAL, keyP, 0, keyR, 0));


        // Main-mode row with its own category button, separate from m_btnCategory, plus the sort
        // and expand buttons. makeListData reads whichever category label belongs to the mode.
        m_layoutRow0_1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutBase.addView(m_layoutRow0_1, LayoutParams.MATCH_PARENT, NPSize.SearchRowHeight);

        m_btnCategory2 = CreateUtil.createButton(getContext(), "", 0, Gravity.CENTER, 15, NPTheme.getColor(NPTheme.ColorID.ID_COLOR_TEXT_TITLE), this);
        m_btnSort = CreateUtil.createButton(getContext(), "", 0, Gravity.CENTER, 15, NPTheme.getColor(NPTheme.ColorID.ID_COLOR_TEXT_TITLE), this);
        m_btnExtend = CreateUtil.createButton(getContext(), 0, this);

        m_btnCategory2.setBackImageForBug(NPTheme.getImg(NPTheme.ImageID.ID_IMG_COMBO_MENU));
        m_btnSort.setBackImageForBug(NPTheme.getImg(NPTheme.ImageID.ID_IMG_COMBO_MENU));

        m_btnCategory2.setPadding(0, 0, NPSize.padding25, 0);
        m_btnSort.setPadding(0, 0, NPSize.padding25, 0);


        m_layoutRow0_1.addView(m_btnCategory2, new LinearParam(NPSize.SearchBtnCate2, LayoutParams.MATCH_PARENT, 0, 0, 0, 0, 0, 0));
        m_layoutRow0_1.addView(CreateUtil.createLineView(getContext(), false, 2, Color.LTGRAY));
        m_layoutRow0_1.addView(m_btnSort, new LinearParam(NPSize.SearchBtnSort, LayoutParams.MATCH_PARENT, 0, 0, 0, 0, 0, 0));
        m_layoutRow0_1.addView(CreateUtil.createLineView(getContext(), false, 2, Color.LTGRAY));
        m_layoutRow0_1.addView(CreateUtil.createDummyView(getContext(), false, 1));
        m_layoutRow0_1.addView(m_btnExtend, new LinearParam(NPSize.SearchRowHeight, NPSize.SearchRowHeight, 0, 0, 0, 0, 0, 0));


        m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, 2, Color.LTGRAY));

        // Passing this makes getView here the source of every cell.
        m_listView = new BRListView(getContext(), this);

        m_labelEmpty = CreateUtil.createLabel(getContext(), NPStr.ID_EMPTY_KEYWORD, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 16, NPHeader.CTextDGray);
        m_labelEmpty.setPadding(0, NPSize.padding40, 0, 0);
        m_labelEmpty.setTypeLabelLen(0);
        m_labelEmpty.setVisibility(View.GONE);
        m_labelEmpty.setLineSpacing(NPSize.padding10, 1f);

        // The list and the empty label share the remaining height. refresh keeps exactly one of
        // them visible.
        m_layoutBase.addView(m_listView, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
        m_layoutBase.addView(m_labelEmpty, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));


        // Copies: picking a range moves these dates, and the stored data range must stay as it is.
        m_dateS = new DateForm(NPDataCtrl.getInstance().getStartData());
        m_dateE = new DateForm(NPDataCtrl.getInstance().getEndData());

        // A year of -1 means no range was stored, so that end falls back to today.
        if(m_dateS.year == -1)
            m_dateS = CalendarUtils.getTodayYMD();

        if(m_dateE.year == -1)
            m_dateE = CalendarUtils.getTodayYMD();

        if(m_catePicker != null)
            m_catePicker.setVisibility(View.GONE);

        // Both labels must hold the all-categories text before changeType runs, because its
        // refresh reads them as the category filter and uses that text to pick the empty message.
        m_btnCategory.setText(NPStr.ID_ALL_CATE);
        m_btnCategory2.setText(NPStr.ID_ALL_CATE);
        changeType(TYPE_ALL);
    }

    /**
     * Reopens the view, closes the category picker, and clears the keyword and the search-mode
     * category, so the list is rebuilt unfiltered by those two for the current mode and dates.
     */
    public void show()
    {
        setVisibility(View.VISIBLE);
        if(m_catePicker != null)
            m_catePicker.setVisibility(View.GONE);

        m_keyword = "";
        m_btnCategory.setText(NPStr.ID_ALL_CATE);

        setDateText();

        refresh();
    }

    /**
     * Switches between the main mode and the search modes by showing or hiding rows and header
     * buttons and resetting the keyword, then rebuilds the list for the new mode.
     */
    public void changeType(int type)
    {
        m_type = type;

        if(type == TYPE_ALL)
        {
            // Sort and expand choices are restored from preferences, defaulting to 0 and false,
            // each time the main mode is entered.
            m_typeSort = NPDataCtrl.getPFC().getInt(NPDataCtrl.KEY_TEXT_SORT, 0);
            m_isExtend = NPDataCtrl.getPFC().getBoolean(NPDataCtrl.KEY_LIST_EXPEND, false);

            if(m_isExtend)
                m_btnExtend.setBackgroundResource(NPTheme.getImg(NPTheme.ImageID.ID_IMG_LIST_EXPEND));
            else
                m_btnExtend.setBackgroundResource(NPTheme.getImg(NPTheme.ImageID.ID_IMG_LIST_NORMAL));

            // Clamped because the stored value indexes gArrTextSort two lines below. For example,
            // a stored 7 becomes 0.
            if(m_typeSort < 0 || m_typeSort > 3)
                m_typeSort = 0;

            m_keyword = "";
            m_labelEmpty.setText(NPStr.ID_EMPTY_KEYWORD_ALL);
            m_btnSort.setText(NPStr.gArrTextSort[m_typeSort]);

            m_btnRegist.setVisibility(View.VISIBLE);
            m_btnMenu.setVisibility(View.VISIBLE);
            m_btnCancle.setVisibility(View.GONE);
            m_layoutRow0.setVisibility(View.GONE);
            m_layoutRow1.setVisibility(View.GONE);
            m_layoutRow0_1.setVisibility(View.VISIBLE);
            m_labelTitle.setText(NPStr.ID_APPNAME);
        }
        else if(type == TYPE_SEARCH || type == TYPE_SEARCH_WIDGET)
        {
            // Search results always use the normal cell layout. The saved expand setting is not
            // changed here, and it is read again when TYPE_ALL returns.
            m_isExtend = false;

            m_labelEmpty.setText(NPStr.ID_EMPTY_KEYWORD);
            m_btnMenu.setVisibility(View.GONE);
            m_btnCancle.setVisibility(View.VISIBLE);
            m_labelTitle.setText(NPStr.ID_ALL_SEARCH);

            m_keyword = "";
            m_inputSearch.setText("");

            m_layoutRow0.setVisibility(View.VISIBLE);
            m_layoutRow1.setVisibility(View.VISIBLE);
            m_layoutRow0_1.setVisibility(View.GONE);
            setDateText();

            // INVISIBLE rather than GONE, so the title keeps its position in the header.
            if(type == TYPE_SEARCH_WIDGET)
                m_btnRegist.setVisibility(View.INVISIBLE);
        }
        // Runs in every case, including an unknown type, which only changes m_type.
        refresh();
    }

    /**
     * Returns false when this view used the back press itself, by closing a picker or leaving
     * search mode. Returns true when the caller may handle it. Open pickers are closed first, in
     * the order category, then sort.
     */
    public boolean isPossibleBackKey()
    {
        if(m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE)
        {
            m_catePicker.setVisibility(View.GONE);
            return false;
        }
        else if(m_sortPicker != null && m_sortPicker.getVisibility() == View.VISIBLE)
        {
            m_sortPicker.setVisibility(View.GONE);
            return false;
        }
        else if(m_type == TYPE_SEARCH)   //서브 현재 페이지 => 메인
        {
            changeType(TYPE_ALL);
            return false;
        }
        else if(m_type == TYPE_SEARCH_WIDGET)   //서브 현재 페이지
        {
            return true;
        }
        return true;
    }

    /**
     * Rebuilds m_arrData and then shows either the list or the empty message.
     */
    public void refresh()
    {
        makeListData();

        if(m_arrData.size() <= 0)
        {
            m_labelEmpty.setVisibility(View.VISIBLE);
            m_listView.setVisibility(View.GONE);

            // Only the main mode picks its empty text here. The search modes keep the text set in
            // changeType.
            if(m_type == TYPE_ALL)
            {
                String sCate = m_btnCategory2.getText().toString();
                if(sCate.equals(NPStr.ID_ALL_CATE))
                    m_labelEmpty.setText(NPStr.ID_EMPTY_KEYWORD_ALL);
                else
                    m_labelEmpty.setText(NPStr.ID_EMPTY_KEYWORD_1);
            }
        }
        else
        {
            m_labelEmpty.setVisibility(View.GONE);
            m_listView.setVisibility(View.VISIBLE);

            // The count must be set before the notify, because getView indexes m_arrData up to
            // this size.
            m_listView.setSize(m_arrData.size());
            m_listView.notifyDataSetChanged();
        }
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }

    /**
     * Writes both range dates onto their buttons. It must be called after any change to m_dateS or
     * m_dateE.
     */
    private void setDateText()
    {
        String sSet = CalendarUtils.getTextYMD2(m_dateS.year, m_dateS.month, m_dateS.day);
        m_btnCalStart.setText(sSet);
        sSet = CalendarUtils.getTextYMD2(m_dateE.year, m_dateE.month, m_dateE.day);
        m_btnCalEnd.setText(sSet);
    }


    /**
     * Orders by registID with the higher id first. The Asc version below reverses the result.
     */
    static class DesRegistCompare implements Comparator<RegistData>
    {
        @Override
        public int compare(RegistData t0, RegistData t1)
        {
            return t0.registID > t1.registID ? -1 : 1;
        }
    }
    static class AscRegistCompare implements Comparator<RegistData>
    {
        @Override
        public int compare(RegistData t0, RegistData t1)
        {
            return t0.registID > t1.registID ? 1 : -1;
        }
    }


    /**
     * Both date comparators use RegistData.checkSame. The Asc version swaps the arguments, so the
     * two give opposite orders.
     */
    static class DesDateCompare implements Comparator<RegistData>
    {
        @Override
        public int compare(RegistData t0, RegistData t1)
        {
            return t0.checkSame(t1);
        }
    }
    static class AscDateCompare implements Comparator<RegistData>
    {
        @Override
        public int compare(RegistData t0, RegistData t1)
        {
            return t1.checkSame(t0);
        }
    }

    /**
     * Orders by content with the usual String ordering, which is case-sensitive. The Des version
     * swaps the arguments to reverse it.
     */
    static class DesNameCompare implements Comparator<RegistData>
    {
        @Override
        public int compare(RegistData t0, RegistData t1)
        {
            return t1.content.compareTo(t0.content);
        }
    }
    static class AscNameCompare implements Comparator<RegistData>
    {
        @Override
        public int compare(RegistData t0, RegistData t1)
        {
            return t0.content.compareTo(t1.content);
        }
    }

    /**
     * Builds the list in four steps: fetch, drop duplicates, filter by category, filter by
     * keyword. In the main mode only, it then sorts.
     */
    private void makeListData()
    {
        m_arrData.clear();

        ArrayList<RegistData> arrDataAll;
        // The main mode passes null dates to getSearchData. The search modes pass the chosen
        // range.
        if(m_type == TYPE_ALL)
            arrDataAll = NPDataCtrl.getInstance().getSearchData(null, null);
        else
            arrDataAll = NPDataCtrl.getInstance().getSearchData(m_dateS, m_dateE);

        // drop duplicate entries with the same regist id
        Bundle bunRegist = new Bundle();
        m_arrDataAll.clear();
        // A Bundle boolean returns false for a missing key, so the first record with each id is
        // kept. For example, ids 5, 7, 5 give 5, 7.
        for(int i=0; i<arrDataAll.size(); i++)
        {
            String sID = "" + arrDataAll.get(i).registID;
            if(!bunRegist.getBoolean(sID))
            {
                m_arrDataAll.add(arrDataAll.get(i));
                bunRegist.putBoolean(sID, true);
            }
        }

        // The chosen category is read back from the visible button's label. The all-categories
        // label is turned into an empty filter.
        String sKeyCate = "";
        if(m_type == TYPE_ALL)
            sKeyCate = m_btnCategory2.getText().toString();
        else
            sKeyCate = m_btnCategory.getText().toString();

        if(NPStr.ID_ALL_CATE.equals(sKeyCate))
            sKeyCate = "";

        ArrayList<RegistData> arrTemp = new ArrayList<RegistData>();
        // Each record that passes is copied into a new RegistData, so m_arrData and the tap
        // callbacks hold copies rather than the objects in m_arrDataAll.
        for(int i=0; i<m_arrDataAll.size(); i++)
        {
            if(sKeyCate.length() > 0)
            {
                if(m_arrDataAll.get(i).category.equals(sKeyCate))
                {
                    RegistData temp = new RegistData();
                    temp.copy(m_arrDataAll.get(i));
                    arrTemp.add(temp);
                }
            }
            else
            {
                RegistData temp = new RegistData();
                temp.copy(m_arrDataAll.get(i));
                arrTemp.add(temp);
            }
        }

        // A case-sensitive substring match on the content or the title. For example, "Tea" does
        // not match "tea time". An empty keyword keeps every record.
        if(m_keyword.length() > 0)
        {
            for(int i=0; i<arrTemp.size(); i++)
            {
                if(arrTemp.get(i).content.contains(m_keyword) || arrTemp.get(i).title.contains(m_keyword))
                    m_arrData.add(arrTemp.get(i));
            }
        }
        else
        {
            m_arrData.addAll(arrTemp);
        }

        // Sort 1 uses AscDate, 2 uses DesName and 3 uses AscName. Any other value uses DesDate.
        // The search modes keep the order that getSearchData returned.
        if(m_type == TYPE_ALL)
        {
            if(m_typeSort == 1)
                Collections.sort(m_arrData, new AscDateCompare());
            else if(m_typeSort == 2)
                Collections.sort(m_arrData, new DesNameCompare());
            else if(m_typeSort == 3)
                Collections.sort(m_arrData, new AscNameCompare());
            else
                Collections.sort(m_arrData, new DesDateCompare());
        }

    }



    /**
     * Handles the image buttons in the header. Each one only reports its code with a null date.
     */
    @Override
    public void onBtnClick(View view)
    {
        if(view.equals(m_btnMenu))
        {
            m_listener.onSelectSearchView(TYPE_CAL_MENU, null);
        }
        else if(view.equals(m_btnCancle))
        {
            m_listener.onSelectSearchView(TYPE_CAL_CLOSE, null);
        }
        else if(view.equals(m_btnRegist))
        {
            m_listener.onSelectSearchView(TYPE_CAL_REGIST, null);
        }
    }


    /**
     * Handles the text buttons and the search button. The date buttons report a code, the pickers
     * open over the view, expand toggles the layout, and search applies the keyword.
     */
    @Override
    public void onClick(View view)
    {
        if(view.equals(m_btnCalStart))
        {
            // Sends the range date objects themselves. The picked date returns through
            // onCalendarSelected with the same code.
            m_listener.onSelectSearchView(TYPE_CAL_START, m_dateS);
        }
        else if(view.equals(m_btnCalEnd))
        {
            m_listener.onSelectSearchView(TYPE_CAL_END, m_dateE);
        }
        else if(view.equals(m_btnCategory) || view.equals(m_btnCategory2))
        {
            // Created once and added over the whole frame. Both category buttons share this
            // picker.
            if(m_catePicker == null)
            {
                m_catePicker = new CatePicker(getContext(), this);
                addView(m_catePicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                m_catePicker.hideAddBtn();
            }

            //data change & set
            ArrayList<String> listData = NPDataCtrl.getInstance().getCateArray();
            // "All" is put first on each opening, so row 0 always means no filter in
            // onCateSelected.
            listData.add(0, NPStr.ID_ALL);
            m_catePicker.setComboListData(listData);

            m_inputSearch.hideKeyboard();
            m_catePicker.setVisibility(View.VISIBLE);
        }
        else if(view.equals(m_btnSort))
        {
            // The sort list is filled only once, when the picker is created, so each row number is
            // the matching gArrTextSort index.
            if(m_sortPicker == null)
            {
                m_sortPicker = new CatePicker(getContext(), this);
                addView(m_sortPicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                m_sortPicker.hideAddBtn();

                m_sortPicker.setComboListData(BRUtil.getArrayListToString(NPStr.gArrTextSort));
            }

            m_inputSearch.hideKeyboard();
            m_sortPicker.setVisibility(View.VISIBLE);
        }
        else if(view.equals(m_btnExtend))
        {
            // The toggle is saved at once. Only a redraw is needed, because the flag changes how
            // cells lay out and not which records are shown.
            m_isExtend = !m_isExtend;
            NPDataCtrl.getPFC().setBoolean(NPDataCtrl.KEY_LIST_EXPEND, m_isExtend);
            NPDataCtrl.getPFC().commit();

            if(m_isExtend)
                m_btnExtend.setBackgroundResource(NPTheme.getImg(NPTheme.ImageID.ID_IMG_LIST_EXPEND));
            else
                m_btnExtend.setBackgroundResource(NPTheme.getImg(NPTheme.ImageID.ID_IMG_LIST_NORMAL));
            m_listView.notifyDataSetChanged();
        }
        else if(view.equals(m_btnSearch))
        {
            // The typed text becomes the filter only at this point, and the refresh applies it.
            m_keyword = m_inputSearch.getText().toString();
            refresh();
        }
    }


    /**
     * Reuses a recycled cell when one is given and fills it from m_arrData at this position.
     */
    @Override
    public View getView(BRListView listView, final int position, View convertView, ViewGroup parent)
    {
        CellListLayout layoutCell;
        if (convertView == null)
        {
            layoutCell = new CellListLayout(getContext());
        }
        else
        {
            layoutCell = (CellListLayout) convertView;
        }

        RegistData data = m_arrData.get(position);
        // RegistData is passed where a DateForm is expected, so it is a DateForm. That is why the
        // year, month and day fields come from it.
        layoutCell.setKind(NPHeader.getKind(m_arrData.get(position).kind), data, m_isExtend);
        layoutCell.labelDateD.setVisibility(View.VISIBLE);

        String sDate = CalendarUtils.getTextYMD2(data.year, data.month, data.day);
        layoutCell.labelDateD.setText(sDate);

        // The share button is hidden in the search modes. Nothing here makes it visible again when
        // a recycled cell is used in the main mode.
        if(m_type == TYPE_SEARCH || m_type == TYPE_SEARCH_WIDGET)
            layoutCell.btnShare.setVisibility(View.INVISIBLE);


        // The listeners read m_arrData when tapped rather than when built, so they use whatever
        // record is at that position after any refresh.
        layoutCell.btnShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m_listener.onSelectSearchView(TYPE_SEARCH, m_arrData.get(position));
            }
        });


        layoutCell.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m_listener.onSelectSearchView(TYPE_ALL, m_arrData.get(position));
            }
        });

        return layoutCell;
    }


    /**
     * Stores a picked range date and keeps the range in order, then redraws the labels and the
     * list.
     */
    public void onCalendarSelected(int nType, DateForm date)
    {
        if(nType == TYPE_CAL_START)
        {
            // If the new start checks as -1 against the end, the end takes the start's value, so
            // the range does not turn around.
            if(date.checkSame(m_dateE) == -1)
                m_dateE.copy(date);

            m_dateS = date;
        }
        else if(nType == TYPE_CAL_END)
        {
            // The mirror case: if the new end checks as 1 against the start, the start takes the
            // end's value.
            if(date.checkSame(m_dateS) == 1)
                m_dateS.copy(date);

            m_dateE = date;
        }

        setDateText();
        refresh();
    }

    /**
     * Shared by both pickers. Whichever picker is visible decides whether row is a category or a
     * sort index. The list is rebuilt in every case.
     */
    @Override
    public void onCateSelected(int row, String sText)
    {
        if(m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE)
        {
            // A null text closes the picker without changing the category. Row 0 is the "All" item
            // added in onClick.
            if(sText != null)
            {
                if(row == 0)
                {
                    if(m_type == TYPE_ALL)
                        m_btnCategory2.setText(NPStr.ID_ALL_CATE);
                    else
                        m_btnCategory.setText(NPStr.ID_ALL_CATE);
                }
                else
                {
                    if(m_type == TYPE_ALL)
                        m_btnCategory2.setText(sText);
                    else
                        m_btnCategory.setText(sText);
                }
            }
            m_catePicker.setVisibility(GONE);
        }
        else if(m_sortPicker != null && m_sortPicker.getVisibility() == View.VISIBLE)
        {
            // Clamped to 0 to 3 before it is saved and used as an index, so an out-of-range row
            // falls back to sort 0.
            m_typeSort = row;
            if(m_typeSort < 0 || m_typeSort > 3)
                m_typeSort = 0;

            NPDataCtrl.getPFC().setInt(NPDataCtrl.KEY_TEXT_SORT, m_typeSort);
            NPDataCtrl.getPFC().commit();

            m_sortPicker.setVisibility(GONE);

            m_btnSort.setText(NPStr.gArrTextSort[m_typeSort]);
        }
        refresh();
    }


    /**
     * Runs the search on the release of Enter in the input box, so one press searches once.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        if(event.getAction() == KeyEvent.ACTION_UP)
        {
            if(keyCode == KeyEvent.KEYCODE_ENTER)
            {
                onClick(m_btnSearch);
            }
        }
        // Returning false does not consume the key, so the input still receives it.
        return false;
    }
}
