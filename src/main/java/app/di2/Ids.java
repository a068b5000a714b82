/*
 * Holds id ints in public static, non-final fields. Ninety-six numbered fields are set from int
 * literals, followed by named fields copied from the generated R.id class when this class
 * initializes. None is final, so none is a compile-time constant: callers read the current value
 * at run time, an assignment anywhere changes it for every later reader, and switch statements
 * cannot use these fields as case labels. All are plain ints, so the compiler cannot stop a field
 * from another class being passed where one of these is meant.
 */
package app.di2;

public abstract class Ids {

  /**
   * The literal values do not follow name order. id1 ends in 419, id2 in 824 and id3 in 421, so no
   * field can be derived from a neighbour by adding an offset.
   */
  public static int id1 = 2131296419;

  public static int id2 = 2131296824;

  public static int id3 = 2131296421;

  public static int id4 = 2131296841;

  public static int id5 = 2131296429;

  public static int id6 = 2131296842;

  public static int id7 = 2131296430;

  public static int id8 = 2131296844;

  public static int id9 = 2131296431;

  public static int id10 = 2131296846;

  public static int id11 = 2131296439;

  public static int id12 = 2131296848;

  public static int id13 = 2131296453;

  public static int id14 = 2131296850;

  public static int id15 = 2131296454;

  public static int id16 = 2131296853;

  public static int id17 = 2131296463;

  public static int id18 = 2131296862;

  public static int id19 = 2131296473;

  public static int id20 = 2131296869;

  public static int id21 = 2131296511;

  public static int id22 = 2131296870;

  public static int id23 = 2131296512;

  public static int id24 = 2131296871;

  public static int id25 = 2131296513;

  public static int id26 = 2131296872;

  public static int id27 = 2131296514;

  public static int id28 = 2131296873;

  public static int id29 = 2131296515;

  public static int id30 = 2131296874;

  public static int id31 = 2131296516;

  public static int id32 = 2131296875;

  public static int id33 = 2131296528;

  public static int id34 = 2131296876;

  public static int id35 = 2131296529;

  public static int id36 = 2131296880;

  public static int id37 = 2131296542;

  public static int id38 = 2131296544;

  public static int id39 = 2131296546;

  public static int id40 = 2131296560;

  public static int id41 = 2131296569;

  public static int id42 = 2131296582;

  public static int id43 = 2131296645;

  public static int id44 = 2131296646;

  /**
   * id45 holds a smaller value than id1, so sorting these fields by name and sorting them by value
   * give different orders.
   */
  public static int id45 = 2131296308;

  public static int id46 = 2131296647;

  public static int id47 = 2131296316;

  public static int id48 = 2131296658;

  public static int id49 = 2131296317;

  public static int id50 = 2131296664;

  public static int id51 = 2131296320;

  public static int id52 = 2131296686;

  public static int id53 = 2131296322;

  public static int id54 = 2131296690;

  public static int id55 = 2131296329;

  public static int id56 = 2131296691;

  public static int id57 = 2131296330;

  public static int id58 = 2131296692;

  public static int id59 = 2131296331;

  public static int id60 = 2131296696;

  public static int id61 = 2131296332;

  public static int id62 = 2131296697;

  public static int id63 = 2131296333;

  public static int id64 = 2131296704;

  public static int id65 = 2131296334;

  public static int id66 = 2131296705;

  public static int id67 = 2131296336;

  public static int id68 = 2131296707;

  public static int id69 = 2131296337;

  public static int id70 = 2131296708;

  public static int id71 = 2131296340;

  public static int id72 = 2131296710;

  public static int id73 = 2131296360;

  public static int id74 = 2131296711;

  public static int id75 = 2131296361;

  public static int id76 = 2131296712;

  public static int id77 = 2131296368;

  public static int id78 = 2131296714;

  public static int id79 = 2131296369;

  public static int id80 = 2131296715;

  public static int id81 = 2131296394;

  public static int id82 = 2131296743;

  public static int id83 = 2131296395;

  public static int id84 = 2131296762;

  public static int id85 = 2131296396;

  public static int id86 = 2131296763;

  public static int id87 = 2131296397;

  public static int id88 = 2131296770;

  public static int id89 = 2131296398;

  public static int id90 = 2131296802;

  public static int id91 = 2131296406;

  public static int id92 = 2131296803;

  public static int id93 = 2131296412;

  public static int id94 = 2131296808;

  public static int id95 = 2131296418;

  /**
   * This is the last numbered field. None of the named fields that follow is defined in terms of
   * these literals.
   */
  public static int id96 = 2131296810;

  /**
   * Each named field reads the R.id entry of the same name once, when Ids is first initialized,
   * and then keeps its own copy. Reassigning it later leaves R.id unchanged.
   */
  public static int sortOrder = com.norveza.biblekingjames.R.id.sortOrder;
  public static int clearHistory = com.norveza.biblekingjames.R.id.clearHistory;
  public static int highlight_text = com.norveza.biblekingjames.R.id.highlight_text;
  public static int title = com.norveza.biblekingjames.R.id.title;
  public static int divider = com.norveza.biblekingjames.R.id.divider;
  /**
   * toolbar, reading_toolbar and chapter_toolbar are three fields with three R.id sources. Using
   * the wrong one still compiles, since all are ints, but gives a different id.
   */
  public static int toolbar = com.norveza.biblekingjames.R.id.toolbar;
  public static int verseList = com.norveza.biblekingjames.R.id.verseList;
  public static int searchResultList = com.norveza.biblekingjames.R.id.searchResultList;
  public static int searchView = com.norveza.biblekingjames.R.id.searchView;
  /**
   * textSizeValue and textSize are separate ids despite the shared prefix, each read from its own
   * R.id entry.
   */
  public static int textSizeValue = com.norveza.biblekingjames.R.id.textSizeValue;
  public static int textSize = com.norveza.biblekingjames.R.id.textSize;
  public static int nightMode = com.norveza.biblekingjames.R.id.nightMode;
  public static int animations = com.norveza.biblekingjames.R.id.animations;
  public static int keepScreenOn = com.norveza.biblekingjames.R.id.keepScreenOn;
  public static int dailyVerse = com.norveza.biblekingjames.R.id.dailyVerse;
  public static int dailyVerseTime = com.norveza.biblekingjames.R.id.dailyVerseTime;
  public static int backup = com.norveza.biblekingjames.R.id.backup;
  public static int restore = com.norveza.biblekingjames.R.id.restore;
  public static int rateLayout = com.norveza.biblekingjames.R.id.rateLayout;
  public static int shareLayout = com.norveza.biblekingjames.R.id.shareLayout;
  public static int feedbackLayout = com.norveza.biblekingjames.R.id.feedbackLayout;
  public static int adContainer = com.norveza.biblekingjames.R.id.adContainer;
  public static int drawer_layout = com.norveza.biblekingjames.R.id.drawer_layout;
  public static int navigation_view = com.norveza.biblekingjames.R.id.navigation_view;
  public static int reading_toolbar = com.norveza.biblekingjames.R.id.reading_toolbar;
  public static int verse_pager = com.norveza.biblekingjames.R.id.verse_pager;
  public static int verse_detail = com.norveza.biblekingjames.R.id.verse_detail;
  public static int audio_button = com.norveza.biblekingjames.R.id.audio_button;
  public static int bottom_sheet = com.norveza.biblekingjames.R.id.bottom_sheet;
  public static int player_view = com.norveza.biblekingjames.R.id.player_view;
  public static int audio_title = com.norveza.biblekingjames.R.id.audio_title;
  public static int stop_button = com.norveza.biblekingjames.R.id.stop_button;
  public static int sheet_handle = com.norveza.biblekingjames.R.id.sheet_handle;
  /**
   * Shares its simple name with Strings.header_title, which is a different field in a different
   * class. A static import of both does not compile, so refer to them through their classes.
   */
  public static int header_title = com.norveza.biblekingjames.R.id.header_title;
  public static int header_subtitle = com.norveza.biblekingjames.R.id.header_subtitle;
  /**
   * Only suffixes 1, 3 to 7, 10 and 11 exist, with no nav_screen_2, 8 or 9. Code that maps screen
   * numbers to these fields has to handle the gaps.
   */
  public static int nav_screen_1 = com.norveza.biblekingjames.R.id.nav_screen_1;
  public static int nav_screen_3 = com.norveza.biblekingjames.R.id.nav_screen_3;
  public static int nav_screen_4 = com.norveza.biblekingjames.R.id.nav_screen_4;
  public static int nav_screen_5 = com.norveza.biblekingjames.R.id.nav_screen_5;
  public static int nav_screen_6 = com.norveza.biblekingjames.R.id.nav_screen_6;
  public static int nav_screen_7 = com.norveza.biblekingjames.R.id.nav_screen_7;
  public static int nav_screen_10 = com.norveza.biblekingjames.R.id.nav_screen_10;
  public static int nav_screen_11 = com.norveza.biblekingjames.R.id.nav_screen_11;
  public static int translation = com.norveza.biblekingjames.R.id.translation;
  public static int parallel = com.norveza.biblekingjames.R.id.parallel;
  public static int pinIcon = com.norveza.biblekingjames.R.id.pinIcon;
  public static int countIcon = com.norveza.biblekingjames.R.id.countIcon;
  public static int lockIcon = com.norveza.biblekingjames.R.id.lockIcon;
  /**
   * The seven detail_ fields are grouped only by prefix. Each takes its value from the R.id entry
   * spelled the same way.
   */
  public static int detail_title = com.norveza.biblekingjames.R.id.detail_title;
  public static int detail_strong_numbers = com.norveza.biblekingjames.R.id.detail_strong_numbers;
  public static int detail_bookmark = com.norveza.biblekingjames.R.id.detail_bookmark;
  public static int detail_close = com.norveza.biblekingjames.R.id.detail_close;
  public static int detail_colors = com.norveza.biblekingjames.R.id.detail_colors;
  public static int detail_note = com.norveza.biblekingjames.R.id.detail_note;
  public static int detail_save_note = com.norveza.biblekingjames.R.id.detail_save_note;
  public static int chapter_toolbar = com.norveza.biblekingjames.R.id.chapter_toolbar;
  /**
   * Adding a field here also needs a matching R.id entry, or this class no longer compiles.
   */
  public static int chapter_list = com.norveza.biblekingjames.R.id.chapter_list;
}
