/*
 * Supplies the app's user-facing text in Korean or English, chosen by comparing App.gIndexLanguge
 * with App.KOR. The static init method runs BRStr.init and then fills the public static label
 * fields and arrays, so those values stay fixed until init is called again. The static get method
 * looks up numbered messages: it asks BRStr.get first and uses its own switch only when that
 * answer is empty, checking the language on each call. Callers must run init before reading any
 * label field, because the label fields stay null until then. get reads ID_APPNAME for one
 * message, so init must also run before that lookup.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

/**
 * Both init and get are static and have the same signatures as the BRStr methods they call, so
 * they hide those methods rather than override them. A call written as BRStr.get or BRStr.init
 * never reaches this class, so callers that want the texts added here must name NPStr explicitly.
 */
public class NPStr extends BRStr {

	/**
	 * Per-instance public string fields, separate from the static label tables below. Nothing
	 * shown in this class reads or assigns them, so their meaning comes from whoever creates NPStr
	 * objects.
	 */
	public String content;
	public String tag;
	public String kind;
	public String payKind;
	public String money;
	public String account;

	/**
	 * Reassigns the label fields in place from the current App.gIndexLanguge. The label
	 * assignments read the flag at the moment they run, and any value other than App.KOR selects
	 * the English text. To switch languages, set App.gIndexLanguge and call init again. Fields
	 * read before that keep the old language, while get switches at once, so the two can disagree
	 * in between.
	 */
	public static void init() {
		// Runs the base initialisation before any assignment here, so the setup in BRStr is
		// finished before this class writes its own fields. Moving this call after the assignments
		// would run the base setup last instead of first.
		BRStr.init();

		//=================================================================================
		// 폰트 크기

		gArrTextSizeT = (App.gIndexLanguge == App.KOR) ? new String[] { "아주작게", "작게",
				"보통", "크게", "아주크게" } : new String[] { "Tiny", "Small",
				"Normal", "large", "Huge" };

		// Four sort-order labels in a fixed order: date descending, date ascending, name
		// descending, name ascending. A caller that stores the chosen position as an index depends
		// on this order, so new entries belong at the end.
		gArrTextSort = (App.gIndexLanguge == App.KOR) ? new String[] { "날짜순(내림)",
				"날짜순(오름)", "이름순(내림)", "이름순(오름)" } : new String[] { "Date(des)", "Date(asc)",
				"Name(des)", "Name(asc)" };

		// Numeric sizes paired by index with the five names in gArrTextSizeT, so both arrays must
		// stay the same length and order. Example: index 0 pairs "Tiny" with 20, index 2 pairs
		// "Normal" with 32, and index 4 pairs "Huge" with 45. The steps are 6, 6, 6 and then 7.
		gArrTextSizeI = new Integer[] { 20, 26, 32,
				38, 45 };

		// Must be set before the widget help step at ID_HELP_W_5 further down, which splices this
		// name into its text. get(ID_MSG28) also reads it for the Korean message, so moving this
		// line later, or calling get before init, puts Java's "null" text into those strings.
		ID_APPNAME = (App.gIndexLanguge == App.KOR) ? "꼬꼬메모지" : "GGOM Notepad";
		ID_DELETE = (App.gIndexLanguge == App.KOR) ? "삭제" : "Del";
		// Korean variant of ID_DELETE with a space between the syllables. The English text is
		// "Del" in both fields, so only the Korean screens show a difference.
		ID_DELETE2 = (App.gIndexLanguge == App.KOR) ? "삭 제" : "Del";
		ID_DETAIL_VIEW = (App.gIndexLanguge == App.KOR) ? "상세보기" : "View";
		ID_SELECT = (App.gIndexLanguge == App.KOR) ? "선택" : "Select";
		ID_INPUT = (App.gIndexLanguge == App.KOR) ? "입력" : "Input";
		// Spaced Korean variant of ID_INPUT. As with the delete pair, the English text is the same
		// for both fields.
		ID_INPUT2 = (App.gIndexLanguge == App.KOR) ? "입 력" : "Input";
		ID_ADD = (App.gIndexLanguge == App.KOR) ? "추가" : "Add";
		
		ID_COMPLETE = (App.gIndexLanguge == App.KOR) ? "완료" : "Complete";
		ID_MODIFY = (App.gIndexLanguge == App.KOR) ? "변경" : "Modify";
		// Named "modify" but holds the edit wording. In English it matches ID_EDIT, and in Korean
		// only the spacing differs.
		ID_MODIFY2 = (App.gIndexLanguge == App.KOR) ? "편 집" : "Edit";
		ID_EDIT = (App.gIndexLanguge == App.KOR) ? "편집" : "Edit";
		ID_SHARE = (App.gIndexLanguge == App.KOR) ? "공유" : "Share";
		ID_SHARE2 = (App.gIndexLanguge == App.KOR) ? "공 유" : "Share";
		ID_TYPE_MONTH = (App.gIndexLanguge == App.KOR) ? "월별" : "Month";
		ID_TYPE_LIST = (App.gIndexLanguge == App.KOR) ? "항목별" : "List";
		ID_ALL = (App.gIndexLanguge == App.KOR) ? "전체" : "All";

		// Date-part words. In Korean each is a single suffix character meant to follow a number,
		// while the English side uses whole words.
		ID_YEAR = (App.gIndexLanguge == App.KOR) ? "년" : "Year";
		ID_MONTH = (App.gIndexLanguge == App.KOR) ? "월" : "month";
		ID_DAY = (App.gIndexLanguge == App.KOR) ? "일" : "Day";
		ID_LEAP = (App.gIndexLanguge == App.KOR) ? "윤" : "leap";
		ID_AM = (App.gIndexLanguge == App.KOR) ? "오전" : "AM";
		ID_PM = (App.gIndexLanguge == App.KOR) ? "오후" : "PM";
		// Labels for preset date ranges (today, yesterday, last 7 days, this month, last month, 3
		// and 6 months, 1 year). These are text only; the date arithmetic for each range is not
		// done here.
		ID_TODAY = (App.gIndexLanguge == App.KOR) ? "오늘" : "Today";
		ID_YESTER = (App.gIndexLanguge == App.KOR) ? "어제" : "Yesterday";
		ID_7DAY = (App.gIndexLanguge == App.KOR) ? "최근7일" : "Last 7 days";
		ID_1MONTHD = (App.gIndexLanguge == App.KOR) ? "이번달" : "This month";
		ID_1MONTHF = (App.gIndexLanguge == App.KOR) ? "지난달" : "Last month";
		ID_3MONTH = (App.gIndexLanguge == App.KOR) ? "최근3개월" : "Last 3 months";
		ID_6MONTH = (App.gIndexLanguge == App.KOR) ? "최근6개월" : "Last 6 months";
		ID_1YEAR = (App.gIndexLanguge == App.KOR) ? "최근1년" : "Last 1 Year";
		ID_START = (App.gIndexLanguge == App.KOR) ? "시작" : "Start";
		// Holds the same Korean and English text as ID_COMPLETE, so an end label and a completion
		// label look identical on screen.
		ID_END = (App.gIndexLanguge == App.KOR) ? "완료" : "Complete";
		ID_HIDE = (App.gIndexLanguge == App.KOR) ? "숨기기" : "Hide";
		ID_LIST = (App.gIndexLanguge == App.KOR) ? "리스트" : "List";
		ID_CHART = (App.gIndexLanguge == App.KOR) ? "차트" : "Chart";
		ID_TITLE = (App.gIndexLanguge == App.KOR) ? "제목" : "Title";
		ID_HOME = (App.gIndexLanguge == App.KOR) ? "홈" : "Home";
		ID_CALENDAR = (App.gIndexLanguge == App.KOR) ? "달력" : "Calendar";
		// Settings title with a space between the two Korean syllables. It differs from the other
		// short labels, which use no space.
		ID_SETTINGS = (App.gIndexLanguge == App.KOR) ? "설 정" : "Settings";

		ID_DATE = (App.gIndexLanguge == App.KOR) ? "날짜" : "Date";
		ID_KIND = (App.gIndexLanguge == App.KOR) ? "종류" : "Kind";
		ID_CATEGORY = (App.gIndexLanguge == App.KOR) ? "분류" : "Category";
		ID_NAME = (App.gIndexLanguge == App.KOR) ? "이름" : "Name";
		ID_CONTENT = (App.gIndexLanguge == App.KOR) ? "내용" : "Content";
		ID_STATE = (App.gIndexLanguge == App.KOR) ? "상태" : "State";
		
		//-------------------------------------------------------------------
		// 설정

		ID_EMAIL = (App.gIndexLanguge == App.KOR) ? "E-Mail로 보내기"
				: "Send E-Mail";
		// Label for saving on the device. It sits next to ID_EMAIL, and the two name alternative
		// destinations.
		ID_MEMORY = (App.gIndexLanguge == App.KOR) ? "핸드폰에 저장"
				: "Storage on Cell Phone";
		// Label for the automatic file search option. ID_DIRECT below labels the alternative where
		// the user picks the file by hand.
		ID_SEARCH_EX = (App.gIndexLanguge == App.KOR) ? "자동검색"
				: "Automatic search";
		ID_DIRECT = (App.gIndexLanguge == App.KOR) ? "직접파일선택"
				: "Select the file directly";

		// Backup and restore button labels. ID_BACKUP_RESTORE below combines both words into a
		// section title.
		ID_BACKUP = (App.gIndexLanguge == App.KOR) ? "백업" : "Backup";
		ID_RESTORE = (App.gIndexLanguge == App.KOR) ? "복원" : "Restore";
		ID_INPUT_PASSWORD = (App.gIndexLanguge == App.KOR) ? "비밀번호 입력"
				: "Input password";
		// Title for an option-picker dialog. In English it reads the same as ID_SELECT.
		ID_KIND_SEL_TITLE = (App.gIndexLanguge == App.KOR) ? "선택 옵션" : "Select";
		ID_PW_SET = (App.gIndexLanguge == App.KOR) ? "비밀번호 설정" : "Set password";
		// Shorter Korean form of ID_PW_SET for tight spaces. The English text is identical to
		// ID_PW_SET.
		ID_PW_SET2 = (App.gIndexLanguge == App.KOR) ? "비번설정" : "Set password";
		ID_PW_MODI = (App.gIndexLanguge == App.KOR) ? "비밀번호 변경" : "Modify password";
		ID_BACKUP_RESTORE = (App.gIndexLanguge == App.KOR) ? "백업과 복원"
				: "Backup & Resotre";
		ID_PROVERSION_LINK = (App.gIndexLanguge == App.KOR) ? "Pro버전 다운로드"
				: "Download Pro Version";
		ID_REPLAY_LINK = (App.gIndexLanguge == App.KOR) ? "어플 평점주기"
				: "Give grade";
		ID_LINK = (App.gIndexLanguge == App.KOR) ? "연결" : "Link";
		 
		ID_FREND_LINK = (App.gIndexLanguge == App.KOR) ? "친구에게 추천하기"
				: "Recommend to a friend";
		ID_SEARCHRESULT = (App.gIndexLanguge == App.KOR) ? "검색결과" : "Search result";

		// Placeholder prompt for the memo input box. Its English text matches the English of
		// ID_SEARCH_HINT.
		ID_PLASES_TITLE = (App.gIndexLanguge == App.KOR) ? "내용을 입력해 주세요." : "Please enter text.";
		ID_TRANSPARENCY = (App.gIndexLanguge == App.KOR) ? "투명도" : "Transparency";
		// Both branches hold the same literal, so these percent end labels do not change with the
		// language.
		ID_PERCENT_0 = (App.gIndexLanguge == App.KOR) ? "0%" : "0%";
		ID_PERCENT_100 = (App.gIndexLanguge == App.KOR) ? "100%" : "100%";
		
		// Category names a memo can be filed under: memo, appointment, birthday, meeting and
		// other. ID_ALL_CATE further down is the label that covers all of them.
		ID_CATE_MEMO = (App.gIndexLanguge == App.KOR) ? "메모" : "Memo";
		ID_CATE_MOIM = (App.gIndexLanguge == App.KOR) ? "약속" : "Promise";
		ID_CATE_BIRTH = (App.gIndexLanguge == App.KOR) ? "생일" : "Birth";
		ID_CATE_MEET = (App.gIndexLanguge == App.KOR) ? "회의" : "Meetting";
		ID_CATE_ETC = (App.gIndexLanguge == App.KOR) ? "기타" : "Etc";
		ID_REG_TITLE = (App.gIndexLanguge == App.KOR) ? "메모입력" : "Input Memo";
		ID_REG_COLOR = (App.gIndexLanguge == App.KOR) ? "색상" : "Color";
		ID_SEL_COLOR = (App.gIndexLanguge == App.KOR) ? "색상선택" : "Select Color";
		ID_SEL_THEME = (App.gIndexLanguge == App.KOR) ? "테마선택" : "Select theme";
		ID_APPLY = (App.gIndexLanguge == App.KOR) ? "적용" : "Apply";
		// Theme names are the same in both languages.
		ID_TM_PINK = (App.gIndexLanguge == App.KOR) ? "Pink" : "Pink";
		ID_TM_GRAY = (App.gIndexLanguge == App.KOR) ? "Gray" : "Gray";
		// ID_SET_WIDGET is the general widget settings title, and ID_SET_MEMO_WIDGET is the one
		// for the memo paper widget.
		ID_SET_WIDGET = (App.gIndexLanguge == App.KOR) ? "위젯설정" : "Settings Widget";
		ID_SET_MEMO_WIDGET = (App.gIndexLanguge == App.KOR) ? "메모지 위젯설정" : "Settings Paper Widget";
		ID_SEL_DATE = (App.gIndexLanguge == App.KOR) ? "날짜 선택" : "Select Date";

		// Search screen texts. There are three empty-result messages: one for a keyword search
		// with no hits, one for when no memos exist at all, and a shorter general one.
		ID_ALL_SEARCH = (App.gIndexLanguge == App.KOR) ? "전체 검색" : "Search";
		ID_EMPTY_KEYWORD = (App.gIndexLanguge == App.KOR) ? "검색결과가 없습니다."
				: "There is no search result.";
		ID_EMPTY_KEYWORD_ALL = (App.gIndexLanguge == App.KOR) ? "메모가 없습니다. 상단의 연필버튼을 눌러서 메모를 추가해 보세요." 
				: "No memo. Click the pencil button at the top to add a note.";
		ID_EMPTY_KEYWORD_1 = (App.gIndexLanguge == App.KOR) ? "결과가 없습니다."
				: "There is no search result.";
		ID_ALL_CATE = (App.gIndexLanguge == App.KOR) ? "분류 전체" : "All Category";
		ID_SEARCH_HINT = (App.gIndexLanguge == App.KOR) ? "검색 할 단어를 입력해 주세요." : "Please enter text.";
		
		// Labels for the repeat dialog. ID_O_COLOR_TITLE on the next line belongs to the colour
		// picker, not to repeating.
		ID_REPEAT_TITLE = (App.gIndexLanguge == App.KOR) ? "반복 설정" : "Repeat setting";
		ID_O_COLOR_TITLE = (App.gIndexLanguge == App.KOR) ? "다른색" : "Different color";

		// Base repeat label. It is the text shown when no repeat interval has been chosen, and the
		// others name the choices: daily, yearly, yearly by lunar date, monthly, every two or
		// three months, and weekly.
		ID_NOTHING_R = (App.gIndexLanguge == App.KOR) ? "반복" : "Repeat";
		ID_EVERY_DAY = (App.gIndexLanguge == App.KOR) ? "매일" : "every day";
		ID_EVERY_YEAR = (App.gIndexLanguge == App.KOR) ? "매년" : "every year";
		ID_EVERY_YEAR_L = (App.gIndexLanguge == App.KOR) ? "매년(음)" : "every year(lunar)";
		ID_EVERY_MONTH = (App.gIndexLanguge == App.KOR) ? "매월" : "every month";
		// Ends with an opening parenthesis and no closing one. Whatever goes inside the brackets
		// must be appended to this text, and the closing bracket with it.
		ID_EVERY_MONTH_W = (App.gIndexLanguge == App.KOR) ? "매월(" : "every month(";
		ID_EVERY_MONTH_2 = (App.gIndexLanguge == App.KOR) ? "두달" : "every two month";
		ID_EVERY_MONTH_3 = (App.gIndexLanguge == App.KOR) ? "세달" : "every three month";
		ID_EVERY_WEEK = (App.gIndexLanguge == App.KOR) ? "매주" : "every week";
		// Label for the option that lets a repeat stop on a chosen date.
		ID_POS_ENDDATE = (App.gIndexLanguge == App.KOR) ? "끝나는 날짜 설정" : "Set end date";

		// Display names for related apps, used when offering to install them. The promotional
		// messages for the same apps are returned by get under ID_MSG66 to ID_MSG80.
		ID_APP_CS = (App.gIndexLanguge == App.KOR) ? "꼬꼬일정관리" : "GGOM Planner";
		ID_APP_CS2 = (App.gIndexLanguge == App.KOR) ? "꼬꼬달력메모" : "GGOM Calendar";
		ID_APP_CH = (App.gIndexLanguge == App.KOR) ? "꼬꼬가계부" : "Days Money Book";
		ID_APP_RM = (App.gIndexLanguge == App.KOR) ? "꼬꼬영수증" : "Receipt Manager";
		ID_APP_SC = (App.gIndexLanguge == App.KOR) ? "꼬꼬계산기" : "Money Calculator";
		ID_APP_SR = (App.gIndexLanguge == App.KOR) ? "꼬꼬카드문자" : "Card SMS Manager";
		ID_APP_CP = (App.gIndexLanguge == App.KOR) ? "꼬꼬갤러리" : "GGOM Gallery";
		ID_APP_PM = (App.gIndexLanguge == App.KOR) ? "꼬꼬용돈관리" : "Days Pocket Money";
		ID_APP_CD = (App.gIndexLanguge == App.KOR) ? "꼬꼬다이어리" : "GGOM Diary";
		ID_APP_AT = (App.gIndexLanguge == App.KOR) ? "꼬꼬출석부" : "GGOM Roll Manager";
		ID_APP_CT = (App.gIndexLanguge == App.KOR) ? "꼬꼬투두" : "GGOM Todo";
		ID_APP_GD = (App.gIndexLanguge == App.KOR) ? "꼬꼬디데이" : "GGOM DDay";
		ID_APP_TN = (App.gIndexLanguge == App.KOR) ? "꼬꼬감사일기" : "GGOM Thanks Diary";
		ID_APP_TI = (App.gIndexLanguge == App.KOR) ? "꼬꼬시간표" : "GGOM Time table";
 		
		// ID_MORE_GGOM and ID_TITLE_GGOM share the same English text and differ only in Korean.
		ID_MORE_GGOM = (App.gIndexLanguge == App.KOR) ? "꼬꼬시리즈 더보기" : "Recommended Applications";
		ID_MANAGE_PIC = (App.gIndexLanguge == App.KOR) ? "사진관리" : "Managing photos";
		ID_TITLE_GGOM = (App.gIndexLanguge == App.KOR) ? "꼬꼬시리즈" : "Recommended Applications";
		ID_TITLE_HELP_WIGET = (App.gIndexLanguge == App.KOR) ? "위젯설정방법" : "How to add Widgets";
		ID_COMMENT = (App.gIndexLanguge == App.KOR) ? "리뷰적기" : "Going for a Review";
		// Solar and lunar calendar labels. ID_LUNAR_REPEAT is the repeat label for a date that
		// recurs on the lunar calendar.
		ID_SOLAR = (App.gIndexLanguge == App.KOR) ? "양력" : "Solar";
		ID_LUNAR = (App.gIndexLanguge == App.KOR) ? "음력" : "Lunar";
		ID_LUNAR_REPEAT = (App.gIndexLanguge == App.KOR) ? "음력반복" : "Lunar Repeat";
		ID_CAL_SPECIAL = (App.gIndexLanguge == App.KOR) ? "달력의 기념일명 표시" : "The marking of a calendar";
		ID_TEXT_SIZE = (App.gIndexLanguge == App.KOR) ? "글자크기" : "Text Size";
		
		// Choices shown when starting a memo: load an earlier one or write a new one.
		ID_NOW_LOAD = (App.gIndexLanguge == App.KOR) ? "이전 메모 불러오기" : "Import previous memo";
		ID_NOW_NEW = (App.gIndexLanguge == App.KOR) ? "새로운 메모 작성" : "Create a new note";
		ID_ADD_MEMO_CAL = (App.gIndexLanguge == App.KOR) ? "달력에 메모 추가" : "add Memo to Calendar";
		
		// Notice that repeat settings cannot be changed from the memo paper.
		ID_MEMO_REPEAT_W = (App.gIndexLanguge == App.KOR) ? "메모지에서는 반복기능을 변경할 수 없습니다." : "Repeat functions can not be changed on a paper.";
		
		ID_WIDGET = (App.gIndexLanguge == App.KOR) ? "위젯" : "Widget";
		ID_WIDGET_NOMODI = (App.gIndexLanguge == App.KOR) ? "수정불가" : "Can't be modified";
		
		
		ID_TERM_SERVICE = (App.gIndexLanguge == App.KOR) ? "이용약관" : "Terms of service";
		
		// Short weekday names. Each Korean name is a single character, and the English names are
		// lowercase three-letter forms. The line at the end of init collects them, in this order,
		// into arrWeek.
		ID_SUN =  (App.gIndexLanguge == App.KOR) ? "일" : "sun";
		ID_MON =  (App.gIndexLanguge == App.KOR) ? "월" : "mon";
		ID_TUE =  (App.gIndexLanguge == App.KOR) ? "화" : "tue";
		ID_WED =  (App.gIndexLanguge == App.KOR) ? "수" : "wed";
		ID_THU =  (App.gIndexLanguge == App.KOR) ? "목" : "thu";
		ID_FRI =  (App.gIndexLanguge == App.KOR) ? "금" : "fri";
		ID_SAT =  (App.gIndexLanguge == App.KOR) ? "토" : "sat";
		
		// ID_TIME and ID_TIME2 share the Korean word but differ in English ("Time" versus "Hour").
		ID_HOUR = (App.gIndexLanguge == App.KOR) ? "시" : "Hour";
		ID_MIN = (App.gIndexLanguge == App.KOR) ? "분" : "Min";
		ID_SEC = (App.gIndexLanguge == App.KOR) ? "초" : "Sec";
		ID_TIME = (App.gIndexLanguge == App.KOR) ? "시간" : "Time";
		ID_TIME2 = (App.gIndexLanguge == App.KOR) ? "시간" : "Hour";
		
		// Step-by-step widget setup instructions, shown in order from step 0 to step 6. The Korean
		// text of step 2 contains an embedded line break and an extra sentence in brackets that
		// the English lacks.
		ID_HELP_W_0 = (App.gIndexLanguge == App.KOR) ? "※위젯 추가 방법" : "※How to add Widgets";
		ID_HELP_W_1 = (App.gIndexLanguge == App.KOR) ? "1.홈버튼을 눌러 홈화면으로 이동" : "1.Press the Home button to go to your home screen";
		ID_HELP_W_2 = (App.gIndexLanguge == App.KOR) ? "2.빈공간이 있는 홈화면으로 이동\n(빈공간이 없으면 빈공간을 추가한다)" : "2.Move to the empty space in Home screen";
		ID_HELP_W_3 = (App.gIndexLanguge == App.KOR) ? "3.빈공간에 아무곳에나 길게 터치" : "3.touch and hold anywhere on the empty space";
		ID_HELP_W_4 = (App.gIndexLanguge == App.KOR) ? "4.화면추가메뉴에서 '위젯'을 선택" : "4.Select widgets from the 'add menu screen'";
		// Builds the text by concatenating ID_APPNAME as it stands right now, so it depends on the
		// assignment near the top of init. If the app name changes later without calling init
		// again, this text keeps the old name.
		ID_HELP_W_5 = (App.gIndexLanguge == App.KOR) ? "5.'"+ID_APPNAME+"'를 찾는다" : "5.'"+ID_APPNAME+"' to find";
		ID_HELP_W_6 = (App.gIndexLanguge == App.KOR) ? "6.메모를 입력 후 위젯 사이즈를 조절한다." : "6. Adjust the widget size after entering the characters.";
		
		// Sunday comes first: index 0 is ID_SUN and index 6 is ID_SAT. The array holds the string
		// values the day fields have when this line runs, so it must come after those assignments.
		// If it moved above them, the array would hold the older values, which are null on the
		// first call.
		arrWeek = new String[]{ 
				ID_SUN, 
				ID_MON, 
				ID_TUE, 
				ID_WED, 
				ID_THU, 
				ID_FRI, 
				ID_SAT};
	}
 
	/**
	 * Filled by init and null before the first call. The two arrays hold the text-size names and
	 * the sort-order names.
	 */
	public static String[] gArrTextSizeT;
	public static String[] gArrTextSort;
	
	/**
	 * Boxed Integer values rather than int, kept index-aligned with gArrTextSizeT.
	 */
	public static Integer[] gArrTextSizeI;
	public static String arrWeek[];
	
	/**
	 * Set by its own initializer when the class loads and not touched by init, so it shows the
	 * same Korean word whichever language is selected.
	 */
	public static String ID_KOR = "한국어";
	
	/**
	 * Numeric keys passed to get. They are compile-time constants because get uses them as switch
	 * case labels, which also means no two may share a value or get will not compile. The names
	 * and numbers are not in step: ID_MSG10 is 500 while ID_MSG11 is 511, so refer to them by
	 * name. Since BRStr.get is asked first, a number that BRStr also answers shows BRStr's text,
	 * not the one below.
	 */
	public static final int ID_MSG10 = 500; //"변경사항이 저장 되었습니다."
	public static final int ID_MSG1 = 501; // "Back key를 한번 더 누르면 어플이 종료 합니다.";
	public static final int ID_MSG2 = 502; // "종료 하시겠습니까?";
	public static final int ID_MSG3 = 503; // "설정에서 다시 변경 하실 수 있습니다.";  
	public static final int ID_MSG4 = 504; // "삭제 하시겠습니까?"; 
	public static final int ID_MSG5 = 505;// "변경사항이 적용 되었습니다.";
	public static final int ID_MSG6 = 506; // "더 이상 삭제 할 수 없습니다.";
	public static final int ID_MSG7= 507; // "글자를 입력 하세요.";
	public static final int ID_MSG8= 508; // "이미 같은 문자가 있습니다.";
	public static final int ID_MSG9= 509; // "완료버튼을 누르면 저장 됩니다.";
	public static final int ID_MSG12= 512; //"비밀번호가 틀렸습니다.";
	public static final int ID_MSG11 = 511; //"비밀번호를 모두 입력하세요.";
	public static final int ID_MSG13 = 513; //"비밀번호를 입력하세요";
	public static final int ID_MSG14 = 514;// "새로운 비밀번호를 입력하세요";
	public static final int ID_MSG15 = 515;// "새로운 비밀번호를 확인합니다";
	public static final int ID_MSG16 = 516;// "새 비밀번호가 저장 되었습니다.";
	public static final int ID_MSG17 = 517; //메모 내용을 입력하세요
	public static final int ID_MSG18 = 518; //입력창에 글자를 저장 하겠습니까?
	public static final int ID_MSG19 = 519; // 삭제 되었습니다.
	public static final int ID_MSG20 = 520; // 이미지 가져오기 실패
	public static final int ID_MSG21 = 521; // 이미지 경로:임포트 실패
	public static final int ID_MSG22 = 522; // 이미지 재임포트
	public static final int ID_MSG23 = 523; // 텍스트 입력 필요
	public static final int ID_MSG24 = 524; // 검색결과가 없습니다.
	public static final int ID_MSG25 = 525; // 이미지 없음
	public static final int ID_MSG26 = 526; // 저장 경로 안내
	public static final int ID_MSG27 = 527; // 알 수 없는 오류로 작업 실패
	public static final int ID_MSG28 = 528; // 리뷰 요청
	public static final int ID_MSG29 = 529; // 파일이 없습니다.
	public static final int ID_MSG30 = 530; // 복원이 완료 되었습니다.
	public static final int ID_MSG31 = 531; // 복원 하면 이전 데이터는 지워집니다.
	public static final int ID_MSG32 = 532; // 지원하는 파일 형식
	public static final int ID_MSG33 = 533; // 글자크기를 적용하려면 재시작합니다
	public static final int ID_MSG34 = 534; // 선택되었습니다.
	public static final int ID_MSG35 = 535; // 저장 하시겠습니까?
	public static final int ID_MSG36 = 536; // 테마를 적용하려면 재시작합니다
	public static final int ID_MSG37 = 537; // 작업한 내용이 있습니다. 저장하지 않고 취소하시겠습니까?
	public static final int ID_MSG38 = 538; // 위젯에서 실행하시면 해당기능을 사용할 수 없습니다.
	public static final int ID_MSG39 = 539; // 메모지 위젯 활용 안내
	public static final int ID_MSG40 = 540; //"끝나는 날짜가 현재 날짜와 같으면 반복 기능을 사용 할 수 없습니다. 날짜를 다시 선택 해 주세요";
	public static final int ID_MSG41 = 541; //"반복하는 끝나는 날짜를 현재 날짜보다 늦은 날짜로 설정 해 주세요."
	public static final int ID_MSG42 = 542; //"현재 날짜를 반복이 끝나는 날짜보다 빠른 날짜로 설정 해 주세요."
	public static final int ID_MSG43 = 543; //"위젯에서는 반복기능을 수정 할 수 없습니다."
	public static final int ID_MSG44 = 544; //"반복할 메뉴를 선택 해 주세요.";
	public static final int ID_MSG45 = 545; //"꼬꼬메모지를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n특히 별5점을 주시면  큰 힘이 됩니다^^\n더욱 발전 되는 앱을 만들겠습니다.";
	public static final int ID_MSG46 = 546;// 위젯에서는 반복 스케줄을 삭제 할 수 없습니다.
	public static final int ID_MSG47 = 547; // 백업과 복원기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.
	public static final int ID_MSG48 = 548; // 알수없는 오류가 발생하였습니다. 잠시 후에 다시 실행 해보세요.
	public static final int ID_MSG49 = 549; // 현재 위젯으로 설정되어 있습니다.
	public static final int ID_MSG50 = 550; // 비밀번호가 설정되어 있지 않습니다.
	public static final int ID_MSG51 = 551; // 메모 위젯 터치 시 동작 안 함 옵션 안내
	 
	public static final int ID_MSG52 = 552;
	public static final int ID_MSG53 = 553;
	public static final int ID_MSG54 = 554;
	public static final int ID_MSG55 = 555;
	public static final int ID_MSG56 = 556;
	
	/**
	 * Keys for the promotional texts about related apps, looked up through get. Most of the Korean
	 * texts end by asking whether to download or install the app, or by suggesting it be
	 * downloaded.
	 */
	public static final int ID_MSG66 = 566; //꼬꼬가계부 소개
	public static final int ID_MSG67 = 567; //꼬꼬카드문자 소개
	public static final int ID_MSG68 = 568; //꼬꼬달력메모 소개
	public static final int ID_MSG69 = 569; //꼬꼬영수증 소개
	
	public static final int ID_MSG70 = 570; //꼬꼬계산기 소개
	public static final int ID_MSG71 = 571; //꼬꼬일정관리 소개
	public static final int ID_MSG72 = 572; //꼬꼬용돈관리 소개
	public static final int ID_MSG73 = 573; //꼬꼬갤러리 소개
	
	public static final int ID_MSG74 = 574; //꼬꼬다이어리 소개
	public static final int ID_MSG75 = 575; //꼬꼬출석부 소개
	public static final int ID_MSG76 = 576; //꼬꼬투두 소개
	public static final int ID_MSG77 = 577; //꼬꼬달력메모 소개
	
	public static final int ID_MSG78 = 578; //꼬꼬디데이 소개
	public static final int ID_MSG79 = 579; //꼬꼬감사일기 소개
	public static final int ID_MSG80 = 580; //꼬꼬시간표 소개
	
	
	/**
	 * Key for the terms-of-service text. get builds the Korean text piece by piece on each call
	 * rather than storing it.
	 */
	public static final int ID_MSG99 = 599;//이용약관
	
	/**
	 * All label fields from here down start as null and get their text only when init runs.
	 */
	public static String ID_HELP_W_0;
	public static String ID_HELP_W_1;
	public static String ID_HELP_W_2;
	public static String ID_HELP_W_3;
	public static String ID_HELP_W_4;
	public static String ID_HELP_W_5;
	public static String ID_HELP_W_6;
	
	/**
	 * Day-of-week fields that init gathers into arrWeek in this declaration order.
	 */
	public static String ID_SUN;
	public static String ID_MON;
	public static String ID_TUE;
	public static String ID_WED;
	public static String ID_THU;
	public static String ID_FRI;
	public static String ID_SAT;
	public static String ID_HOUR;
	public static String ID_MIN;
	public static String ID_SEC;
	public static String ID_TIME;
	public static String ID_TIME2;
	public static String ID_WIDGET;
	public static String ID_WIDGET_NOMODI;
	
	public static String ID_TERM_SERVICE;
	
	public static String ID_MEMO_REPEAT_W;
	
	public static String ID_ADD_MEMO_CAL;
	public static String ID_NOW_NEW;
	public static String ID_NOW_LOAD;
	
	public static String ID_TEXT_SIZE;
	public static String ID_SEARCH_EX; 
	
	
	public static String ID_BACKUP_RESTORE;
	public static String ID_PROVERSION_LINK;
	public static String ID_REPLAY_LINK;
	public static String ID_FREND_LINK;
	public static String ID_LINK;
	public static String ID_SEARCHRESULT;
	public static String ID_DIRECT;
	public static String ID_BACKUP;
	public static String ID_RESTORE;
	public static String ID_SETTINGS;
	public static String ID_HOME;
	
	public static String ID_CATE_MEMO;
	public static String ID_CATE_MOIM;
	public static String ID_CATE_BIRTH;
	public static String ID_CATE_MEET;
	public static String ID_CATE_ETC;
	public static String ID_REG_TITLE;
	public static String ID_REG_COLOR;
	
	public static String ID_SEL_COLOR;
	public static String ID_SEL_THEME;
	
	public static String ID_APPLY;
	public static String ID_TM_PINK;
	public static String ID_TM_GRAY;
	public static String ID_SET_WIDGET;
	public static String ID_SET_MEMO_WIDGET;
	public static String ID_TRANSPARENCY;
	public static String ID_PERCENT_0;
	public static String ID_PERCENT_100;
	public static String ID_PLASES_TITLE;
	public static String ID_APPNAME;
	public static String ID_DELETE;
	public static String ID_DELETE2;
	public static String ID_DETAIL_VIEW;
	public static String ID_SELECT;
	public static String ID_INPUT;
	public static String ID_INPUT2;
	public static String ID_ADD;
	public static String ID_COMPLETE;
	public static String ID_MODIFY;
	public static String ID_MODIFY2;
	public static String ID_EDIT;
	public static String ID_SHARE;
	public static String ID_SHARE2;
	public static String ID_TYPE_MONTH;
	public static String ID_TYPE_LIST;
	public static String ID_COMMENT;
	
	public static String ID_ALL;
	public static String ID_YEAR;
	public static String ID_MONTH;
	public static String ID_DAY;
	public static String ID_LEAP;
	public static String ID_AM;
	public static String ID_PM;
	public static String ID_TODAY;
	public static String ID_YESTER;
	public static String ID_7DAY;
	public static String ID_1MONTHD;
	public static String ID_1MONTHF;
	public static String ID_3MONTH;
	public static String ID_6MONTH;
	public static String ID_1YEAR;
	public static String ID_START;
	public static String ID_END;
	public static String ID_HIDE;
	public static String ID_SOLAR;
	public static String ID_LUNAR;
	public static String ID_LUNAR_REPEAT;
	public static String ID_CAL_SPECIAL;
	
	public static String ID_LIST;
	public static String ID_CHART;
	public static String ID_TITLE;
	public static String ID_CALENDAR;
	public static String ID_DATE;
	public static String ID_KIND;
	public static String ID_CATEGORY;
	public static String ID_NAME;
	public static String ID_CONTENT;
	public static String ID_STATE;

	public static String ID_EMAIL;
	public static String ID_MEMORY;

	public static String ID_INPUT_PASSWORD;
	public static String ID_PW_SET;
	public static String ID_PW_SET2;
	public static String ID_PW_MODI;
	public static String ID_KIND_SEL_TITLE;
	public static String ID_SEARCH_HINT;

	public static String ID_ALL_SEARCH;
	public static String ID_EMPTY_KEYWORD;
	public static String ID_EMPTY_KEYWORD_ALL;
	public static String ID_EMPTY_KEYWORD_1;
	public static String ID_ALL_CATE;
	public static String ID_SEL_DATE;
	
	public static String ID_REPEAT_TITLE;
	public static String ID_O_COLOR_TITLE;
	public static String ID_NOTHING_R;
	public static String ID_EVERY_DAY;
	public static String ID_EVERY_YEAR;
	public static String ID_EVERY_YEAR_L;
	public static String ID_EVERY_MONTH;
	public static String ID_EVERY_MONTH_W;
	public static String ID_EVERY_MONTH_2;
	public static String ID_EVERY_MONTH_3;
	public static String ID_EVERY_WEEK;
	
	public static String ID_POS_ENDDATE;
	
	public static String ID_APP_CS;
	public static String ID_APP_CS2;
	public static String ID_APP_CH;
	public static String ID_APP_RM;
	public static String ID_APP_SC;
	
	public static String ID_APP_SR;
	public static String ID_APP_CP;
	public static String ID_APP_PM;
	public static String ID_APP_CD;
	
	public static String ID_APP_AT;
	public static String ID_APP_CT;
	public static String ID_APP_GD;
	public static String ID_APP_TN;
	
	public static String ID_APP_TI;
	
	public static String ID_MORE_GGOM;
	public static String ID_MANAGE_PIC;
	public static String ID_TITLE_GGOM;
	public static String ID_TITLE_HELP_WIGET;
	
	
	
	/**
	 * Maps a 1-based month number to an English name whatever App.gIndexLanguge says. The forms
	 * are mixed: full names for March to July and three-letter forms for the other months.
	 * Example: getMonth(3) returns "March" and getMonth(8) returns "Aug".
	 */
	public static String getMonth(int month) {
		String name;
		
		switch (month) {
		case 1:
			name = "Jan";
			break;
		case 2:
			name = "Feb";
			break;
		case 3:
			name = "March";
			break;
		case 4:
			name = "April";
			break;
		case 5:
			name = "May";
			break;
		case 6:
			name = "June";
			break;
		case 7:
			name = "July";
			break;
		case 8:
			name = "Aug";
			break;
		case 9:
			name = "Sep";
			break;
		case 10:
			name = "Oct";
			break;
		case 11:
			name = "Nov";
			break;
		case 12:
			name = "Dec";
			break;
		// Any number outside 1 to 12, including 0 and negative values, gives an empty string
		// rather than an exception.
		default:
			name = "";
			break;
		}
		return name;
	}
 

	
	public static String getReapeatString(int nKind) {
		return ID_NOTHING_R;
	}
	
	
	
	/**
	 * Looks up a numbered message by trying the base table first. The language is checked on each
	 * call here, unlike the label fields that init sets, so this method follows a language change
	 * even before init runs again.
	 */
	public static String get(int nIndex) {
		// Asks BRStr first, so the base table takes precedence for any number it answers. The next
		// line calls length() on this result, so the base lookup must return a string object and
		// not null.
		String ret = BRStr.get(nIndex);
		// A non-empty base answer is returned as it is. Only an empty one moves on to the switch,
		// so the switch serves as the fallback table.
		if (ret.length() == 0) {
			switch (nIndex) {

			// Each case sets ret to the Korean or English text by the same comparison of
			// App.gIndexLanguge with App.KOR that init uses.
			case ID_MSG10:
				ret = (App.gIndexLanguge == App.KOR) ? "변경사항이 저장 되었습니다." : "Your changes have been saved.";
				break;
			case ID_MSG1:
				ret = (App.gIndexLanguge == App.KOR) ? "Back key를 한번 더 누르면 어플이 종료 합니다."
						: "Back key Press once more to exit.";
				break;
			case ID_MSG2:
				ret = (App.gIndexLanguge == App.KOR) ? "종료 하시겠습니까?" : "Would you like to exit?";
				break;
			case ID_MSG3:
				ret = (App.gIndexLanguge == App.KOR) ? "설정에서 다시 변경 하실 수 있습니다."
						: "You can change from settings again.";
				break;
			case ID_MSG4:
				ret = (App.gIndexLanguge == App.KOR) ? "삭제 하시겠습니까?" : "Would you like to delete?";
				break;
			case ID_MSG5:
				ret = (App.gIndexLanguge == App.KOR) ? "변경사항이 적용 되었습니다." : "Apply your changes.";
				break;
			case ID_MSG6:
				ret = (App.gIndexLanguge == App.KOR) ? "더 이상 삭제 할 수 없습니다." : "You can not delete anymore.";
				break;
			case ID_MSG7:
				ret = (App.gIndexLanguge == App.KOR) ? "글자를 입력 하세요." : "Please enter the text.";
				break;
			case ID_MSG8:
				ret = (App.gIndexLanguge == App.KOR) ? "이미 같은 문자가 있습니다." : "There are already the same character.";
				break;
			case ID_MSG9:
				ret = (App.gIndexLanguge == App.KOR) ? "완료버튼을 누르면 저장 됩니다." : "Press the Done button to be saved.";
				break;
			case ID_MSG11:
				ret = (App.gIndexLanguge == App.KOR) ? "비밀번호를 모두 입력하세요."
						: "Please enter all password.";
				break;
			case ID_MSG12:
				ret = (App.gIndexLanguge == App.KOR) ? "비밀번호가 틀렸습니다." : "Password is incorrect.";
				break;
			case ID_MSG13:
				ret = (App.gIndexLanguge == App.KOR) ? "비밀번호를 입력하세요"
						: "Please enter your password.";
				break;
			case ID_MSG14:
				ret = (App.gIndexLanguge == App.KOR) ? "새로운 비밀번호를 입력하세요"
						: "Please enter new password";
				break;
			case ID_MSG15:
				ret = (App.gIndexLanguge == App.KOR) ? "새로운 비밀번호를 확인합니다."
						: "Confirm the new password.";
				break;
			case ID_MSG16:
				ret = (App.gIndexLanguge == App.KOR) ? "새 비밀번호가 저장 되었습니다."
						: "A new password has been saved.";
				break;

			
			case ID_MSG17:
				ret = (App.gIndexLanguge == App.KOR) ? "내용을 입력해주세요" : "Please enter the content";
				break;
			case ID_MSG18:
				ret = (App.gIndexLanguge == App.KOR) ? "입력창에 글자를 저장 하겠습니까?"
						: "Would you like to save the text of input box?";
				break;
			case ID_MSG19:
				ret = (App.gIndexLanguge == App.KOR) ? "삭제 되었습니다." : "Deleted";
				break;
			case ID_MSG20:
				ret = (App.gIndexLanguge == App.KOR) ? "이미지 가져오기 실패하였습니다."
						: "Failed to import the image.";
				break;
			case ID_MSG21:
				ret = (App.gIndexLanguge == App.KOR) ? "해당 경로에 이미지 가져오기 실패하였습니다."
						: "Failed to import the image in the following path.";
				break;
			case ID_MSG22:
				ret = (App.gIndexLanguge == App.KOR) ? "이미지가 존재합니다. 바꾸시겠습니까?"
						: "The image is there. Would you like to change?";
				break;
			case ID_MSG23:
				ret = (App.gIndexLanguge == App.KOR) ? "입력된 텍스트가 없습니다."
						: "There is no text.";
				break;
			case ID_MSG24:
				ret = (App.gIndexLanguge == App.KOR) ? "검색결과가 없습니다."
						: "No results found.";
				break;
			case ID_MSG25:
				ret = (App.gIndexLanguge == App.KOR) ? "이미지가 없습니다."
						: "There is no image.";
				break;
			case ID_MSG26:
				// The text ends with a line break, so anything joined after it starts on a new
				// line.
				ret = (App.gIndexLanguge == App.KOR) ? "아래 경로에 저장 되었습니다. \n"
						: "Has been saved to the path below. \n";
				break;
			case ID_MSG27:
				ret = (App.gIndexLanguge == App.KOR) ? "알수 없는 오류로 작업 실패 하였습니다."
						: "Working with an unknown error failed.";
				break;
				
			case ID_MSG28:
				// The Korean text reads ID_APPNAME at call time. If init has not run yet, Java's
				// string concatenation inserts the text "null" in its place. The English branch is
				// a fixed literal and does not use ID_APPNAME.
				ret = (App.gIndexLanguge == App.KOR) ? "" + ID_APPNAME + "를 사용해 주셔서 감사합니다."
						+ "\n리뷰를 남겨 주시겠습니까? \n리뷰 한마디는 큰 힘이 됩니다^^" 
						: "Thank you for using Calendar App. \nWould you write a review? \nThe review is a great help to me.";
				break;
				
			case ID_MSG29:
				ret = (App.gIndexLanguge == App.KOR) ? "선택된 파일이 없습니다."
						: "The selected file does not exist.";
				break;
				
			case ID_MSG30:
				// The message states that the app restarts. The restart itself is not performed
				// here.
				ret = (App.gIndexLanguge == App.KOR) ? "복원이 완료 되었습니다. 재시작합니다."
						: "The restoration was completed. Restart now.";
				break;
				
			case ID_MSG31:
				ret = (App.gIndexLanguge == App.KOR) ? "선택한 파일로 복원 할까요? 복원 하면 이전 데이터는 지워집니다."
						: "Should restore the selected files? Previous data will be deleted.";
				break;
			case ID_MSG32:
				ret = (App.gIndexLanguge == App.KOR) ? "지원하는 파일 형식이 아닙니다."
						: "The file format is not supported.";
				break;
				
			case ID_MSG33:
				ret = (App.gIndexLanguge == App.KOR) ? "글자크기를 적용하려면 재시작합니다."
						: "Restart to apply the text size.";
				break;
			
			case ID_MSG34:
				ret = (App.gIndexLanguge == App.KOR) ? "선택되었습니다."
						: "It has been selected.";
				break;
				
			case ID_MSG35:
				ret = (App.gIndexLanguge == App.KOR) ? "저장 하시겠습니까?"
						: "Do you want to save?";
				break;
			case ID_MSG36:
				ret = (App.gIndexLanguge == App.KOR) ? "테마를 적용하려면 재시작합니다."
						: "Restart to apply the theme.";
				break;
			case ID_MSG37:
				// Contains an embedded line break in Korean, so the question appears on its own
				// line.
				ret = (App.gIndexLanguge == App.KOR) ? "작업한 내용이 있습니다.\n저장하지 않고 취소하시겠습니까?"
						: "Are you sure you want to cancel without saving?";
				break;

			case ID_MSG38:
				ret = (App.gIndexLanguge == App.KOR) ? "위젯에서 실행하시면 해당기능을 사용할 수 없습니다."
						: "It will not be able to use this feature in the widget.";
				break;
			
			case ID_MSG39:
				ret = (App.gIndexLanguge == App.KOR) ? "이젠 꼬꼬하게 메모를 기록하고 위젯으로 스마트하게 메모지를 활용해 보아요^^ '꼬꼬메모지'를 다운 받아보세요 "  
						: "Now take a careful note and use the smart notes in the widget. let's take advantage of the notepad to a smart widget.";
				break;
				
			case ID_MSG40:
				ret = (App.gIndexLanguge == App.KOR) ? "끝나는 날짜가 현재 날짜와 같으면 반복 기능을 사용 할 수 없습니다. 날짜를 다시 선택 해 주세요" 
						: "End date will not be able to use the repeat function as long as the same as the current date.";
				break;
			
			case ID_MSG41:
				ret = (App.gIndexLanguge == App.KOR) ? "반복하는 끝나는 날짜를 현재 날짜보다 늦은 날짜로 설정 해 주세요." 
						: "Please be the end date is set slower than the current.";
				break;
				
			case ID_MSG42:
				ret = (App.gIndexLanguge == App.KOR) ? "현재 날짜를 반복이 끝나는 날짜보다 빠른 날짜로 설정 해 주세요." 
						: "Please set earlier than the end date of the current date.";
				break;
			case ID_MSG43:
				ret = (App.gIndexLanguge == App.KOR) ? "위젯에서는 반복기능을 수정 할 수 없습니다." 
						: "In the widget, you will not be able to modify the repeat function.";
				break;	
				
			case ID_MSG44:
				ret = (App.gIndexLanguge == App.KOR) ? "반복할 메뉴를 선택 해 주세요." 
						: "Please select a menu that you want to repeat.";
				break;	
				
			case ID_MSG45:
				// The Korean text is joined from three literals, with a line break starting each
				// of the second and later sentences.
				ret = (App.gIndexLanguge == App.KOR) ? "꼬꼬메모지를 사용해 주셔서 감사합니다."
						+ "\n리뷰를 남겨 주시겠습니까? \n특히 별5점을 주시면  큰 힘이 됩니다^^"
						+ "\n더욱 발전 되는 앱을 만들겠습니다." 
						: "Thank you for using GGOM Calendar. \nWould you write a review? \nReview is a large force review.";
				break;
				
			case ID_MSG46:
				ret = (App.gIndexLanguge == App.KOR) ? "위젯에서는 반복 스케줄을 삭제 할 수 없습니다." 
						: "In the widget, you will not be able to remove the repeat schedule.";
				break;
				
			case ID_MSG47:
				ret = (App.gIndexLanguge == App.KOR) ? "백업과 복원기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다."
						: "To use this menu, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings.";
				break;
				
			case ID_MSG48:
				ret = (App.gIndexLanguge == App.KOR) ? "알수없는 오류가 발생하였습니다. 잠시 후에 다시 실행 해보세요." 
						: "An unknown error has occurred. Please try again later.";
				break;
				
			case ID_MSG49:
				ret = (App.gIndexLanguge == App.KOR) ? "현재 위젯으로 설정되어 있습니다." 
						: "It is currently set as a widget.";
				break;
				
			case ID_MSG50:
				ret = (App.gIndexLanguge == App.KOR) ? "비밀번호가 설정되어 있지 않습니다." 
						: "No password has been set.";
				break;
			
			case ID_MSG51:
				ret = (App.gIndexLanguge == App.KOR) ? "이 옵션을 체크 하시면 메모 위젯을 터치시 아무 동작을 하지 않습니다." 
						: "When this option is checked, no action is performed when the memo widget is touched.";
				break;
				
			case ID_MSG52: 
				ret = (App.gIndexLanguge == App.KOR) ? "" : "";
				break;
				
			case ID_MSG53: 
				ret = (App.gIndexLanguge == App.KOR) ? "" : "";
				break;
				
			case ID_MSG54: 
				ret = (App.gIndexLanguge == App.KOR) ? "" : "";
				break;
			case ID_MSG55: 
				ret = (App.gIndexLanguge == App.KOR) ? "" : "";
				break;
			case ID_MSG56: 
				ret = (App.gIndexLanguge == App.KOR) ? "" : "";
				break;
				
				
			case ID_MSG66: 
				// The text is joined from literals. The Korean text ends by asking whether to
				// download the named app, and the English by asking whether to install it.
				ret = (App.gIndexLanguge == App.KOR) ? "이젠 가계부도 스마트하게 관리해보세요^^\n"
						+" 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있고 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 "
						+"\n'"
						+"꼬꼬가계부"+"'"
						+"를 다운로드 받으시겠습니까? " 
						: "Manage the housekeeping book now to be smart."
						+"The income and present condition of disbursement can be seen as the calendar form on one eye."
						+"It can be inputted directly with Widget and someone can use easily. \n"
						+"Would you want to install the '"+"Days Money Book"+"'?";
				break;
				
			case ID_MSG67: 
				ret = (App.gIndexLanguge == App.KOR) ? "신용,체크카드의 사용 내역 문자를 읽어와 카드의 수입/지출 현황을 한눈에 쉽게 정리하여 보여드립니다."
						+"이젠 카드 사용 문자를 꼬꼬카드문자로 관리해 보세요 "
						+"\n'"
						+"꼬꼬카드문자"+"'"
						+"를 다운로드 받으시겠습니까? " 
						: "The breakdown of use letters of the credit card and check card has been being read."
						+" And the income of the card and present condition of disbursement is easily arranged. "
						+"Manage the card usage letters with the Kkom twist quad letters now. \n"
					    +"Would you want to install the '"+"Card SMS Manager"+"'?";
				break;
				
			case ID_MSG68: 
				ret = (App.gIndexLanguge == App.KOR) ? "간단 명료하게 누구나 쉽게 위젯 달력에 메모하여 한 눈에 일정 등을 확인할 수 있어요 ^^ "
						+"\n'"
						+"꼬꼬달력메모"+"'"
						+"를 다운로드 받으시겠습니까? " 
						: "You can input simply, and you make a memo on a calendar and you check the days program easily. "
				+"\n"
				+"Would you want to install the '"+"GGom Calendar"+"'?";
				 
				break;	
				
			case ID_MSG69: 
				ret = (App.gIndexLanguge == App.KOR) ? "영수증도 스마트하게 관리 해보세요. 영수증을 사진 찍고 바로 저장하여 달력 형태로 보여 줌으로서 영수증을 쉽게 확인할 수 있어요. 저장 시 꼬꼬가계부 데이터와도 연동도 할 수 있어요. "
						+"\n"
						+"'"
						+"꼬꼬영수증"+"'"
						+"을 다운로드 받으시겠습니까? " 
						: "Manage the receipt to be smart." +
						" The receipt is a picture taken and it stores directly and shows through the calendar form. The receipt can be easily checked. When storing," +
						" it can be interlocked with the Kkokkom housekeeping book data.\n"
					    +"Would you want to install the '"+"Receipt Manager"+"'?";
				break;
				
			case ID_MSG70: 
				ret = (App.gIndexLanguge == App.KOR) ? "간단한 계산을 쉽게 꼬꼬계산기로 해보세요. 꼬꼬가계부와 연동되어 가계부에서 활용하여 쉽게 계산할 수 있어요^^  " 
						+"\n"
						+"'"+"꼬꼬계산기를"+"'"
						+"을 다운로드 받으시겠습니까? " 
						: "Please try easily the simple calculation with a calculator. " +
						"It is interlocked with the Kkomkkom housekeeping book and you utilize in the housekeeping book and you can pay easily. \n"
					    +" Would you want to install the '"+"Money Calculator"+"'?";
				break;
				
			case ID_MSG71: 
				ret = (App.gIndexLanguge == App.KOR) ? "간단한 꼬꼬달력메모에 디테일한 기능을 추가하여 반복,알람,시간 설정 등 꼬꼬하게 일정을 관리 할 수 있어요. 위젯으로 스마트하게 달력을 활용해 보세요^^ " 
						+"\n"
						+"'"
						+"꼬꼬일정관리"+"'"+"를 다운로드 받으시겠습니까?  "
						: "The function which it details in the simple 'GGom calendar' was added. The days program can be carefully managed, "
						+"the repeat, alarm, time, and etc. use the calendar for Widget to be smart. \n"
					    +"Would you want to install the '"+"GGom Planner"+"'?";
				break;
				
			case ID_MSG72: 
				ret = (App.gIndexLanguge == App.KOR) ? "이젠 용돈관리도 스마트하게 관리해보세요^^\n 용돈(현금) 관리에 최적화 되었고 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있으며 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 " 
						+"\n'"
						+"꼬꼬용돈관리"+"'"+"를 다운로드 받으시겠습니까? "
						: "Manage the pocket money now to be smart."
				+"The income and present condition of disbursement can be seen as the calendar form on one eye." 
				+"It can be inputted directly with Widget and someone can use easily. \n"
			    +"Would you want to install the '"+"Days Pocket Money"+"'?";
				break;
						
			case ID_MSG73: 
				ret = (App.gIndexLanguge == App.KOR) ? "이제는 사진도 스마트 하게 관리 해 보세요. 사진을 언제 찍었는지 달력형태로 앱 또는 위젯에서 볼 수 있어요. 사진 뿐 아니라 메모와 달력으로도 활용 할 수 있어요^^ "
						+"\n"
						+"'"
						+"꼬꼬갤러리"+"'"+"를 다운로드 받으시겠습니까?  "
						: "Now try to manage your photos smart."+"You can view them in the app or widget in the form of a calendar or a widget.Not only pictures but also memos and calendars." 
						+"\n"
					    +"Would you want to install the '"+"GGom Gallery"+"'?";
				break;
				
			case ID_MSG74: 
				// Unlike the install prompts above, this case and the ones after it up to ID_MSG80
				// end the Korean text with a suggestion to download the app, and their English
				// text has no question at all.
				ret = (App.gIndexLanguge == App.KOR) ? "오늘의 기분, 오늘의 일상, 오늘의 날씨 쉽고 간편하게 그리고 꼬꼬하게 일기를 적어 보세요. " 
						+"일기장의 필수!! "+"'"
						+"꼬꼬다이어리"+"'"+"를 다운 받아보세요 "
						: "Today's Mood, Today's Daily, Today's Weather Write your diary easily, easily, and meticulously.";
				break;
										
			case ID_MSG75: 
				ret = (App.gIndexLanguge == App.KOR) ? "꼬꼬하게 회원 및 학생들의 출석 관리를 해보세요. 출석 공유도 쉽고 회원 정보도 쉽게 볼 수 있어요. 출석체크 필수 어플!! " +"'"
						+"꼬꼬출석부"+"'"+"를 다운 받아보세요 "
						: "Be sure to check out the attendance of members and students. It's easy to share your attendance, and you can easily view your membership information."; 
				break;
										
			case ID_MSG76: 
				ret = (App.gIndexLanguge == App.KOR) ? "꼬꼬하게 할일,습관들을 관리해 보세요. 매일매일 꼭 필요한 일을 바로바로 알려주고 행동으로 옮길 수 있어요. 할일,습관관리 필수 어플!! "+"'"
						+"꼬꼬투두"+"'"+"를 다운 받아보세요. "
						: "Manage things that are meticulous and routine." +
						" Every day you can tell exactly what you need to do and move it into action."+"You need to download what you need to do." ;
				break;
										
			case ID_MSG77: 
				ret = (App.gIndexLanguge == App.KOR) ? "간단 명료하게 누구나 쉽게 위젯 달력에 메모하여 한 눈에 일정 등을 확인할 수 있어요 ^^ " 
						+"\n"
						+"'"
						+"꼬꼬달력메모"+"'"
						+"를 다운로드 받으시겠습니까? " 
						: "You can input simply, and you make a memo on a calendar and you check the days program easily. " +
						"\n"+"Would you want to install the '"+"GGom Calendar"+"'?";
				break;
										
			case ID_MSG78: 
				ret = (App.gIndexLanguge == App.KOR) ? "꼬꼬하게 디데이를 관리해 보세요. 쉽게 등록하고 상단바에서 매일매일 확인할 수 있어요. 디데이의 필수 어플!! " +"'"
						+"꼬꼬디데이"+"'"+"를 다운 받아보세요."
						: "Carefully manage D-Day. It's easy to register and you can check it on the top right every day. You need this app. Download it.";
				break;
										
			case ID_MSG79: 
				ret = (App.gIndexLanguge == App.KOR) ? "매일매일 감사한 일을 생각하며 감사일기를 적어 보세요. 즐거운일 또는 힘든일도 감사로 바뀌때 놀라운 일이 생깁니다. "
						+"'"
						+"꼬꼬감사일기"+"'"+"를 다운 받아보세요 "
						: "Write a thanks diary, thinking about your daily gratitude please. Even fun or hard work happens when it turns into gratitude."; 
				break;
										
			case ID_MSG80: 
				ret = (App.gIndexLanguge == App.KOR) ? "보기만 하는 시간표가 아니라 숙제,시험기간,진도 등 학교생활을 꼬꼬하게 메모하고 관리해 보세요. "
		                +"'"
		                +"꼬꼬시간표"+"'"+"를 다운 받아보세요"
		                : "Please memo and manage your school life carefully, such as homework, test period, and progress. Download it.";
				break;																				 
										
						
				
			// The terms text exists only in Korean. Any other language leaves ret as an empty
			// string, which is what the caller gets back.
			case ID_MSG99: 
				if (App.gIndexLanguge == App.KOR) {
					// The text is built with repeated += on a local string. Chapters and articles
					// are separated by double line breaks, and a line with just a space marks
					// larger gaps between sections.
					ret = "\n   제1장 총칙\n \n\n";
					ret += "제1조 (목적) 이 약관은 ExampleSoft(이하 “회사”라 합니다)가 모바일 기기를 통해 제공하는 애플리케이션 서비스 및 이에 부수하는 웹사이트, 기타 서비스(이하 “서비스”라 합니다)의 이용에 대한 회사와 서비스 이용자의 권리ㆍ의무 및 책임사항, 기타 필요한 사항을 규정함을 목적으로 합니다.\n\n \n\n";
					ret += "제2조 (용어의 정의) ① 이 약관에서 사용하는 용어의 정의는 다음과 같습니다.\n\n";
					ret += " 1. “회사”라 함은 모바일 기기를 통하여 서비스를 제공하는 사업자를 의미합니다.\n\n";
					ret += " 2. “사용자”이란 이 약관에 따라 이용계약을 체결하고, 회사가 제공하는 서비스를 이용하는 자를 의미합니다.\n\n";
					ret += " 3. “모바일 기기”란 콘텐츠를 다운로드 받거나 설치하여 사용할 수 있는 기기로서, 휴대폰, 스마트폰, 휴대정보단말기(PDA), 태블릿 등을 의미합니다. \n\n";
					ret += " 4. “콘텐츠”란 모바일 기기로 이용할 수 있도록 회사가 서비스 제공과 관련하여 디지털 방식으로 제작한 유료 또는 무료의 내용물 일체(애플리케이션 등)를 의미합니다. \n\n";
					ret += " 5. “애플리케이션”이란 회사가 제공하는 서비스를 이용하기 위하여 모바일 기기를 통해 다운로드 받거나 설치하여 사용하는 프로그램 일체를 의미합니다.\n\n";
					ret += "② 이 약관에서 사용하는 용어의 정의는 본 조 제1항에서 정하는 것을 제외하고는 관계 법령 및 서비스별 정책에서 정하는 바에 의하며, 이에 정하지 아니한 것은 일반적인 상 관례에 따릅니다.\n\n \n\n";
					ret += "제3조 (약관의 효력 및 변경) ① 회사는 이 약관의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. 이 경우 이 약관의 내용 중 서비스 중단, 청약철회, 환급, 계약 해제?해지, 회사의 면책사항 등과 같은 중요한 내용은 굵은 글씨, 색채, 부호 등으로 명확하게 표시하거나 별도의 연결화면 등을 통하여 사용자가 알아보기 쉽게 처리합니다.\n\n";
					ret += "② 회사가 약관을 개정할 경우에는 적용일자 및 개정내용, 개정사유 등을 명시하여 최소한 그 적용일 7일 이전부터 애플리케이션 내 또는 그 연결화면에 게시하여 사용자에게 공지합니다. 다만, 변경된 내용이 사용자에게 불리하거나 중대한 사항의 변경인 경우에는 그 적용일 30일 이전까지 본문과 같은 방법으로 공지하고 제15조의 방법으로 사용자에게 통지합니다. \n\n";
					ret += "③ 회사는 「전자상거래 등에서의 소비자보호에 관한 법률」, 「약관의 규제에 관한 법률」, 「게임산업진흥에 관한 법률」, 「정보통신망이용촉진 및 정보보호 등에 관한 법률」, 「콘텐츠산업진흥법」 등 관련 법령에 위배하지 않는 범위에서 이 약관을 개정할 수 있습니다.\n\n \n\n";
					ret += "제4조 (약관 외 준칙) 이 약관에서 정하지 아니한 사항과 이 약관의 해석에 관하여는 「전자상거래 등에서의 소비자보호에 관한 법률」,「약관의 규제에 관한 법률」,「게임산업진흥에 관한 법률」,「정보통신망이용촉진 및 정보보호 등에 관한 법률」,「콘텐츠산업진흥법」 등 관련 법령 또는 상 관례에 따릅니다.\n\n \n\n";
					ret += "제5조 (운영정책) ① 약관을 적용하기 위하여 필요한 사항과 약관에서 구체적 범위를 정하여 위임한 사항을 애플리케이션 운영정책(이하 “운영정책”이라 합니다)으로 정할 수 있습니다. \n\n";
					ret += "② 회사는 운영정책의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. \n\n";
					ret += "③ 운영정책을 개정하는 경우에는 제3조 제2항의 절차에 따릅니다. 다만, 운영정책 개정내용이 다음 각 호의 어느 하나에 해당하는 경우에는 제2항의 방법으로 사전에 공지합니다. \n\n";
					ret += " 1. 약관에서 구체적으로 범위를 정하여 위임한 사항을 개정하는 경우 \n\n";
					ret += " 2. 사용자의 권리·의무와 관련 없는 사항을 개정하는 경우 \n\n";
					ret += " 3. 운영정책의 내용이 약관에서 정한 내용과 근본적으로 다르지 않고 사용자가 예측할 수 있는 범위 내에서 운영정책을 개정하는 경우\n\n \n\n";
					ret += "   제2장 개인정보 관리\n\n \n\n";
					ret += "제6조 (개인정보의 보호 및 사용) ① 회사는 관련 법령이 정하는 바에 따라 사용자의 개인정보를 보호하기 위해 노력하며, 개인정보의 보호 및 사용에 대해서는 관련 법령 및 회사의 개인정보처리방침에 따릅니다. 다만, 회사가 제공하는 서비스 이외의 링크된 서비스에서는 회사의 개인정보처리방침이 적용되지 않습니다.\n\n";
					ret += "② 회사는 관련 법령에 의해 관련 국가기관 등의 요청이 있는 경우를 제외하고는 사용자의 개인정보를 본인의 동의 없이 타인에게 제공하지 않습니다.\n\n";
					ret += "③ 회사는 사용자의 귀책사유로 개인정보가 유출되어 발생한 피해에 대하여 책임을 지지 않습니다.\n\n \n\n";
					ret += "   제3장 이용계약 당사자의 의무\n\n \n\n";
					ret += "제7조 (회사의 의무) ① 회사는 관련 법령, 이 약관에서 정하는 권리의 행사 및 의무의 이행을 신의에 따라 성실하게 준수합니다.\n\n";
					ret += "② 회사는 사용자가 안전하게 서비스를 이용할 수 있도록 개인정보보호를 위해 보안시스템을 갖추어야 하며 개인정보처리방침을 공시하고 준수합니다. 회사는 이 약관 및 개인정보처리방침에서 정한 경우를 제외하고는 사용자의 개인정보가 제3자에게 공개 또는 제공되지 않도록 합니다. \n\n";
					ret += "③ 회사는 계속적이고 안정적인 서비스의 제공을 위하여 서비스 개선을 하던 중 설비에 장애가 생기거나 데이터 등이 멸실?훼손된 때에는 천재지변, 비상사태, 현재의 기술로는 해결이 불가능한 장애나 결함 등 부득이한 사유가 없는 한 지체 없이 이를 수리 또는 복구하도록 최선의 노력을 다합니다.\n\n \n\n";
					ret += "제8조 (사용자의 의무) ① 사용자는 회사에서 제공하는 서비스의 이용과 관련하여 다음 각 호에 해당하는 행위를 해서는 안 됩니다.\n\n";
					ret += " 1. 회사가 제공하지 않는 서비스나 비정상적인 방법을 통해 사이버 자산(아이템 등)을 취득하여 이용하는 행위\n\n";
					ret += " 2. 회사의 직원이나 운영자를 가장하거나 타인의 명의를 도용하여 글을 게시하거나 메일을 발송하는 행위, 타인으로 가장하거나 타인과의 관계를 허위로 명시하는 행위\n\n";
					ret += " 3. 다른 사용자의 개인정보를 무단으로 수집?저장?게시 또는 유포하는 행위\n\n";
					ret += " 4. 도박 등 사행 행위를 하거나 유도하는 행위, 음란?저속한 정보를 교류?게재하거나 음란 사이트를 연결(링크)하는 행위, 수치심?혐오감 또는 공포심을 일으키는 말?소리?글?그림?사진 또는 영상을 타인에게 전송 또는 유포하는 행위 등 서비스를 불건전하게 이용하는 행위\n\n";
					ret += " 5. 서비스를 무단으로 영리, 영업, 광고, 홍보, 정치 활동, 선거운동 등 본래의 용도 이외의 용도로 이용하는 행위\n\n";
					ret += " 6. 회사의 서비스를 이용하여 얻은 정보를 무단으로 복제?유통?조장하거나 상업적으로 이용하는 행위, 알려지거나 알려지지 않은 버그를 악용하여 서비스를 이용하는 행위\n\n";
					ret += " 7. 타인을 기망하여 이득을 취하는 행위, 회사의 서비스의 이용과 관련하여 타인에게 피해를 입히는 행위\n\n";
					ret += " 8. 회사나 타인의 지적재산권 또는 초상권을 침해하는 행위, 타인의 명예를 훼손하거나 손해를 가하는 행위\n\n";
					ret += " 9. 법령에 의하여 전송 또는 게시가 금지된 정보(컴퓨터 프로그램)나 컴퓨터 소프트웨어?하드웨어 또는 전기통신장비의 정상적인 작동을 방해?파괴할 목적으로 고안된 바이러스?컴퓨터 코드?파일?프로그램 등을 고의로 전송?게시?유포 또는 사용하는 행위\n\n";
					ret += " 10. 회사로부터 특별한 권리를 부여받지 않고 애플리케이션을 변경하거나, 애플리케이션에 다른 프로그램을 추가?삽입하거나, 서버를 해킹?역설계하거나, 소스 코드나 애플리케이션 데이터를 유출?변경하거나, 별도의 서버를 구축하거나, 웹사이트의 일부분을 임의로 변경?도용하여 회사를 사칭하는 행위\n\n";
					ret += " 11. 그 밖에 관련 법령에 위반되거나 선량한 풍속 기타 사회통념에 반하는 행위 \n\n";
					ret += "② 모바일 기기에 관한 관리 책임은 사용자에게 있으며, 이를 타인이 이용하도록 하게 하여서는 안 됩니다. 모바일 기기의 관리 부실이나 타인에게 이용을 승낙함으로 인해 발생하는 손해에 대해서 회사는 책임을 지지 않습니다. \n\n";
					ret += "③ 사용자의 부주의로 인하여 발생하는 손해에 대해 회사는 책임지지 않습니다\n\n  \n\n";
					ret += "   제4장 서비스 이용 및 이용제한\n\n \n\n";
					ret += "제9조 (서비스의 제공) ① 회사는 사용자에게 즉시 서비스를 이용할 수 있도록 합니다. 다만, 일부 서비스의 경우 회사의 필요에 따라 지정된 일자부터 서비스를 개시할 수 있습니다.\n\n";
					ret += "② 회사가 제공하는 모든 어플리케이션은 사용자가 회원가입이나 개인정보 등록 없이 바로 서비스를 이용할 수 있습니다.\n\n";
					ret += "③ 회사는 사용자에게 애플리케이션을 제공할 때 이 약관에 정하고 있는 서비스를 포함하여 기타 부가적인 서비스를 함께 제공할 수 있습니다.\n\n";
					ret += "④ 회사는 서비스를 제공하지 못할 사유가 발생 시 서비스 제공을 제한 할 수 있습니다.\n\n  \n\n";
					ret += "제10조 (서비스의 이용) ① 회사는 모바일 기기를 위한 전용 애플리케이션 또는 네트워크를 이용하여 서비스를 제공합니다. 사용자는 애플리케이션을 다운로드하여 설치하거나 네트워크를 이용하여 무료 또는 유료로 서비스를 이용할 수 있습니다.\n\n";
					ret += "② 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 모바일 기기 또는 이동통신사의 특성에 맞도록 제공됩니다. 모바일 기기의 변경?번호 변경 또는 해외 로밍의 경우에는 콘텐츠의 전부 또는 일부의 이용이 불가능할 수 있으며, 이 경우 회사는 책임을 지지 않습니다.\n\n";
					ret += "③ 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 백그라운드 작업이 진행될 수 있습니다. 이 경우 모바일 기기 또는 이동통신사의 특성에 맞도록 추가요금이 발생할 수 있으며 이와 관련하여 회사는 책임을 지지 않습니다.\n\n \n\n";
					ret += "제11조 (광고의 제공) ① 회사는 서비스의 운영과 관련하여 애플리케이션 내에 광고를 게재할 수 있습니다.\n\n";
					ret += "② 회사가 제공하는 서비스 중의 배너 또는 링크 등을 통해 타인이 제공하는 광고나 서비스에 연결될 수 있습니다. \n\n";
					ret += "③ 제2항에 따라 타인이 제공하는 광고나 서비스에 연결될 경우 해당 영역에서 제공하는 서비스는 회사의 서비스 영역이 아니므로 회사가 신뢰성, 안정성 등을 보장하지 않으며, 그로 인한 사용자의 손해에 대하여도 회사는 책임을 지지 않습니다. 다만, 회사가 고의 또는 중과실로 손해의 발생을 용이하게 하거나 손해 방지를 위한 조치를 취하지 아니한 경우에는 그렇지 아니합니다.\n\n \n\n";
					ret += "제12조 (저작권 등의 귀속) ① 회사가 제작한 애플리케이션 내의 콘텐츠에 대한 저작권과 기타 지적재산권은 회사에 귀속합니다.\n\n";
					ret += "② 사용자는 회사가 제공하는 애플리케이션을 이용하여 얻은 정보 중에서 회사 또는 제공업체에 지적재산권이 귀속된 정보를 회사 또는 제공업체의 사전 동의 없이 복제?전송 등의 방법(편집, 공표, 공연, 배포, 방송, 2차적 저작물 작성 등을 포함합니다. 이하 같습니다)에 의하여 영리 목적으로 이용하거나 타인에게 이용하게 하여서는 안 됩니다.\n\n";
					ret += "③ 애플리케이션 내에서 보여지지 않고 애플리케이션과 일체화되지 않은 사용자의 이용자 콘텐츠(예컨대, 일반게시판 등에서의 게시물)에 대하여 회사는 사용자의 명시적인 동의가 없이 이용하지 않으며, 사용자는 언제든지 이러한 이용자 콘텐츠를 삭제할 수 있습니다.\n\n";
					ret += "④ 회사는 사용자가 게시하거나 등록하는 서비스 내의 게시물에 대해 제8조 제1항에 따른 금지행위에 해당된다고 판단되는 경우에는 사전 통지 없이 이를 삭제 또는 이동하거나 그 등록을 거절할 수 있습니다. \n\n";
					ret += "⑤ 회사가 운영하는 게시판 등에 게시된 정보로 인하여 법률상 이익이 침해된 사용자는 회사에 해당 정보의 삭제 또는 반박 내용의 게재를 요청할 수 있습니다. 이 경우 회사는 신속하게 필요한 조치를 취하고 이를 신청인에게 통지합니다.\n\n";
					ret += "⑥ 이 조는 회사가 애플리케이션을 운영하는 동안 유효하며, 사용자 탈퇴 후에도 지속적으로 적용됩니다.\n\n \n\n";
					ret += "   제5장 손해배상 및 면책조항 등\n\n \n\n";
					ret += "제13조 (손해배상) ① 회사 또는 사용자는 본 약관을 위반하여 상대방에게 손해를 입힌 경우에는 그 손해를 배상할 책임이 있습니다. 다만, 고의 또는 과실이 없는 경우에는 그렇지 아니 합니다\n\n";
					ret += "② 회사가 개별서비스 제공자와 제휴 계약을 맺고 사용자에게 개별서비스를 제공하는 경우에 사용자가 이 개별서비스 이용약관에 동의를 한 뒤 개별서비스 제공자의 고의 또는 과실로 인해 사용자에게 손해가 발생한 경우에 그 손해에 대해서는 개별서비스 제공자가 책임을 집니다.\n\n \n\n";
					ret += "제14조 (회사의 면책) ① 회사는 천재지변 또는 이에 준하는 불가항력으로 인하여 서비스를 제공할 수 없는 경우에는 서비스 제공에 관하여 책임을 지지 않습니다.\n\n";
					ret += "② 회사는 서비스용 설비의 보수, 교체, 정기점검, 공사 등 기타 이에 준하는 사유로 발생한 손해에 대하여 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n";
					ret += "③ 회사는 사용자의 고의 또는 과실로 인한 서비스 이용의 장애에 대하여는 책임을 지지 않습니다. 다만, 사용자에게 부득이하거나 정당한 사유가 있는 경우에는 그렇지 아니합니다.\n\n";
					ret += "④ 사용자가 서비스와 관련하여 게재한 정보나 자료 등의 신뢰성, 정확성 등에 대하여 회사는 고의 또는 중대한 과실이 없는 한 책임을 지지 않습니다.\n\n";
					ret += "⑤ 회사는 사용자가 다른 사용자 또는 타인과 서비스를 매개로 발생한 거래나 분쟁에 대해 개입할 의무가 없으며, 이로 인한 손해에 대해 책임을 지지 않습니다.\n\n";
					ret += "⑥ 회사는 무료로 제공되는 서비스 이용과 관련하여 사용자에게 발생한 손해에 대해서는 책임을 지지 않습니다. 그러나 회사의 고의 또는 중과실에 의한 경우에는 그렇지 아니합니다.\n\n";
					ret += "⑦ 회사는 사용자가 서비스를 이용하여 기대하는 이익을 얻지 못하거나 상실한 것에 대하여 책임을 지지 않습니다.\n\n";
					ret += "⑧ 회사는 사용자가 모바일 기기 비밀번호, 오픈마켓 사업자가 제공하는 비밀번호 등을 관리하지 않아 발생하는 제3자 결제에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n";
					ret += "⑨ 사용자가 모바일 기기의 변경, 모바일 기기의 번호 변경, 운영체제(OS) 버전의 변경 및 수정, 해외 로밍, 통신사 변경, 운영체제(OS)와 시스템 충돌로 인한 오류 등으로 인해 콘텐츠 전부나 일부의 기능을 이용할 수 없는 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n";
					ret += "⑩ 사용자가 회사가 제공하는 콘텐츠를 삭제한 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n \n\n";
					ret += "제15조 (사용자에 대한 통지) 회사는 사용자에게 통지를 하는 경우 7일 이상 애플리케이션 내에 게시하거나 팝업화면 등을 제시할 수 있습니다.\n\n \n\n";
					ret += "제16조 (재판권 및 준거법) 이 약관은 대한민국 법률에 따라 규율 되고 해석됩니다. 회사와 사용자 간에 발생한 분쟁으로 소송이 제기되는 경우에는 법령에 정한 절차에 따른 법원을 관할 법원으로 합니다.\n\n";
				} else {
					// Non-Korean setting: the empty result matches what the caller would see for
					// an unknown key.
					ret = "";
				}
				break;
				        
			// Unknown keys keep the empty string that BRStr.get returned, so callers get "" rather
			// than an error.
			default:
				break;
			}

		}
		// Returns either the base text or the text chosen in the switch.
		return ret;
	}

}
