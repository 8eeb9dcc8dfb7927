/*
 * Checks the calendar helpers with plain JUnit: solar-to-lunar conversion including leap months,
 * the holiday tags on each SunDay of a month built by getMonthData, each month's starting weekday
 * and length with month overflow carried into the year, and DateForm's stored "yyyy.MM.dd" text
 * and ordering. Holiday names follow the static App.gIndexLanguge, so the holiday test sets it
 * before asserting any names.
 */
package com.talbetec.BRClass.calutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.common.App;

import org.junit.Test;

import java.util.Arrays;

/** The date rules under the calendar: lunar conversion, Korean holidays, month layouts and the stored date form. */
public class CalendarUtilsTest
{
	@Test
	public void lunarDatesIncludingLeapMonth()
	{
		// Lunar new year of 2026 falls on 17 February.
		assertLuna( 2026, 1, 1, false, LunaDate.toLunaDate( 2026, 2, 17 ) );
		// The day before lunar new year still belongs to the lunar year that began in 2025.
		assertLuna( 2025, 12, 29, false, LunaDate.toLunaDate( 2026, 2, 16 ) );
		// 2023 has a leap second month: 2/1, then leap 2/1 .. leap 2/29, then 3/1.
		assertLuna( 2023, 2, 1, false, LunaDate.toLunaDate( 2023, 2, 20 ) );
		// isLeaf marks a day of the leap month, so 22 March 2023 is leap 2/1 and differs from the
		// ordinary 2/1 a month earlier.
		assertLuna( 2023, 2, 1, true, LunaDate.toLunaDate( 2023, 3, 22 ) );
		assertLuna( 2023, 2, 29, true, LunaDate.toLunaDate( 2023, 4, 19 ) );
		assertLuna( 2023, 3, 1, false, LunaDate.toLunaDate( 2023, 4, 20 ) );

		// equalsMonth compares the leap flag too, so the leap second month does not equal the
		// ordinary one.
		assertFalse( LunaDate.toLunaDate( 2023, 3, 22 ).equalsMonth( LunaDate.toLunaDate( 2023, 2, 20 ) ) );
		// The year is not compared: the ordinary second month of 2023 equals that of 1999.
		assertTrue( LunaDate.toLunaDate( 2023, 2, 20 ).equalsMonth( new LunaDate( 1999, 2, 1, false ) ) );
	}

	@Test
	public void koreanHolidays()
	{
		// English is set first so that the names compared below are the English ones.
		App.gIndexLanguge = App.ENG;
		// Seollal is the eve, lunar 1/1 and 1/2: the eve is 12/29 after a 29-day twelfth month (2026),
		// 12/30 after a 30-day one (2024), and the last day of January when 1/1 falls on Feb 1 (2022).
		assertHoliday( "[]", 2026, 2, 15 );
		for( int day = 16; day <= 18; ++day )
		{
			assertHoliday( "[Seollal]", 2026, 2, day );
		}
		assertHoliday( "[]", 2026, 2, 19 );
		// arrDay is 0-based, so index 8 is 9 February 2024; its lunar day 30 shows a 30-day
		// twelfth month, making that day the eve.
		assertEquals( 30, CalendarUtils.getMonthData( 2024, 2 ).arrDay[8].lDate.day );
		assertHoliday( "[Seollal]", 2024, 2, 9 );
		assertHoliday( "[]", 2024, 2, 8 );
		assertHoliday( "[Seollal]", 2022, 1, 31 );

		assertHoliday( "[Chuseok]", 2025, 10, 5 );
		assertHoliday( "[Chuseok]", 2025, 10, 6 );
		assertHoliday( "[Chuseok]", 2025, 10, 7 );
		assertHoliday( "[Hangul Day]", 2025, 10, 9 );
		// One day may carry two tags, and their order is part of the expected string.
		assertHoliday( "[Foundation Day, Chuseok]", 2017, 10, 3 );
		assertHoliday( "[Children's Day]", 2026, 5, 5 );
		assertHoliday( "[Buddha's Birthday]", 2026, 5, 24 );
		// Lunar holidays skip leap months: leap 4/8 of 2020 is an ordinary day.
		assertHoliday( "[Buddha's Birthday]", 2020, 4, 30 );
		// 30 May 2020 is leap 4/8, so no tag is expected.
		assertHoliday( "[]", 2020, 5, 30 );

		App.gIndexLanguge = App.KOR;
		// The same day tagged in Korean once the language index is switched.
		assertHoliday( "[설날]", 2026, 2, 17 );
	}

	@Test
	public void monthLayouts()
	{
		// startWeek counts Sunday as 1 through Saturday as 7: 1 February 2026 is a Sunday, and 1
		// February 2024 is a Thursday, which gives 5.
		assertMonth( 2026, 2, 1, 28, CalendarUtils.getMonthData( 2026, 2 ) );
		assertMonth( 2024, 2, 5, 29, CalendarUtils.getMonthData( 2024, 2 ) );
		// 2000 is divisible by 400, so it is a leap year and February has 29 days.
		assertMonth( 2000, 2, 3, 29, CalendarUtils.getMonthData( 2000, 2 ) );
		assertMonth( 2023, 2, 4, 28, CalendarUtils.getMonthData( 2023, 2 ) );
		// Months outside 1..12 carry into the year.
		assertMonth( 2023, 12, 6, 31, CalendarUtils.getMonthData( 2024, 0 ) );
		assertMonth( 2025, 1, 4, 31, CalendarUtils.getMonthData( 2024, 13 ) );
		// arrDay holds one entry per day of the month.
		assertEquals( 31, CalendarUtils.getMonthData( 2024, 13 ).arrDay.length );

		// Stepping back from January wraps to December of the previous year, and stepping forward
		// from December wraps to January.
		assertArrayEquals( new int[] { 2025, 12 }, CalendarUtils.getPreMonth( 2026, 1 ) );
		assertArrayEquals( new int[] { 2026, 2 }, CalendarUtils.getPreMonth( 2026, 3 ) );
		assertArrayEquals( new int[] { 2026, 1 }, CalendarUtils.getNextMonth( 2025, 12 ) );
		assertArrayEquals( new int[] { 1930, 2 }, CalendarUtils.getNextMonth( 1930, 1 ) );
	}

	@Test
	public void storedDateFormAndComparison()
	{
		DateForm date = new DateForm( 2026, 2, 7 );
		String data = CalendarUtils.getDataFromDate( date );
		// Month and day are zero-padded to two digits and joined with dots.
		assertEquals( "2026.02.07", data );
		DateForm back = new DateForm( data );
		assertEquals( "2026 2 7", back.year + " " + back.month + " " + back.day );
		// checkSame returns 0 for the same day.
		assertEquals( 0, CalendarUtils.getDateFromData( data ).checkSame( date ) );

		// A year of -1 marks no date: the empty constructor, an empty string and "BLACK_NULL" all
		// produce it.
		assertEquals( -1, new DateForm().year );
		assertEquals( -1, new DateForm( "" ).year );
		assertEquals( -1, new DateForm( "BLACK_NULL" ).year );
		assertEquals( -1, CalendarUtils.getDateFromData( "" ).year );

		// checkSame returns 1 when the argument is later and -1 when it is earlier, even across
		// month and year bounds.
		assertEquals( 1, date.checkSame( new DateForm( 2026, 2, 8 ) ) );
		assertEquals( -1, date.checkSame( new DateForm( 2026, 2, 6 ) ) );
		assertEquals( 1, new DateForm( 2025, 12, 31 ).checkSame( new DateForm( 2026, 1, 1 ) ) );
		assertEquals( -1, new DateForm( 2026, 2, 1 ).checkSame( new DateForm( 2026, 1, 31 ) ) );
	}

	private static void assertLuna( int year, int month, int day, boolean isLeaf, LunaDate date )
	{
		// All four fields are compared as one string, so a failure shows the whole lunar date.
		assertEquals( year + " " + month + "/" + day + " " + isLeaf,
			date.year + " " + date.month + "/" + date.day + " " + date.isLeaf );
	}

	/** The day's holiday names; each is marked as a holiday (nHolly 0). */
	private static void assertHoliday( String names, int year, int month, int day )
	{
		// arrDay is 0-based, so a day maps to index day - 1.
		SunDay sDay = CalendarUtils.getMonthData( year, month ).arrDay[day - 1];
		assertEquals( year + "-" + month + "-" + day, names, Arrays.toString( sDay.tag ) );
		assertEquals( sDay.nTagCnt, sDay.tag.length );
		// A day counts as a holiday exactly when it has at least one tag.
		assertEquals( sDay.nTagCnt > 0, sDay.isHolly );
		for( int i = 0; i < sDay.nTagCnt; ++i )
		{
			assertEquals( 0, sDay.nHolly[i] );
		}
	}

	private static void assertMonth( int year, int month, int startWeek, int dateCnt, MonthForm form )
	{
		// Compared as one string, so a failure message shows every field at once.
		assertEquals( year + " " + month + " " + startWeek + " " + dateCnt,
			form.year + " " + form.month + " " + form.startWeek + " " + form.dateCnt );
	}
}
