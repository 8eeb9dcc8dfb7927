/*
 * Stores a calendar's memo records in a BRPreferNC store, one string per day under a key like
 * "year_month_day", caches them per month in static lists, and writes and reads backup files of
 * hex text. combineDailyData writes each day as tab-joined records whose fields are joined by
 * ";:", and passingDailyData splits them back. saveDailyData also widens the saved start and end
 * dates, and loadAllMonthData, clearData and exportBackupData walk that range month by month.
 * While parsing, records with a repeat value are copied into two side lists, split by whether they
 * carry a luna date. All state is static and shared through getInstance; the store must be opened
 * by the constructor or getPFC(Context), and initContetnResolver must run before any
 * MediaStore-based file method.
 */
package com.talbetec.app.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NPDataCtrl {
	/**
	 * The single shared instance; the constructor sets it, so the most recently constructed object
	 * is the one getInstance returns.
	 */
	private static NPDataCtrl g_dataCtrl;
	/**
	 * Opened once by getPFC(Context) under the store name "GGOMCalData"; every read and write in
	 * this class goes through it.
	 */
	private static BRPreferNC pref;

	/**
	 * On the first call this builds the instance with App.getMainActivity() as its context; later
	 * calls return the existing one.
	 */
	public static NPDataCtrl getInstance() {
		if (g_dataCtrl == null) g_dataCtrl = new NPDataCtrl(App.getMainActivity(), null);
		return g_dataCtrl;
	}
	/**
	 * The context is used only when no instance exists yet; after that it is ignored.
	 */
	public static NPDataCtrl getInstance(Context context) {
		if (g_dataCtrl == null) g_dataCtrl = new NPDataCtrl(context, null);
		return g_dataCtrl;
	}

	/**
	 * Separates the entries of one day: an optional sort entry and then one entry per record.
	 */
	public static final String GUBUN_BIG 		= "\t";
	/**
	 * Separates the fields inside one record, and also the names in the saved category list.
	 */
	public static final String GUBUN_SMALL 	= ";:";
	/**
	 * Separates the widget IDs in the saved widget list.
	 */
	public static final String GUBUN_DETAIL 	= ":;";

	public static final String GUBUN_MONTH 	= ";>;";
	public static final String GUBUN_GOAL 		= "<;<";
	/**
	 * Separates the top-level fields of a backup, including one field per day.
	 */
	public static final String GUBUN_EXPORT	= "<><";
	/**
	 * Separates a day key from that day's stored text inside a backup field.
	 */
	public static final String GUBUN_KEY		= ">>>";
	public static final String GUBUN_RCPT		= ";<;";
	/**
	 * Written in place of an empty text field so that no field is blank. It also marks an empty
	 * backup value and makes both export methods refuse a path that contains it.
	 */
	public static final String BLACK_NULL		= "BLACK_NULL";
	/**
	 * Prefix of the sort entry. A day entry that starts with 'S' and contains this text is read as
	 * the sort value, not as a record.
	 */
	public static final String SORT_SIGN		= "SORT!_!SIGN";
	
	public static final String KEY_START_DATE 	= "KEY_START_DATE";
	public static final String KEY_END_DATE 	= "KEY_END_DATE";
	public static final String KEY_SET_INIT		= "KEY_SET_INIT";


	public static final String KEY_UNIQUE_ID	= "KEY_UNIQUE_ID";
	public static final String KEY_PASSWORD		= "KEY_PASSWORD";
	public static final String KEY_SWIDTH_PW	= "KEY_SWIDTH_PW";
	public static final String KEY_CAL_SPECIAL	= "KEY_CAL_SPECIAL";
	public static final String KEY_TIMER_COUNT	= "KEY_TIMER_COUNT";
	public static final String KEY_DAILY_DATE_Y	= "KEY_DAILY_DATE_Y";
	public static final String KEY_DAILY_DATE_M	= "KEY_DAILY_DATE_M";
	public static final String KEY_LIST_EXPEND	= "KEY_LIST_EXPEND";
	public static final String KEY_TEXT_SORT	= "KEY_TEXT_SORT";
	public static final String KEY_TEXT_SIZE	= "KEY_TEXT_SIZE";
	public static final String KEY_PW_OK		= "KEY_PW_OK";

	public static final String KEY_WIDGET_TRANS	= "KEY_WIDGET_TRANS";

	public static final String TRUE				= "TRUE";
	public static final String FALSE			= "FALSE";

	public static final String THEME_COLOR		= "THEME_COLOR";
	public static final String KEY_CATE_ARR		= "KEY_CATE_ARR";
	public static final String KEY_WIDJET_ID_LIST = "KEY_WIDJET_ID_LIST";
	public static final String KEY_COMMENT_CNT	 = "KEY_COMMENT_CNT";
	
	/**
	 * The earliest and latest saved days, loaded from KEY_START_DATE and KEY_END_DATE. A year of
	 * -1 on the start is treated by saveDailyData as an unset range.
	 */
	private static DateForm m_startData, m_endData;

	private ContentResolver contentResolver;

	/**
	 * Cache of loaded months in load order, not date order. The search and lookup methods only see
	 * months that are in this list.
	 */
	private static ArrayList<MonthData> m_arrMonthData;
	/**
	 * Repeating records without a luna date, unique by registID.
	 */
	private static ArrayList<RegistData> m_arrRepaetData;
	/**
	 * Repeating records that have a luna date, unique by registID.
	 */
	private static ArrayList<RegistData> m_arrLunaData;
	private static OnDataTaskListener m_listener;
	private static CustomTask m_task;

	/**
	 * Constructing an instance empties the three static caches and makes this object the shared
	 * instance. It then reads the saved range, so the store is opened first.
	 */
	public NPDataCtrl(Context context, OnDataTaskListener listener) {
		m_arrMonthData = new ArrayList<MonthData>();
		m_arrRepaetData = new ArrayList<RegistData>();
		m_arrLunaData = new ArrayList<RegistData>();
		g_dataCtrl = this;
		getPFC(context);
		m_startData = CalendarUtils.getDateFromData(pref.getString(KEY_START_DATE, ""));
		m_endData = CalendarUtils.getDateFromData(pref.getString(KEY_END_DATE, ""));
	}

	public static BRPreferNC getPFC() {
		return pref;
	}

	/**
	 * Opens the store on the first call only; later contexts are ignored.
	 */
	public static BRPreferNC getPFC(Context context) {
		if (pref == null) pref = new BRPreferNC(context, "GGOMCalData");
		return pref;
	}

	/**
	 * Must be called before copyFileForKikat, exportFileForKikat, getURIForCopy,
	 * removeFileForKikat or mkdirForKikat, since they all use this resolver.
	 */
	public void initContetnResolver(ContentResolver cRes) {
		contentResolver = cRes;
	}
	
	public DateForm getStartData() {
		return m_startData;
	}

	public DateForm getEndData() {
		return m_endData;
	}
	
	/**
	 * Hands out increasing IDs from a saved counter that starts at 1. The first call returns 1 and
	 * stores 2, and the commit makes the new value persist before the ID is used.
	 */
	public long getUniqueID() {
		long id = pref.getLong(KEY_UNIQUE_ID, 1);
		pref.setLong(KEY_UNIQUE_ID, (id+1));
		pref.commit();
		return id;
	}

	/**
	 * Collects the live cached records whose kind matches, from loaded months only. Inserting each
	 * one at index 0 returns them in the reverse of cache order.
	 */
	public ArrayList<RegistData> getKindData(String kind) {
		ArrayList<RegistData> arrData = new ArrayList<RegistData>();
		for (int i=0; i<m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			for (int j=0; j<mData.arrDailyData.size(); j++) {
				DailyData dData = mData.arrDailyData.get(j);
				for (int k=0; k<dData.arrData.size(); k++) {
					RegistData data = dData.arrData.get(k);
					if (data.kind.equals(kind)) arrData.add(0, data);
				}
			}
		}
		return arrData;
	}

	/**
	 * Loads every month from the start month to the end month into the cache. For example, a start
	 * in month 11 of one year and an end in month 2 of the next loads 11 and 12, then 1 and 2; any
	 * years in between load all twelve months.
	 */
	public void loadAllMonthData() {
		if (m_startData.year == m_endData.year) {
			int year = m_startData.year;
			for (int j=m_startData.month; j<=m_endData.month; j++) {
				loadMonthData(year, j);
			}
		} else {
			for (int i = m_startData.year; i <= m_endData.year; i++) {
				if (i == m_startData.year) {
					for (int j=m_startData.month; j<=12; j++) {
						loadMonthData(i, j);
					}
				} else if (i == m_endData.year) {
					for (int j=1; j<=m_endData.month; j++) {
						loadMonthData(i, j);
					}
				} else {
					for (int j=1; j<=12; j++) {
						loadMonthData(i, j);
					}
				}
			}
		}

		checkTermData();
	}

	/**
	 * Returns true when no month is cached yet.
	 */
	public boolean isLoadData() {
		return m_arrMonthData.size() == 0;
	}

	/**
	 * Returns a copy of the matching cached record, so edits to it do not touch the cache; returns
	 * null when no loaded month holds the ID. The search stops after the first day that has a
	 * match, and if that day holds the ID twice, the later record is the one copied.
	 */
	public RegistData findRegData(long id) {
		RegistData rData = null;
		boolean find = false;
		for (int i=0; i<m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			for (int j=0; j<mData.arrDailyData.size(); j++) {
				DailyData dData = mData.arrDailyData.get(j);
				for (int k=0; k<dData.arrData.size(); k++) {
					if (dData.arrData.get(k).registID == id) {
						rData = new RegistData();
						rData.copy(dData.arrData.get(k));
						find = true;
					}
				}
				if (find) break;
			}
			if (find) break;
		}

		return rData;
	}

	/**
	 * Same search as findRegData, keyed on widgetID instead of registID. The result is a copy, or
	 * null when nothing loaded matches.
	 */
	public RegistData findRegDataForWidgetID(int id) {
		RegistData rData = null;
		boolean find = false;
		for (int i=0; i<m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			for (int j=0; j<mData.arrDailyData.size(); j++) {
				DailyData dData = mData.arrDailyData.get(j);
				for (int k=0; k<dData.arrData.size(); k++) {
					if (dData.arrData.get(k).widgetID == id) {
						rData = new RegistData();
						rData.copy(dData.arrData.get(k));
						find = true;
					}
				}
				if (find) break;
			}
			if (find) break;
		}

		return rData;
	}



	/**
	 * Returns the cached month if it is already loaded. Otherwise it reads each of its dateCnt
	 * days from the store and appends the month to the cache. Reading the days also adds their
	 * repeating records to the repeat lists.
	 */
	public MonthData loadMonthData(int year, int month) {
		for (int i=0; i<m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			if (mData.year == year && mData.month == month) {
				return mData;
			}
		}

		MonthData mData = new MonthData(year, month, true);

		int year1 = mData.year;
		int month1 = mData.month;
		for (int i=1; i<=mData.dateCnt; i++) {
			DateForm date = new DateForm(year1, month1, i);
			DailyData dData = loadDailyDataForOrigin(date);
			mData.arrDailyData.add(dData);
		}

		m_arrMonthData.add(mData);

		return mData;
	}

	public void clearTermDataD() {
	}

	/**
	 * Returns the live cached day, so changes to it change the cache. If the month is not loaded,
	 * it returns a fresh day read from the store that is not added to the cache.
	 */
	public DailyData loadDailyData(DateForm date) {
		for (int i=0; i<m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			if (mData.year == date.year && mData.month == date.month) {
				for (int j=0; j<mData.arrDailyData.size(); j++) {
					if (mData.arrDailyData.get(j).day == date.day) {
						return mData.arrDailyData.get(j);
					}
				}
			}
		}

		return loadDailyDataForOrigin(date);
	}

	/**
	 * Gathers the live records of cached days from start to end inclusive, newest-inserted first.
	 * A null start means the whole saved range, and end is then replaced as well.
	 */
	public ArrayList<RegistData> getSearchData(DateForm start, DateForm end) {
		if (start == null) {
			start = new DateForm(m_startData);
			end = new DateForm(m_endData);
		}
		ArrayList<RegistData> arrData = new ArrayList<RegistData>();

		// In the same year, the first branch handles a single month by day bounds. The second
		// takes the start month from start.day, the end month up to end.day, and every month
		// between them whole.
		if (end.year == start.year) {
			if (end.month == start.month) {
				for (int i=0; i<m_arrMonthData.size(); i++) {
					MonthData mData = m_arrMonthData.get(i);
					if (mData.year == start.year && mData.month == start.month) {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);
							if (dData.day < start.day || dData.day > end.day) continue;
							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					}
				}
			} else {
				for (int i=0; i<m_arrMonthData.size(); i++) {
					MonthData mData = m_arrMonthData.get(i);
					if (mData.year == start.year && mData.month == start.month) {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);
							if (dData.day < start.day || dData.day > 31) continue;
							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					} else if (mData.year == end.year && mData.month == end.month) {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);
							if (dData.day < 1 || dData.day > end.day) continue;
							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					} else if (mData.year == start.year && mData.month > start.month && mData.month < end.month) {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);
							if (dData.day < 1 || dData.day > 31) continue;
							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					}
				}
			}
		} else {
			// Across years, this takes months of the start year from start.month on, months of the
			// end year up to end.month, and every month of the years in between.
			for (int i=0; i<m_arrMonthData.size(); i++) {
				MonthData mData = m_arrMonthData.get(i);
				if (mData.year == start.year && mData.month >= start.month) {
					if (mData.month == start.month) {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);
							if (dData.day < start.day || dData.day > 31) continue;
							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					} else {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);
							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					}
				} else if (mData.year == end.year && mData.month <= end.month) {
					if (mData.month == end.month) {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);
							if (dData.day < 1 || dData.day > end.day) continue;
							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					} else {
						for (int j=0; j<mData.arrDailyData.size(); j++) {
							DailyData dData 	= mData.arrDailyData.get(j);

							for (int k=0; k<dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					}
				} else if (mData.year > start.year && mData.year < end.year) {
					for (int j=0; j<mData.arrDailyData.size(); j++) {
						DailyData dData 	= mData.arrDailyData.get(j);
						if (dData.day < 1 || dData.day > 31) continue;
						for (int k=0; k<dData.arrData.size(); k++) {
							arrData.add(0, dData.arrData.get(k));
						}
					}
				}
			}
		}

		return arrData;
	}

	private void checkTermData() {
	}

	/**
	 * Converts a day to local midnight in milliseconds.
	 */
	public static long getTimeToLong(DateForm date) {
		return getTimeToLong(new int[]{date.year, date.month, date.day, 0, 0});
	}
	
	/**
	 * Expects year, month (1-based), day, hour and minute. The Date constructor wants the year
	 * minus 1900 and a month counted from 0, so month 3 becomes 2. An array of all zeros gives 0
	 * instead of a time.
	 */
	public static long getTimeToLong(int[] date) {
		
		long time = 0;
		boolean isZero = true;
		for (int i=0; i<date.length; i++) {
			if (date[i] != 0) {
				isZero = false;
				break;
			}
		}
		
		if (!isZero) {
			Date dateClass = new Date(date[0]-1900, date[1]-1, date[2], date[3], date[4]);
			time = dateClass.getTime();
		}
		return time;
	}

	/**
	 * Sends a record with an empty luna date (by NPHeader.isEmpty) to the repeat list and any
	 * other record to the luna list. A record whose registID is already in the target list is
	 * ignored, so the first copy stays.
	 */
	public void addRepaetList(RegistData rData) {
		boolean dul = false;
		if (NPHeader.isEmpty(rData.lunaDate)) {
			for (int i=0; i<m_arrRepaetData.size(); i++) {
				if (m_arrRepaetData.get(i).registID == rData.registID) {
					dul = true;
					break;
				}
			}
			if (!dul) {
				m_arrRepaetData.add(rData);
			}
		} else {
			for (int i=0; i<m_arrLunaData.size(); i++) {
				if (m_arrLunaData.get(i).registID == rData.registID) {
					dul = true;
					break;
				}
			}
			if (!dul) {
				m_arrLunaData.add(rData);
			}
		}
	}

	/**
	 * Overwrites every cached record with the same registID, across all loaded days, with the
	 * contents of data, so each occurrence of a repeating record changes together.
	 */
	public void modifyRepeatListOnlyData(RegistData data) {
		for (int j=0; j<m_arrMonthData.size(); j++) {
			MonthData mData = m_arrMonthData.get(j);
			for (int k=0; k<mData.arrDailyData.size(); k++) {
				DailyData dData = mData.arrDailyData.get(k);
				for (int l=0; l<dData.arrData.size(); l++) {
					if (data.registID == dData.arrData.get(l).registID) {
						dData.arrData.get(l).copy(data);
					}
				}
			}
		}
	}

	/**
	 * Replaces the first list entry with this registID by the given object itself, not a copy.
	 */
	public void modifyRepeatList(RegistData rData) {
		if (rData != null && NPHeader.isEmpty(rData.lunaDate)) {
			for (int i=0; i<m_arrRepaetData.size(); i++) {
				if (m_arrRepaetData.get(i).registID == rData.registID) {
					m_arrRepaetData.set(i, rData);
					break;
				}
			}
		} else {
			for (int i=0; i<m_arrLunaData.size(); i++) {
				if (m_arrLunaData.get(i).registID == rData.registID) {
					m_arrLunaData.set(i, rData);
					break;
				}
			}
		}
	}

	/**
	 * Removes records with this ID from every cached day except the given date, so the day where
	 * the record was created keeps it. A null date removes them from all cached days.
	 */
	public void removeRepeatListOnlyData(DateForm date, long id) {

		for (int j=0; j<m_arrMonthData.size(); j++) {
			MonthData mData = m_arrMonthData.get(j);
			for (int k=0; k<mData.arrDailyData.size(); k++) {
				DailyData dData = mData.arrDailyData.get(k);
				for (int l=0; l<dData.arrData.size(); l++) {
					if (date == null || date.year != dData.year || date.month != dData.month || date.day != dData.day) {
						if (id == dData.arrData.get(l).registID) {
							dData.arrData.remove(l);
						}
					}
				}
			}
		}
	}
	
	/**
	 * The list entry is found by id. The cached copies are then removed using rData as the date to
	 * keep, and only when a list entry matched.
	 */
	public void removeRepeatList(RegistData rData, long id) {

		if (rData != null && NPHeader.isEmpty(rData.lunaDate)) {
			for (int i=0; i<m_arrRepaetData.size(); i++) {
				if (m_arrRepaetData.get(i).registID == id) {
					m_arrRepaetData.remove(i);
					removeRepeatListOnlyData(rData, id);
					break;
				}
			}
		} else {
			for (int i=0; i<m_arrLunaData.size(); i++) {
				if (m_arrLunaData.get(i).registID == id) {
					m_arrLunaData.remove(i);
					removeRepeatListOnlyData(rData, id);
					break;
				}
			}
		}
	}

	/**
	 * Returns copies of the luna-list records whose luna date matches ld by equalsMonth; the list
	 * may be empty.
	 */
	public ArrayList<RegistData> checkLunaRepeat(LunaDate ld) {
		ArrayList<RegistData> arr = null;
		if (m_arrLunaData != null || m_arrLunaData.size() > 0) {
			arr = new ArrayList<RegistData>();
			for (int i=0; i<m_arrLunaData.size(); i++) {
				LunaDate item = m_arrLunaData.get(i).getLunaData();
				if (item != null && ld != null && item.equalsMonth(ld)) {
					RegistData newD = new RegistData();
					newD.copy(m_arrLunaData.get(i));
					arr.add(newD);
				}
			}
		}

		return arr;
	}

	/**
	 * The first save into an unset range makes this day both start and end. Later saves move the
	 * start when checkSame returns -1 and the end when it returns 1. The day is then copied into
	 * its cached month (loading the month if needed), serialized, and committed in one step.
	 */
	public void saveDailyData(DailyData form) {
		if (m_startData.year == -1) {
			m_startData.copy(form);
			setDateDate(KEY_START_DATE, m_startData);
			m_endData.copy(form);
			setDateDate(KEY_END_DATE, m_endData);
		}
		
		if (m_startData.checkSame(form) == -1) {
			setDateDate(KEY_START_DATE, form);
			m_startData.copy(form);
		}
		
		if (m_endData.checkSame(form) == 1) {
			setDateDate(KEY_END_DATE, form);
			m_endData.copy(form);
		}

		MonthData mData = loadMonthData(form.year, form.month);
		DailyData dData = mData.find(form.day);
		dData.copy(form);

		combineDailyData(form);

		pref.commit();
	}
	
	/** Puts a memo into its day, in place of the record with its registID or at the end, and saves the day. */
	public void saveRegistData(RegistData data) {
		DailyData dData = loadDailyData(data);
		int i = 0;
		while (i < dData.arrData.size() && dData.arrData.get(i).registID != data.registID) i++;

		if (i < dData.arrData.size()) dData.arrData.set(i, data);
		else dData.arrData.add(data);
		saveDailyData(dData);
	}

	/** Takes the records with data's registID out of data's day and saves the day. */
	public void removeRegistData(RegistData data) {
		DailyData dData = loadDailyData(data);
		// Walks backward so that removing an entry does not shift the next one past the index.
		for (int i = dData.arrData.size() - 1; i >= 0; i--) {
			if (dData.arrData.get(i).registID == data.registID) dData.arrData.remove(i);
		}
		saveDailyData(dData);
	}

	/**
	 * Sets the cached day's sort value and writes it into the stored text as the first entry. An
	 * existing sort entry is replaced; otherwise one is put in front of the records. For an empty
	 * day the stored text becomes just the sort entry and a tab. This method does not call commit
	 * itself.
	 */
	public void setSortDataForDaily(DateForm date, String sort) {
		MonthData mData = loadMonthData(date.year, date.month);
		DailyData dData = mData.find(date.day);
		dData.sort = sort;
		String data = pref.getString(getDailyKey(date.year, date.month, date.day), "");

		String[] tmp = data.split(GUBUN_BIG);
		if (tmp != null && tmp.length > 0 && tmp[0] != null && tmp[0].length() > 0) {
			String temp = "";
			if (tmp[0].charAt(0) == 'S' && tmp[0].contains(SORT_SIGN)) {
				tmp[0] = SORT_SIGN + sort;
			} else {
				temp = SORT_SIGN + sort + GUBUN_BIG;
			}
			for (int i = 0; i < tmp.length; i++) {
				temp += tmp[i];
				if (i < tmp.length-1) temp += GUBUN_BIG;
			}
			data = temp;
		}
		else {
			if (data.length() > 0) data = SORT_SIGN + sort;
			else data = SORT_SIGN + sort + GUBUN_BIG + data;
		}
		
		pref.setString(getDailyKey(date.year, date.month, date.day), data);
	}

	/**
	 * Writes one day as text. An optional sort entry comes first, then each record as 16 fields
	 * joined by ";:": date, kind, category, title, content, color, index, registID, repeat,
	 * repeatEnd, lunaDate, widgetID and four BLACK_NULL fillers. Records are joined by tabs. Empty
	 * text fields become BLACK_NULL so the split on read keeps every position.
	 */
	private void combineDailyData(DailyData form) {
		StringBuffer data = new StringBuffer();

		if (!NPHeader.isEmpty(form.sort)) {
			data.append(SORT_SIGN+form.sort + GUBUN_BIG);
		}
		
		for (int i=0; i<form.arrData.size(); i++) {
			RegistData item = form.arrData.get(i);

			data.append(item.date.length() > 0 ? item.date + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.kind.length() > 0 ? item.kind + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.category.length() > 0 ? item.category + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.title.length() > 0 ? item.title + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.content.length() > 0 ? item.content + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.color.length() > 0 ? item.color + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			
			data.append(item.index + GUBUN_SMALL);
			data.append(item.registID + GUBUN_SMALL);
			data.append(item.repeat.length() > 0 ? item.repeat + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.repeatEnd.length() > 0 ? item.repeatEnd + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.lunaDate.length() > 0 ? item.lunaDate + GUBUN_SMALL : BLACK_NULL + GUBUN_SMALL);
			data.append(item.widgetID + GUBUN_SMALL);

			data.append(BLACK_NULL + GUBUN_SMALL);
			data.append(BLACK_NULL + GUBUN_SMALL);
			data.append(BLACK_NULL + GUBUN_SMALL);
			data.append(BLACK_NULL);

			if (i<form.arrData.size()-1) data.append(GUBUN_BIG);
		}

		pref.setString(getDailyKey(form.year, form.month, form.day), data.toString());
	}

	/**
	 * Builds the month from the store every time without using or updating the cache.
	 */
	public MonthData loadMonthDataForOrigin(int year, int month) {
		MonthData mData = new MonthData(year, month, true);
		
		int year1 = mData.year;
		int month1 = mData.month;
		for (int i=1; i<=mData.dateCnt; i++) {
			DateForm date = new DateForm(year1, month1, i);
			DailyData dData = loadDailyDataForOrigin(date);
			mData.arrDailyData.add(dData);
		}
		
		return mData;
	}

	/**
	 * Returns an empty day when nothing is stored under its key or the text is only blanks.
	 */
	private DailyData loadDailyDataForOrigin(DateForm date) {
		DailyData form = new DailyData(date.year, date.month, date.day);
		
		String data = pref.getString(getDailyKey(date.year, date.month, date.day), "");

		if (data.trim().length() > 0) passingDailyData(form, data);

		return form;
	}

	/**
	 * Parses the stored day text. The sort entry sets form.sort; every other entry becomes a
	 * record only if it has at least 12 fields and a non-blank first field. A shorter entry throws
	 * IndexOutOfBoundsException and is skipped. On read, empty kind, category, title and content
	 * become "", while date, color, repeat, repeatEnd and lunaDate keep the BLACK_NULL text.
	 */
	private void passingDailyData(DailyData form, String arg) {
		if (arg == null) return;
		
		String[] data = arg.split(GUBUN_BIG);
		if (data == null || data.length == 0 || data[0].length() <= 0) return;
		
		for (int i=0; i<data.length; i++) {
			String itemTmp = data[i];
			if (itemTmp == null || itemTmp.trim().length() <= 0) continue;
			if (itemTmp.charAt(0) == 'S' && itemTmp.contains(SORT_SIGN)) {
				form.sort = itemTmp.replace(SORT_SIGN, "");
				continue;
			} 
			
			String[] item = itemTmp.split(GUBUN_SMALL);
			if (item.length <= 0 || item[0].trim().length() <= 0) continue;

			try {
				RegistData rData = new RegistData(form);
				rData.date 			= item[0].equals(BLACK_NULL) ? BLACK_NULL : item[0];
				rData.kind    		= item[1].equals(BLACK_NULL) ? "" : item[1];
				rData.category 		= item[2].equals(BLACK_NULL) ? "" : item[2];
				rData.title   		= item[3].equals(BLACK_NULL) ? "" : item[3];
				rData.content 		= item[4].equals(BLACK_NULL) ? "" : item[4];
				rData.color 		= item[5].equals(BLACK_NULL) ? BLACK_NULL : item[5];
				
				rData.index 		= BRUtil.parseInteger(item[6]);
				rData.registID 		= BRUtil.parseLong(item[7]);
				rData.repeat 		= item[8].equals(BLACK_NULL) ? BLACK_NULL : item[8];
				rData.repeatEnd 	= item[9].equals(BLACK_NULL) ? BLACK_NULL : item[9];
				rData.lunaDate 		= item[10].equals(BLACK_NULL) ? BLACK_NULL : item[10];
				rData.widgetID 		= BRUtil.parseInteger(item[11]);

				form.arrData.add(rData);

				// Parsing is where the repeat lists get filled, so they hold only records from
				// days that have been read.
				if (!BRUtil.isEmpty(rData.repeat)) {
					addRepaetList(rData);
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void setDateDate(String key, DateForm date) {
		pref.setString(key, CalendarUtils.getDataFromDate(date));
	}

	/**
	 * There is no zero padding, so month 3 and day 7 end the key with "_3_7". Every day-level
	 * read, write, export and clear builds its key here.
	 */
	public String getDailyKey(int year, int month, int day) {
		return year + "_" + month + "_" + day;
	}
	
	public void savePassword(String pw) {
		pref.setString(KEY_PASSWORD, pw);
		pref.commit();
	}
	
	public String getPassword() {
		return pref.getString(KEY_PASSWORD);
	}
	
	public boolean checkPassword(String pw) {
		return pw.equals(pref.getString(KEY_PASSWORD));
	}

	/**
	 * Every name, including the last, is followed by ";:". String.split drops the trailing empty
	 * piece, so ["a","b"] is stored as "a;:b;:" and reads back as ["a","b"].
	 */
	public void setCateArray(ArrayList<String> arrData) {
		String data = "";
		for (int i=0; i<arrData.size(); i++) {
			if (i == arrData.size() -1) {
				data += arrData.get(i) + GUBUN_SMALL;
			} else {
				data += arrData.get(i) + GUBUN_SMALL;
			}
		}
		pref.setString(KEY_CATE_ARR, data);
		pref.commit();
	}

	/**
	 * When nothing is stored, or only BLACK_NULL, this returns the five NPStr default categories
	 * and saves them so later reads find them.
	 */
	public ArrayList<String> getCateArray() {
		String data = pref.getString(KEY_CATE_ARR, "");
		String[] tmp = null;
		ArrayList<String> arrData = new ArrayList<String>();

		if (data.length() <= 0 || data.equals(BLACK_NULL)) {
			tmp = new String[]{NPStr.ID_CATE_MEMO, NPStr.ID_CATE_MOIM, NPStr.ID_CATE_BIRTH, NPStr.ID_CATE_MEET, NPStr.ID_CATE_ETC};
			arrData = BRUtil.getArrayListToString(tmp);
			setCateArray(arrData);
		} else {
			tmp = data.split(GUBUN_SMALL);
			arrData = BRUtil.getArrayListToString(tmp);
		}

		return arrData;
	}

	/**
	 * Adds the ID once and saves the list. If the store is not open, getWidjetMemoList returns
	 * null, the NullPointerException is caught, and nothing is saved.
	 */
	public void addWidjetMemoId(int id) {
		try {
			ArrayList<Integer> ids = getWidjetMemoList();
			boolean find = false;
	
			for (int i = 0; i < ids.size(); i++) {
				if (ids.get(i).intValue() == id) {
					find = true;
					break;
				}
			}
	
			if (!find) {
				ids.add(Integer.valueOf(id));
			}
			saveWidjetMemoList(ids);			
		} catch (NullPointerException e) {
			
		} catch (IndexOutOfBoundsException ex) {
			
		}
	}

	/**
	 * Drops the ID from the saved list. It then loads every month so the lookup can see all
	 * records, clears that record's widgetID to -1 inside its day, and saves the day. The year
	 * check skips any record whose year is 1900 or below.
	 */
	public void removeWidjetMemoId(Context con, int id) {
		try {
			ArrayList<Integer> ids = getWidjetMemoList();
			if (ids != null) {
				boolean find = false;
				for (int i=0; i<ids.size(); i++) {
					if (ids.get(i).intValue() == id) {
						find = true;
						ids.remove(i);
						break;
					}
				}
		
				if (find) {
					saveWidjetMemoList(ids);
				}

				loadAllMonthData();
				RegistData rData = NPDataCtrl.getInstance(con).findRegDataForWidgetID(id);
				if (rData != null && rData.year > 1900) {
					rData.widgetID = -1;
					DailyData dData = NPDataCtrl.getInstance().loadDailyData(rData);
					for (int i=0; i<dData.arrData.size(); i++) {
						if (dData.arrData.get(i).registID == rData.registID) {
							dData.arrData.set(i, rData);
						}
					}
					NPDataCtrl.getInstance().saveDailyData(dData);
				}
			}
		} catch (NullPointerException e) {
			
		} catch (IndexOutOfBoundsException ex) {
			
		}
	}
	
	/**
	 * Joins the IDs with ":;" and puts no separator after the last one.
	 */
	public void saveWidjetMemoList(ArrayList<Integer> list) {
		String str = "";
		for (int i=0; i<list.size(); i++) {
			str += String.valueOf(list.get(i));
			if (list.size()-1 > i) {
				str += GUBUN_DETAIL;
			}
		}
		
		pref.setString(KEY_WIDJET_ID_LIST, str);
		pref.commit();
	}

	/**
	 * Returns null only when the store is not open, and an empty list when nothing is saved.
	 */
	public ArrayList<Integer> getWidjetMemoList() {
		if (pref == null) return null;
		
		ArrayList<Integer> list = new ArrayList<Integer>();
		String str = pref.getString(KEY_WIDJET_ID_LIST, "");
		if (str.length() > 0) {
			String[] tmp = str.split(GUBUN_DETAIL);
			if (tmp != null && tmp.length > 0 && tmp[0] != null && tmp[0].length() > 0) {
				for (int i=0; i<tmp.length; i++) {
					list.add(BRUtil.parseInteger(tmp[i]));
				}
			}
		}
		
		return list;
	}
	
	/**
	 * Copies the file in 1024-byte chunks. It returns true after the whole copy; any failure is
	 * printed and returns false.
	 */
	public boolean copyFile(String inFilePath, String outFilePath) throws IOException {
		try(FileInputStream fis = new FileInputStream(inFilePath);
			FileOutputStream newfos = new FileOutputStream(outFilePath)){
			int readcount=0;
			byte[] buffer = new byte[1024];
			while((readcount = fis.read(buffer, 0, 1024))!= -1){
				newfos.write(buffer,0,readcount);
			}
			
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return false;
	}
	
	

	/**
	 * The target path is folder plus name joined directly, so the folder string must end with a
	 * separator. The bytes go through a new MediaStore entry, and a failed insert throws
	 * IOException.
	 */
	public boolean copyFileForKikat(String inFilePath, String outFolderPath, String name) throws IOException {
		Uri uri = getURIForCopy(outFolderPath + name);
		if (uri == null) {
            throw new IOException("Internal error.");
		}

		OutputStream os = contentResolver.openOutputStream(uri);
		if (os != null) {
			try(os; FileInputStream fis = new FileInputStream(inFilePath)){
				int readcount=0;
				byte[] buffer = new byte[1024];
				while((readcount = fis.read(buffer, 0, 1024))!= -1){
					os.write(buffer,0,readcount);
				}

				return true;
			} catch(Exception e){
				e.printStackTrace();
			}
		}

		return false;
	}
	
	/**
	 * Lines are joined without their line breaks, which keeps a hex backup intact. Any read
	 * failure returns "".
	 */
	public String importFile(String filePath) {
		String data = "";
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)))) {
			StringBuffer buf = new StringBuffer();
			String tmp;
			while ((tmp=br.readLine()) != null) {
				buf.append(tmp);
			}
		
			data = buf.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return data;
	}
	
	/**
	 * A path containing BLACK_NULL is refused. The folder is created through MediaStore first and,
	 * if that reports failure, with File.mkdir; the bytes are then written through a new
	 * MediaStore entry. Returns true only after the write.
	 */
	public boolean exportFileForKikat(String filePath, String folderPath, byte[] data) {
		if(!filePath.contains(BLACK_NULL)) {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                try {
					boolean ret = mkdirForKikat(folder);
					if (!ret) {
						// fall back to a plain mkdir
						folder.mkdir();
					}
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
            }

			Uri uri = getURIForCopy(filePath);
			if (uri != null) {
				try (OutputStream os = contentResolver.openOutputStream(uri)) {
					os.write(data);
					return true;
				} catch(FileNotFoundException e) {
				    e.printStackTrace();
				} catch(Exception e) {
				    e.printStackTrace();
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Same path check as exportFileForKikat, but it writes with plain File streams and a
	 * single-level mkdir.
	 */
	public boolean exportFile(String filePath, String folderPath, byte[] data){
		if(!filePath.contains(BLACK_NULL)) {
			File folder = new File(folderPath);
			if (!folder.exists()) folder.mkdir();

			File file = new File(filePath);
			try (FileOutputStream fos = new FileOutputStream(file)) {
				fos.write(data);
				
				return true;
			} catch (FileNotFoundException e) {
			    e.printStackTrace();
			}catch (IOException e) {
			    e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Deletes any image row already registered for this absolute path and then inserts a new row
	 * for it. The returned URI, which may be null, is what the caller opens for writing.
	 */
	private Uri getURIForCopy(String outFilePath) {
		File fileO = new File(outFilePath);

		String where = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = {fileO.getAbsolutePath()};
        contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, selectionArgs);

		ContentValues values = new ContentValues();

		values.put(MediaStore.MediaColumns.DATA, fileO.getAbsolutePath());
		return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
	
	
	
	/**
	 * A missing file counts as removed.
	 */
	public boolean removeFile(String path) {
		File file = new File(path);
		if(!file.exists()) return true;
		
		return file.delete();
	}
	
	/**
	 * A missing path returns true and a non-empty folder returns false. Otherwise the file's
	 * MediaStore row is deleted; if the file still exists, it is inserted as an image row and
	 * deleted again. The result is true only when the file is gone afterward.
	 */
	public boolean removeFileForKikat(String path) throws IOException {
		File file = new File(path);
		if(!file.exists()) return true;
		else {
			if (file.isDirectory()) {
				String[] files = file.list();
				if (files != null && files.length > 0) {
					return false;
				}
			}

			String where = MediaStore.MediaColumns.DATA + "=?";
	        String[] selectionArgs = {file.getAbsolutePath()};
	        contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);

			if (file.exists()) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

				contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		        contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);
			}

	        if (file.exists()) return false;

			return true;
		}
	}

	/**
	 * An existing path returns whether it is a folder. Otherwise a row for the folder is inserted,
	 * then a temp.bak image row inside it is inserted and deleted. If that throws
	 * IllegalStateException, temp.bak is removed through removeFileForKikat. The result is whether
	 * the folder exists at the end.
	 */
	public boolean mkdirForKikat(File file) throws IOException {
		if (file.exists()) return file.isDirectory();

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		contentResolver.insert(MediaStore.Files.getContentUri("external"), values);

		ContentValues values1 = new ContentValues();
		try {
			values1.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath() + "/temp.bak");
			Uri uri1 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);
			contentResolver.delete(uri1, null, null);
		} catch (IllegalStateException e) {
			removeFileForKikat(file.getAbsolutePath() + "/temp.bak");
		}

		return file.exists();
	}

	/**
	 * Runs the search over external storage inside the task. The listener travels as params[0],
	 * and ended gets doing's null result.
	 */
	public void searhchFile(final OnSearchTaskListener listener) {
		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			
			@Override
			public Object doing(Object... params) {
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
				searchOneByOne(file, (OnSearchTaskListener) params[0]);
				
				return null;
			}
			
			@Override
			public void ended(Object object) {
				listener.ended(object);
			}
		});
		
		task.execute(listener);
	}
	
	/**
	 * Walks folders depth first. It reports each folder to searching and each file ending in
	 * ".gyk" to find. A folder that cannot be listed is skipped.
	 */
	public void searchOneByOne(File folder, OnSearchTaskListener listener) {
		listener.searching(folder.getPath());
		File[] list = folder.listFiles();
		if (list == null) return;
		
		for (File file : list) {
			if (file.isDirectory()) {
				searchOneByOne(new File(file.getPath()), listener);
			} else {
				if(file.getName().endsWith(".gyk")) {
					listener.find(file.getAbsolutePath());
				}
			}
		}
	}

	/**
	 * Uses CalendarUtils for the day count, so it does not need the month to be cached.
	 */
	private void exportMonthData(int year, int month, StringBuffer buf) {
		MonthForm mData = CalendarUtils.getMonthData(year, month);
		
		for (int i=1; i<=mData.dateCnt; i++) {
			loadDailyExportData(year, month, i, buf);
		}
	}

	/**
	 * Appends the raw stored text as "key>>>text<><", for example "y_m_d>>>...<><". Days with no
	 * text or a blank first entry are skipped and return false.
	 */
	public boolean loadDailyExportData(int year, int month, int day, StringBuffer buf) {
		boolean isData = false;
		final String key = getDailyKey(year, month, day);
		String tmp = pref.getString(key, "");
		String[] data = tmp.split(GUBUN_BIG);
		if (tmp.trim().length() > 0) {
			if(data != null && data.length > 0 && data[0].trim().length() > 0){
				tmp = key + GUBUN_KEY + tmp;
				tmp += GUBUN_EXPORT;
				buf.append(tmp);
				
				isData = true;
			}
		}
		
		return isData;
	}

	/**
	 * Expects "y_m_d>>>text". A startEnd of 0 writes the day as the saved start and any other
	 * value as the saved end. saveDailyData then caches, serializes, commits and widens the
	 * in-memory range.
	 */
	private void saveDailyImfortData(String data, int startEnd) {
		String[] splitData = data.split(GUBUN_KEY);
		String[] dateData = splitData[0].split("_");
		String dailyData = splitData[1];
		if (dateData != null && dateData.length > 2) {
			DailyData form = new DailyData(BRUtil.parseInteger(dateData[0]), 
					BRUtil.parseInteger(dateData[1]), BRUtil.parseInteger(dateData[2]));
			if (startEnd == 0) setDateDate(KEY_START_DATE, form);
			else setDateDate(KEY_END_DATE, form);
			
			passingDailyData(form, dailyData);
			saveDailyData(form);
			
		}
	}

	public void exportBackupData(final String[] errMsg, final OnDataTaskListener listener) {
		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {

			@Override
			public Object doing(Object... params) {
				// Backup fields, joined by "<><": 0 init flag, 1 password switch, 2 password, 3 ID
				// counter, 4 theme colour, 5 to 12 BLACK_NULL fillers, 13 BLACK_NULL with
				// errMsg[0] appended if given, 14 categories, then one field per stored day in
				// date order. importBackupData reads the same positions.
				StringBuffer buf = new StringBuffer();
				buf.append(""+(pref.getBoolean(KEY_SET_INIT, false) ? TRUE :FALSE) + GUBUN_EXPORT);
				buf.append(""+(pref.getBoolean(KEY_SWIDTH_PW, false) ? TRUE :FALSE) + GUBUN_EXPORT);
				buf.append(""+pref.getString(KEY_PASSWORD, BLACK_NULL) + GUBUN_EXPORT);
				buf.append(""+pref.getLong(KEY_UNIQUE_ID, 1) + GUBUN_EXPORT);
				buf.append(""+pref.getInt(THEME_COLOR, 0) + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				buf.append(BLACK_NULL + GUBUN_EXPORT);
				if (errMsg != null && errMsg.length > 0) {
					buf.append(BLACK_NULL + errMsg[0] + GUBUN_EXPORT);
				} else {
					buf.append(BLACK_NULL + GUBUN_EXPORT);
				}
				buf.append(""+pref.getString(KEY_CATE_ARR, BLACK_NULL) + GUBUN_EXPORT);
				
				if (m_startData.year == m_endData.year) {
					int year = m_startData.year;
					for (int j=m_startData.month; j<=m_endData.month; j++) {
						exportMonthData(year, j, buf);
					}
				} else {
					for (int i = m_startData.year; i <= m_endData.year; i++) {
						if (i == m_startData.year) {
							for (int j=m_startData.month; j<=12; j++) {
								exportMonthData(i, j, buf);
							}
						} else if (i == m_endData.year) {
							for (int j=1; j<=m_endData.month; j++) {
								exportMonthData(i, j, buf);
							}
						} else {
							for (int j=1; j<=12; j++) {
								exportMonthData(i, j, buf);
							}
						}
					}
				}

				// The text always starts with "TRUE" or "FALSE", so its first byte is below 0x80
				// and BigInteger treats it as positive. That keeps the hex free of a minus sign
				// and lets hexToString rebuild the same bytes.
				String hex = stringToHex(buf.toString());
				String path = NPHeader.BACKUPFILE_PATH + getTodayFileString() + ".gyk";
				if (hex.length() > 0) {
					boolean saved;
					if (App.gIsKitkat) {
						saved = exportFileForKikat(path, NPHeader.BACKUPFOLDER_PATH, hex.getBytes());
					} else {
						saved = exportFile(path, NPHeader.BACKUPFOLDER_PATH, hex.getBytes());
					}
					// The task returns the saved path, or null when nothing was written.
					if (!saved) path = null;
				} else {
					path = null;
				}
				
				return path;
			}

			@Override
			public void ended(Object object) {
				listener.ended(object);
			}
		});
		
		task.start();
	}
	
	public void importBackupData(final String filePath, final OnDataTaskListener listener) {
		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {

			@Override
			public void ended(Object object) {
				listener.ended(object);
			}

			@Override
			public Object doing(Object... params) {
				// Each day is restored through saveDailyData, so restored days also enter the
				// month cache.
				String hexData = importFile(filePath);
				String restored = null;
				
				String buf;
				try {
					buf = hexToString(hexData);
				} catch (NumberFormatException e) {
					// A missing, empty or unreadable file restores nothing and keeps the stored data.
					return null;
				}

				// Splitting happens before the blank check; the check then blocks a restore from
				// empty or blank text.
				String[] splitBuf = buf.split(GUBUN_EXPORT);
				if (buf.trim().length() > 0) {
					if (splitBuf != null && splitBuf.length > 0 && splitBuf[0].trim().length() > 0) {
						// The stored data is cleared only once the file has been read.
						clearAllData(null);
						restored = filePath;
						for (int i=0; i<splitBuf.length; i++) {
							switch(i) {
								// Positions follow exportBackupData. The password and counter turn
								// BLACK_NULL back into "" and 1, and the fillers at 5 to 13 are
								// ignored.
								case 0 :
									pref.setBoolean(KEY_SET_INIT, splitBuf[i].equals(TRUE));
									break;
								case 1 :
									pref.setBoolean(KEY_SWIDTH_PW, splitBuf[i].equals(TRUE));
									break;
								case 2 :
									pref.setString(KEY_PASSWORD, splitBuf[i].equals(BLACK_NULL) ? "" : splitBuf[i]);
									break;
								case 3 :
									pref.setLong(KEY_UNIQUE_ID, (splitBuf[i].equals(BLACK_NULL) ? 1 : BRUtil.parseLong(splitBuf[i])));
									break;
								case 4 :
									pref.setInt(THEME_COLOR, (splitBuf[i].equals(BLACK_NULL) ? 0 : BRUtil.parseInteger(splitBuf[i])));
									break;
								case 5 :
								case 6 :
								case 7 :
								case 8 :
								case 9 :
								case 10 :
								case 11 :
								case 12 :
								case 13 :
									
									break;
								case 14 :
									pref.setString(KEY_CATE_ARR, splitBuf[i]);
									break;
								// The first day field marks the start of the range, and each later
								// one overwrites the end, so the last day restored becomes the
								// end.
								case 15 :
									saveDailyImfortData(splitBuf[i], 0);
									break;
								default :
									saveDailyImfortData(splitBuf[i], 1);
									break;
							}
						}
					}
				}
				
				// Reached whenever the text decodes, including when nothing was restored, and then
				// the result is null.
				pref.commit();
				BRLog.d("[SNDataCtrl] importBackupData end : "+pref.getString(KEY_START_DATE, "")+" && "+pref.getString(KEY_END_DATE, ""));
				return restored;
			}
		});

		task.execute((Object)null);
	}
	
	/**
	 * A null listener clears synchronously on the caller's thread. Otherwise the clearing runs
	 * inside a task, and the listener gets null when it ends.
	 */
	public void clearAllData(final OnDataTaskListener listener) {
		if (listener == null) {
			clearData();
		} else {
			CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
				@Override
				public void ended(Object object) {
					listener.ended(object);
				}
	
				@Override
				public Object doing(Object... params) {
					clearData();
					
					return null;
				}
			});
			task.start();
		}
	}
	
	/**
	 * Blanks every day key in the saved range, then empties both range keys. It resets the
	 * in-memory ends and commits.
	 */
	private void clearData() {
		if (m_startData.year == m_endData.year) {
			int year = m_startData.year;
			for (int j=m_startData.month; j<=m_endData.month; j++) {
				clearMonthData(year, j);
			}
		} else {
			for (int i = m_startData.year; i <= m_endData.year; i++) {
				if (i == m_startData.year) {
					for (int j=m_startData.month; j<=12; j++) {
						clearMonthData(i, j);
					}
				} else if (i == m_endData.year) {
					for (int j=1; j<=m_endData.month; j++) {
						clearMonthData(i, j);
					}
				} else {
					for (int j=1; j<=12; j++) {
						clearMonthData(i, j);
					}
				}
			}
		}
		
		pref.setString(NPDataCtrl.KEY_START_DATE, "");
		pref.setString(NPDataCtrl.KEY_END_DATE, "");
		m_startData = new DateForm();
		m_endData = new DateForm();
		pref.commit();
	}

	/**
	 * Sets each day to "" instead of deleting the key. Loading then treats the day as empty.
	 */
	private void clearMonthData(int year, int month) {
		MonthForm mData = CalendarUtils.getMonthData(year, month);

		for (int i=1; i<=mData.dateCnt; i++) {
			pref.setString(getDailyKey(year, month, i), "");
		}
	}
	
	/**
	 * searching gets every folder visited, find gets every matching file path, and ended gets the
	 * task result.
	 */
	public interface OnSearchTaskListener {
		public void searching(String path);
		public void find(String path);
		public void	ended(Object object);
	}

	public interface OnImportTaskListener {
		public void	ended(Object object);
	}

	/**
	 * Receives the task result: a backup path, a restored file path, or null.
	 */
	public interface OnDataTaskListener {
		public void	ended(Object object);
	}
	
	/**
	 * The leading underscore joins the time onto the backup base name before ".gyk".
	 */
	public  String getTodayFileString() {
		final long now = System.currentTimeMillis();
		final Date date = new Date(now);
		final SimpleDateFormat FormatDate = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");
		return FormatDate.format(date);
	}
	
	/**
	 * Reads the string's bytes in the platform charset as one big number and prints it in base 16,
	 * for example "T" becomes "54".
	 */
	public static String stringToHex(String s) {
		BigInteger bi = new BigInteger(s.getBytes());
		return bi.toString(16);
	}

	/**
	 * Reverses stringToHex. An empty or non-hex input throws NumberFormatException, which
	 * importBackupData catches.
	 */
	public static String hexToString(String hexString) {
		byte[] bytes = new BigInteger(hexString, 16).toByteArray();
		return new String(bytes);
	}


}
