/*
 * Scales layout and font sizes from a fixed 720x1230 design grid to the current screen. The
 * Activity constructor stores the raw portrait size, the density and the physical diagonal in
 * static fields, and sets the App phone and size flags. initData then refines the usable height
 * from the window's visible frame. All trans* and conversionFont methods read these shared
 * statics, so width and height scaling gives 0 until the constructor has run. Sizes are always
 * stored portrait-first, with the shorter side as width.
 */
package com.talbetec.BRClass.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.NPHeader;

public class SizeCtrl {

    /**
     * Design reference size that values passed to transWidth and transHeight are expressed in; the
     * scale rates are the current portrait size divided by these.
     */
    public static int DISPLAY_STANDARD_WIDTH = 720;
    public static int DISPLAY_STANDARD_HEIGHT = 1230;

    public static int DISPLAY_RAW_WIDTH = 720;
    public static int DISPLAY_RAW_HEIGHT = 1280;

    /**
     * Display density from DisplayMetrics; it selects the phone classification and the font-rate
     * branch.
     */
    private static float m_fDestiny = 0;

    /**
     * Ratios of current size to standard size, e.g. 1080/720 = 1.5; written only by setDisplay and
     * initData.
     */
    private static float m_fRateDisplayWidth = 0;
    private static float m_fRateDisplayHeight = 0;

    /**
     * Current usable portrait size; after initData the height excludes the visible frame's top
     * inset.
     */
    private static int m_nCurDisplayWidth = 0;
    private static int m_nCurDisplayHeight = 0;
    /**
     * Raw screen size fixed at construction and swapped so that width is the shorter side.
     */
    private static int m_nRawDisplayWidth = 0;
    private static int m_nRawDisplayHeight = 0;

    private static float m_fFontRate = 1;
    /**
     * Set by initData to the visible frame's top inset; 0 until then.
     */
    private static int m_nSoftKeySize = 0;
    /**
     * Physical diagonal in inches from checkDeviceInch, read only by conversionFont's low-density
     * branch.
     */
    private static double m_dScreenInch;
    /**
     * Dots per inch from resources; transDpToPx and transPxToDp scale by densityDpi/160, so they
     * depend on the constructor having set it.
     */
    private static float densityDpi =0;

    /**
     * Set true by every initData call and never reset in this class.
     */
    public static boolean IsInit = false;

    /**
     * Must run before the other methods read the statics. Raw size and density are stored first
     * because checkDeviceInch and initPhonePlag read them.
     */
    public SizeCtrl(Activity context)
    {


        Display display = context.getWindowManager().getDefaultDisplay();
        int nWitdh = display.getWidth();
        int nHeight = display.getHeight();

        // Normalizes to portrait and computes both rates from the full display size; initData may
        // later replace them with the visible frame.
        setDisplay(nWitdh, nHeight);

        DisplayMetrics matrics = new DisplayMetrics();
        display.getMetrics(matrics);
        m_fDestiny = matrics.density;
        m_nRawDisplayWidth = display.getWidth();
        m_nRawDisplayHeight = display.getHeight();

        // Runs before the swap below, so the width still pairs with xdpi in the current
        // orientation.
        m_dScreenInch = checkDeviceInch(context.getWindowManager() );

        // Keeps raw width as the shorter side so width checks behave the same in landscape, e.g.
        // 1280x720 becomes 720x1280.
        if(m_nRawDisplayHeight < m_nRawDisplayWidth)
        {
            int tmp = m_nRawDisplayHeight;
            m_nRawDisplayHeight = m_nRawDisplayWidth;
            m_nRawDisplayWidth = tmp;
        }

        m_nSoftKeySize = 0;

        densityDpi = (float)context.getResources().getDisplayMetrics().densityDpi;
        initPhonePlag(context);
    }

    /**
     * Decides App.IsPhone from raw width and density, then sets IsSmall, IsFHD and IsQHD from raw
     * height. A width under 480 means phone; otherwise a density below 1.5 means not a phone, and
     * between 1.5 and 2 the flag keeps its earlier value. The three size flags are only set true
     * here, never cleared.
     */
    public static void initPhonePlag(Context context)
    {
        if(getRawDeviceWidth() < 480){
            App.IsPhone = true;
        }else if(getDestiny() < 1.5f){
            App.IsPhone = false;
        }
        // From density 2 upward this test overrides the earlier result. The division is between
        // ints, so 1080 px at 480 dpi gives 2 and counts as a phone, while 1600 px at 320 dpi
        // gives 5 and does not.
        if(getDestiny() >= 2.0f){
            int portrait_width_pixel = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
            int dots_per_virtual_inch = context.getResources().getDisplayMetrics().densityDpi;
            float virutal_width_inch = portrait_width_pixel / dots_per_virtual_inch;
            if (virutal_width_inch <= 2.0f ){
                App.IsPhone = true;
            }else{
                App.IsPhone = false;
            }
        }
        // Thresholds use the portrait raw height: 800 or less is small, 1920 or more FHD, and 2560
        // or more also QHD.
        if(App.IsPhone && getRawDeviceHeight() <= 800){
            App.IsSmall = true;
        }
        if(App.IsPhone && getRawDeviceHeight() >= 1920){
            App.IsFHD = true;
        }
        if(App.IsPhone && getRawDeviceHeight() >= 2560){
            App.IsQHD = true;
        }
    }

    /**
     * Diagonal is sqrt((w/xdpi)^2 + (h/ydpi)^2); e.g. 1080/400 = 2.7 and 1920/400 = 4.8 give about
     * 5.51 inches.
     */
    private double checkDeviceInch(WindowManager wm)
    {
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        double x = Math.pow(m_nRawDisplayWidth/dm.xdpi,2);
        double y = Math.pow(m_nRawDisplayHeight/dm.ydpi,2);

        double screenInches = Math.sqrt(x+y);

        return screenInches;
    }

    /**
     * Rescales to the visible frame's right and bottom, then subtracts the top inset from the
     * height and recomputes only the height rate. On a repeat call with the same frame, the stored
     * height already differs from rect.bottom by the inset, so setDisplay rescales first and the
     * subtraction does not pile up. Returns false in every case.
     */
    public static boolean initData(Window window)
    {
        IsInit = true;
        boolean ret = false;

        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        if(m_nCurDisplayWidth != rect.right || m_nCurDisplayHeight != rect.bottom)
        {
            setDisplay(rect.right, rect.bottom);
        }

        if(rect.top >= 0)
        {
            m_nCurDisplayHeight -= rect.top;
            m_nSoftKeySize = rect.top;

            m_fRateDisplayHeight = (float)m_nCurDisplayHeight / DISPLAY_STANDARD_HEIGHT;
        }

        return  ret;
    }

    /**
     * The smaller argument becomes width and the larger becomes height, so the rates always
     * compare portrait to portrait: 1920x1080 gives width 1080 (rate 1.5) and height 1920 (rate
     * about 1.561).
     */
    private static void setDisplay(int _nWitdh, int _nHeight)
    {
        if(_nHeight < _nWitdh)
        {
            m_nCurDisplayWidth = _nHeight;
            m_fRateDisplayWidth = (float)m_nCurDisplayWidth / DISPLAY_STANDARD_WIDTH;

            m_nCurDisplayHeight = _nWitdh;
            m_fRateDisplayHeight = (float)m_nCurDisplayHeight / DISPLAY_STANDARD_HEIGHT;
        }
        else
        {
            m_nCurDisplayWidth = _nWitdh;
            m_fRateDisplayWidth = (float)m_nCurDisplayWidth / DISPLAY_STANDARD_WIDTH;

            m_nCurDisplayHeight = _nHeight;
            m_fRateDisplayHeight = (float)m_nCurDisplayHeight / DISPLAY_STANDARD_HEIGHT;
        }
    }

    public static int getCurDeviceWidthPixel()
    {
        return m_nCurDisplayWidth;
    }

    public static int getCurDeviceHeightPixel()
    {
        return m_nCurDisplayHeight;
    }

    public static int getRawDeviceWidth()
    {
        return m_nRawDisplayWidth;
    }

    public static int getRawDeviceHeight()
    {
        return m_nRawDisplayHeight;
    }

    public static float getDestiny()
    {
        return m_fDestiny;
    }

    /**
     * When the current width equals 720 the value passes unchanged. Otherwise it is multiplied by
     * the width rate and rounded half up by getRouding; e.g. rate 1.5 turns 11 into 16.5 and then
     * 17.
     */
    public static int transWidth(int _nPixel)
    {
        int width;
        float src;
        if(DISPLAY_STANDARD_WIDTH == m_nCurDisplayWidth)
        {
            width = _nPixel;
        }
        else
        {
            src = (float)_nPixel * m_fRateDisplayWidth;
            // A positive result below one pixel becomes 1, so a positive size never rounds to 0: 1
            // at rate 0.5 gives 0.5, then 1.
            if(src < 1.0f && src > 0.0f) src = 1.0f;
            width = (int)getRouding(src);
        }
        return width;
    }

    /**
     * Same scaling as transWidth, then passed through getSize, so on non-phones the result is cut
     * again to 70%.
     */
    public static int transWidthForCheck(int _nPixel)
    {
        int width;
        float src;
        if(DISPLAY_STANDARD_WIDTH == m_nCurDisplayWidth)
        {
            width = _nPixel;
        }
        else
        {
            src = (float)_nPixel * m_fRateDisplayWidth;
            if(src < 1.0f && src > 0.0f) src = 1.0f;
            width = (int)getRouding(src);
        }
        return getSize(width);
    }

    /**
     * Height counterpart of transWidth against the 1230 standard; after initData the rate reflects
     * the height minus the top inset.
     */
    public static int transHeight(int _nPixel)
    {
        int height;
        float src;
        if(DISPLAY_STANDARD_HEIGHT == m_nCurDisplayHeight)
        {
            height = _nPixel;
        }
        else
        {
            src = (float)_nPixel * m_fRateDisplayHeight;
            if(src < 1.0f && src > 0.0f) src = 1.0f;
            height = (int)getRouding(src);
        }
        return height;
    }

    public static int transHeightForCheck(int _nPixel)
    {
        int height;
        float src;
        if(DISPLAY_STANDARD_HEIGHT == m_nCurDisplayHeight)
        {
            height = _nPixel;
        }
        else
        {
            src = (float)_nPixel * m_fRateDisplayHeight;
            if(src < 1.0f && src > 0.0f) src = 1.0f;
            height = (int)getRouding(src);
        }
        return getSize(height);
    }

    /**
     * Multiplies by densityDpi/160 and truncates: at 480 dpi, 10 dp gives 30 px and 0.5 dp gives 1
     * px.
     */
    public static int transDpToPx( float dp)
    {
        int px = (int)((densityDpi/160) * dp);
        return px;
    }

    /**
     * Inverse of transDpToPx, also truncated: at 480 dpi, 100 px gives 33 dp, so a round trip can
     * lose a pixel.
     */
    public static int transPxToDp( float px)
    {
        int dp = (int)(px / (densityDpi/160) );
        return dp;
    }

    private static int getSize(int _size){
        if(!App.IsPhone){
            // On non-phones, sizes are cut to 70% and truncated. 0.7f is slightly less than 0.7, so
            // 100 becomes 69.
            _size = (int)(_size*(double)0.7f);
        }
        return _size;
    }

    /**
     * Result is input × m_fFontRate (which stays 1 in this class) × a device rate ×
     * NPHeader.gTextSize. Below density 1.5 the rate comes from the diagonal in inch bands, from
     * 1.05 to 1.35. Otherwise it comes from the raw width in dp: raw width 1080 at density 3 is
     * 360 dp, so the rate is 0.81, and an input of 40 with gTextSize 1.0 returns 32.4.
     */
    public static float conversionFont(float _nPixel)
    {
        float src = _nPixel * m_fFontRate;
        float rate = 1f;

        float dip;
        if(m_fDestiny < 1.5f)
        {
           if(m_dScreenInch <= 7)
           {
               rate = 1.05f;
           }
           else if(m_dScreenInch <= 8)
           {
               rate = 1.15f;
           }
           else if(m_dScreenInch <= 9)
           {
               rate = 1.25f;
           }
           else{
               rate = 1.35f;
           }
        }
        else
        {
            // Width of the shorter side in dp; e.g. 1440/3.5 is about 411, which selects 0.9225.
            dip = (float)m_nRawDisplayWidth / m_fDestiny;

            if(dip < 380)
            {
                if(m_nRawDisplayWidth <= 720)
                {
                    //480x800, 720x1280
                    rate = 0.74f;
                }
                else if(m_nRawDisplayWidth <= 1080)
                {
                    //1080x1920
                    rate = 0.810f;
                }
                else if(m_nRawDisplayWidth <= 1440) {
                    //1440 x 2560
                    rate = 0.86f;
                }
                else {
                    rate = 0.88f;
                }
            }
            else if(dip < 400)
            {
                rate = 0.915f;
            }
            else if(dip < 420)
            {
                rate = 0.9225f;
            }
            else if(dip < 440)
            {
                rate = 0.935f;
            }
            else
            {
                rate = 0.950f;
            }
        }

        src = src * rate;

        return (NPHeader.gTextSize * src);
    }

    /**
     * (2·src + 1)/2 equals src + 0.5; callers cast the result to int, which truncates, so positive
     * values round half up: 2.4 gives 2 and 2.5 gives 3.
     */
    private static float getRouding(float src)
    {
        float ret = src * 2;

        ret += 1;

        ret /= 2;

        return ret;
    }

    /**
     * Reads the top of the main activity's visible frame on each call, and returns 0 if App has no
     * instance or no main activity.
     */
    public static int getStatusBarHeight()
    {
        int statusHeight = 0;
        Rect rect;
        if(App.getInstance() != null) {

            if(App.getMainActivity() != null) {
                Window window = App.getMainActivity().getWindow();
                rect = new Rect();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                statusHeight = rect.top;
            }
        }

        return statusHeight;
    }

    /**
     * Last top inset recorded by initData, not a fresh reading.
     */
    public static int getSoftkeySize()
    {
        return m_nSoftKeySize;
    }
}
