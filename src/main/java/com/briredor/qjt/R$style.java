/*
 * Maps each style and theme resource name the app can refer to onto one integer id, as a public
 * static final int, so code writes R$style.Name instead of a raw number. No method reads or
 * changes these fields. The values go out to Android calls that take a style id, such as
 * Activity.setTheme(int), the Dialog(Context, int) constructor, TextView.setTextAppearance or
 * obtainStyledAttributes with a defStyleRes argument. Each value has to equal the id of the
 * same-named style in the resource table packaged with the app, because the framework finds a
 * style by its number alone. Every initializer is a literal, so javac copies each number into the
 * code that reads it, and other classes see a changed value only after they are compiled again.
 */
package com.briredor.qjt;

/**
 * Final, with static constants as its only members, so nothing needs an instance. Each of the 485
 * fields is read through the class name and does nothing beyond carrying its number.
 */
public final class R$style {
    /**
     * A field name follows the resource's style name, with each dot in the XML name turned into an
     * underscore, so an XML name with dots and one already written with underscores would map to
     * the same Java field and could not both exist. Fields are listed roughly by name, not by
     * value: Activities is 2131361928, while AppTheme, seven lines down, is 81 lower at
     * 2131361847.
     */
    public static final int Activities = 2131361928;
    public static final int AddressLabel = 2131361929;
    public static final int AlertDialog_AppCompat = 2131361930;
    public static final int AlertDialog_AppCompat_Light = 2131361931;
    public static final int Animation_AppCompat_Dialog = 2131361932;
    public static final int Animation_AppCompat_DropDownUp = 2131361933;
    public static final int Animation_Design_BottomSheetDialog = 2131361934;
    /**
     * Activity.setTheme(int) accepts an id like this one and must be called before setContentView,
     * because views that are already inflated keep the attributes they resolved from the earlier
     * theme.
     */
    public static final int AppTheme = 2131361847;
    /**
     * The nine BankCard_ fields and the four BankCard fields without an underscore that follow
     * them take consecutive values from 2131361935 to 2131361947. Neighbouring ids mean nothing
     * about styling, though: whether one style inherits from another can only be read from the
     * style definitions.
     */
    public static final int BankCard_BubbleShape = 2131361935;
    public static final int BankCard_Button = 2131361936;
    public static final int BankCard_EditText = 2131361937;
    public static final int BankCard_TextView = 2131361938;
    public static final int BankCard_TextView_InfoTitle = 2131361939;
    public static final int BankCard_TextView_SmallGray = 2131361940;
    public static final int BankCard_TextView_SmallOrangeRadius = 2131361941;
    public static final int BankCard_TimeLineTitle = 2131361942;
    public static final int BankCard_UserLabel = 2131361943;
    public static final int BankCardStep1BankDescription = 2131361944;
    public static final int BankCardStepDetailLayout = 2131361945;
    public static final int BankCardTimeLineItem = 2131361946;
    public static final int BankCardTimeLineMarker = 2131361947;
    /**
     * Library styles such as these Base_ entries sit here beside the app's own styles, because
     * library resources are merged into the app's resource table and numbered in the same
     * sequence. Their values can move whenever that merged set changes, so a copy of one of these
     * numbers kept as a literal somewhere else would go stale.
     */
    public static final int Base_AlertDialog_AppCompat = 2131361948;
    public static final int Base_AlertDialog_AppCompat_Light = 2131361949;
    public static final int Base_Animation_AppCompat_Dialog = 2131361950;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131361951;
    public static final int Base_DialogWindowTitle_AppCompat = 2131361952;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131361953;
    /**
     * Any TextAppearance id can be passed to TextView.setTextAppearance, which applies only
     * text-related attributes from the style. Values within one family are not in sequence:
     * Base_TextAppearance_AppCompat_Button, three lines below, is 2131361825, while its neighbours
     * Body2 and Caption are 2131361850 and 2131361851.
     */
    public static final int Base_TextAppearance_AppCompat = 2131361848;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131361849;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131361850;
    public static final int Base_TextAppearance_AppCompat_Button = 2131361825;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131361851;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131361852;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131361853;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131361854;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131361855;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131361856;
    /**
     * The six Base_TextAppearance_*_Inverse fields are spread from here down to Title_Inverse, yet
     * they hold consecutive values from 2131361804 to 2131361809. Where a field sits in the list
     * tells nothing about its number.
     */
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131361804;
    public static final int Base_TextAppearance_AppCompat_Large = 2131361857;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131361805;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361858;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361859;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131361860;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361806;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131361861;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131361954;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131361862;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131361863;
    public static final int Base_TextAppearance_AppCompat_Small = 2131361864;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131361807;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131361865;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131361808;
    public static final int Base_TextAppearance_AppCompat_Title = 2131361866;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131361809;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361921;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361867;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361868;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361869;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361870;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361871;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361872;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131361873;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131361922;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131361955;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361874;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361875;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131361876;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131361877;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361956;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131361878;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131361879;
    /**
     * Within the Base_Theme_AppCompat names the numbers jump around: Base_Theme_AppCompat is
     * 2131361880, Base_Theme_AppCompat_Dialog is 2131361810, and
     * Base_Theme_AppCompat_DialogWhenLarge, declared right after it, is 16 lower at 2131361794.
     */
    public static final int Base_Theme_AppCompat = 2131361880;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131361957;
    public static final int Base_Theme_AppCompat_Dialog = 2131361810;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131361794;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131361958;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131361959;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131361960;
    public static final int Base_Theme_AppCompat_Light = 2131361881;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131361961;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131361811;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131361795;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131361962;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131361963;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131361964;
    public static final int Base_ThemeOverlay_AppCompat = 2131361965;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131361966;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131361967;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361968;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131361969;
    /**
     * Each name that carries V11, V12, V21 and so on is a separate resource with its own id; for
     * example, Base_V11_Theme_AppCompat_Dialog is 2131361812 while Base_Theme_AppCompat_Dialog is
     * 2131361810. Any id, these included, can also have configuration-qualified variants of its
     * resource that the platform picks at run time, so one constant does not fix a single
     * definition.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131361812;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131361813;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131361821;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131361822;
    public static final int Base_V21_Theme_AppCompat = 2131361882;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131361883;
    public static final int Base_V21_Theme_AppCompat_Light = 2131361884;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131361885;
    public static final int Base_V22_Theme_AppCompat = 2131361919;
    public static final int Base_V22_Theme_AppCompat_Light = 2131361920;
    public static final int Base_V23_Theme_AppCompat = 2131361923;
    public static final int Base_V23_Theme_AppCompat_Light = 2131361924;
    public static final int Base_V7_Theme_AppCompat = 2131361970;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131361971;
    public static final int Base_V7_Theme_AppCompat_Light = 2131361972;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131361973;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131361974;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131361975;
    /**
     * Widget styles are the kind of id passed as defStyleRes to obtainStyledAttributes or to the
     * four-argument View constructor. Attributes set in the layout and those reached through
     * defStyleAttr come first. A defStyleRes is consulted only when defStyleAttr is 0 or is not
     * found in the theme.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131361976;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131361977;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131361978;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131361886;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131361887;
    public static final int Base_Widget_AppCompat_ActionButton = 2131361888;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131361889;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131361890;
    public static final int Base_Widget_AppCompat_ActionMode = 2131361979;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131361980;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131361823;
    public static final int Base_Widget_AppCompat_Button = 2131361891;
    /**
     * Button sub-styles are not grouped by number: Base_Widget_AppCompat_Button is 2131361891 and
     * Button_Borderless is 2131361892, but ButtonBar, declared here, is 2131361895, and
     * ButtonBar_AlertDialog on the next line jumps to 2131361982.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131361895;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131361982;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131361892;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131361893;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131361981;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131361925;
    public static final int Base_Widget_AppCompat_Button_Small = 2131361894;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131361896;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131361897;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131361983;
    /**
     * At 2131361792 this is the smallest value in the class. The largest, 2131362276, is
     * dialog_animation on the last line, so all the ids lie within a span of 484.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131361792;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131361984;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131361898;
    public static final int Base_Widget_AppCompat_EditText = 2131361824;
    public static final int Base_Widget_AppCompat_ImageButton = 2131361899;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131361985;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131361986;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131361987;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131361900;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361901;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131361902;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131361903;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131361904;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131361905;
    public static final int Base_Widget_AppCompat_ListView = 2131361906;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131361907;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131361908;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131361909;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361910;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131361988;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131361814;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361815;
    public static final int Base_Widget_AppCompat_RatingBar = 2131361911;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131361926;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131361927;
    public static final int Base_Widget_AppCompat_SearchView = 2131361989;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131361990;
    public static final int Base_Widget_AppCompat_SeekBar = 2131361912;
    public static final int Base_Widget_AppCompat_Spinner = 2131361913;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361796;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361914;
    public static final int Base_Widget_AppCompat_Toolbar = 2131361991;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361915;
    /**
     * Base_Widget_Design_TabLayout is 2131361992, while Widget_Design_TabLayout near the end is
     * 199 lower at 2131361793. The numbers give no hint of which style derives from which.
     */
    public static final int Base_Widget_Design_TabLayout = 2131361992;
    /**
     * Button through Button_VerifyCode are sixteen fields on consecutive values from 2131361993 to
     * 2131362008. Since each field is a constant variable, it can be used as a case label in a
     * switch or as an annotation value. That works only while the field stays static final with a
     * literal initializer.
     */
    public static final int Button = 2131361993;
    public static final int Button_Dock = 2131361994;
    public static final int Button_Gray = 2131361995;
    public static final int Button_Login = 2131361996;
    public static final int Button_OnlineService_Primary = 2131361997;
    public static final int Button_OnlineService_Secondary = 2131361998;
    public static final int Button_Primary = 2131361999;
    public static final int Button_PrimaryNoRadius = 2131362000;
    public static final int Button_PrimaryNoRound = 2131362001;
    public static final int Button_PrimaryRound = 2131362002;
    public static final int Button_PrimarySmallRadius = 2131362003;
    public static final int Button_Secondary = 2131362004;
    public static final int Button_SecondarySmallRadius = 2131362005;
    public static final int Button_Text = 2131362006;
    public static final int Button_Text_Item = 2131362007;
    public static final int Button_VerifyCode = 2131362008;
    public static final int ConfirmOrder_Header = 2131362009;
    /**
     * DialogTheme is declared before Dialog_Item but is one higher: 2131362011 against 2131362010.
     * The Dialog(Context, int) constructor wraps its context in the theme with the given id, so
     * the dialog's views resolve their attributes from that theme.
     */
    public static final int DialogTheme = 2131362011;
    public static final int Dialog_Item = 2131362010;
    /**
     * The seven EditText fields, through EditText_Table_Field, hold 2131362012 to 2131362018. An
     * EditText created in code gets such a style only if the id is passed in as its defStyleRes or
     * set through a theme attribute.
     */
    public static final int EditText = 2131362012;
    public static final int EditText_Cert_Step1_Item = 2131362013;
    public static final int EditText_Item = 2131362014;
    public static final int EditText_Login = 2131362015;
    public static final int EditText_LoginFlow = 2131362016;
    public static final int EditText_Row = 2131362017;
    public static final int EditText_Table_Field = 2131362018;
    public static final int EmptyView_Subtitle = 2131362019;
    public static final int EmptyView_Title = 2131362020;
    /**
     * The Item_ fields run without a gap from Item_CountBadge at 2131362021 to Item_Tip at
     * 2131362038, which makes eighteen ids.
     */
    public static final int Item_CountBadge = 2131362021;
    public static final int Item_Dock = 2131362022;
    public static final int Item_Name = 2131362023;
    public static final int Item_NumberPicker = 2131362024;
    public static final int Item_NumberPicker_ShoppingCart = 2131362025;
    public static final int Item_OriginPrice = 2131362026;
    public static final int Item_Row = 2131362027;
    public static final int Item_Row_Both_LoginFlow = 2131362028;
    public static final int Item_Row_Bottom_LoginFlow = 2131362029;
    public static final int Item_Row_Title = 2131362030;
    public static final int Item_Row_Top_LoginFlow = 2131362031;
    public static final int Item_Row_Value = 2131362032;
    public static final int Item_SaleCount = 2131362033;
    public static final int Item_SellPrice = 2131362034;
    public static final int Item_SellPriceSymbol = 2131362035;
    public static final int Item_SortLabel = 2131362036;
    public static final int Item_ThresholdLabel = 2131362037;
    public static final int Item_Tip = 2131362038;
    /**
     * ListItem_PrimaryText and ListItem_SecondaryText are 2131362039 and 2131362040, directly
     * after Item_Tip at 2131362038.
     */
    public static final int ListItem_PrimaryText = 2131362039;
    public static final int ListItem_SecondaryText = 2131362040;
    /**
     * The MQ-prefixed fields, from MQAutoMatch to MQWrapWrap_Vertical, are 34 names on consecutive
     * values 2131362041 to 2131362074. As everywhere in the class, the number is what code passes
     * on, so each must match the resource of the same name.
     */
    public static final int MQAutoMatch = 2131362041;
    public static final int MQAutoMatch_Horizontal = 2131362042;
    public static final int MQAutoMatch_Vertical = 2131362043;
    public static final int MQAutoWrap = 2131362044;
    public static final int MQAutoWrap_Horizontal = 2131362045;
    public static final int MQAutoWrap_Vertical = 2131362046;
    public static final int MQClickableItem = 2131362047;
    public static final int MQClickableItem_Bottom = 2131362048;
    public static final int MQClickableItem_Center = 2131362049;
    public static final int MQClickableItem_Top = 2131362050;
    public static final int MQDialog = 2131362051;
    public static final int MQFormDeleteIv = 2131362052;
    public static final int MQFormImageSiv = 2131362053;
    public static final int MQHLine = 2131362054;
    public static final int MQMatchAuto = 2131362055;
    public static final int MQMatchAuto_Horizontal = 2131362056;
    public static final int MQMatchAuto_Vertical = 2131362057;
    public static final int MQMatchMatch = 2131362058;
    public static final int MQMatchMatch_Horizontal = 2131362059;
    public static final int MQMatchMatch_Vertical = 2131362060;
    public static final int MQMatchWrap = 2131362061;
    public static final int MQMatchWrap_Horizontal = 2131362062;
    public static final int MQMatchWrap_Vertical = 2131362063;
    public static final int MQTheme = 2131362064;
    public static final int MQVLine = 2131362065;
    public static final int MQWrapAuto = 2131362066;
    public static final int MQWrapAuto_Horizontal = 2131362067;
    public static final int MQWrapAuto_Vertical = 2131362068;
    public static final int MQWrapMatch = 2131362069;
    public static final int MQWrapMatch_Horizontal = 2131362070;
    public static final int MQWrapMatch_Vertical = 2131362071;
    public static final int MQWrapWrap = 2131362072;
    public static final int MQWrapWrap_Horizontal = 2131362073;
    public static final int MQWrapWrap_Vertical = 2131362074;
    /**
     * At 2131362075, MainActivityTheme comes straight after the last MQ value. Like AppTheme, it
     * is a theme id only if the resource behind it is defined as a theme, since the int type does
     * not tell a theme apart from a widget style.
     */
    public static final int MainActivityTheme = 2131362075;
    /**
     * The six Overview fields take 2131362076 to 2131362081, in the same order as they are
     * declared.
     */
    public static final int OverviewBarLabel = 2131362076;
    public static final int OverviewCount = 2131362077;
    public static final int OverviewRowContainer = 2131362078;
    public static final int OverviewRowLeftLabel = 2131362079;
    public static final int OverviewRowRightLabel = 2131362080;
    public static final int OverviewTextRow = 2131362081;
    /**
     * The Platform_ fields show how loosely the order follows the values: Platform_AppCompat and
     * Platform_AppCompat_Light are 2131361816 and 2131361817, the three ThemeOverlay entries after
     * them jump to 2131361916 through 2131361918, and the V11 pair drops back to 2131361818 and
     * 2131361819.
     */
    public static final int Platform_AppCompat = 2131361816;
    public static final int Platform_AppCompat_Light = 2131361817;
    public static final int Platform_ThemeOverlay_AppCompat = 2131361916;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131361917;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131361918;
    public static final int Platform_V11_AppCompat = 2131361818;
    public static final int Platform_V11_AppCompat_Light = 2131361819;
    public static final int Platform_V14_AppCompat = 2131361826;
    public static final int Platform_V14_AppCompat_Light = 2131361827;
    public static final int Platform_Widget_AppCompat_Spinner = 2131361820;
    /**
     * PopupMenu's constructor taking (Context, View, int gravity, int popupStyleAttr, int
     * popupStyleRes) is one place that accepts a style id like this as its last argument. It
     * follows the same order of precedence as defStyleRes.
     */
    public static final int PopupMenu = 2131362082;
    public static final int Profile_BarItem1 = 2131362083;
    public static final int Profile_BarItem2 = 2131362084;
    public static final int RadioButton = 2131362085;
    public static final int RefreshListView = 2131362086;
    /**
     * RtlOverlay and RtlUnderlay hold 2131361833 to 2131361846. Their names and numbers run in
     * different orders: RtlOverlay_Widget_AppCompat_SearchView_MagIcon is declared before the
     * Search_DropDown fields but is 2131361844, above their 2131361839 to 2131361843.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131361833;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361834;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361835;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361836;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361837;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361838;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361844;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361839;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361840;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361841;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361842;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361843;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361845;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361846;
    /**
     * The four Settings_ fields are 2131362087 to 2131362090, declared in order of value.
     */
    public static final int Settings_Row = 2131362087;
    public static final int Settings_RowContainer = 2131362088;
    public static final int Settings_RowContainer_Label = 2131362089;
    public static final int Settings_RowContainer_Text = 2131362090;
    public static final int SimpleListView = 2131362091;
    public static final int TabTitle = 2131362092;
    public static final int Text_Search = 2131362093;
    /**
     * The TextAppearance_AppCompat fields, from here through
     * TextAppearance_AppCompat_Widget_TextView_SpinnerItem, are 44 names on consecutive values
     * 2131362094 to 2131362137. They are not the Base_TextAppearance ids earlier in the class; for
     * example, Body1 is 2131362095 here and 2131361849 there.
     */
    public static final int TextAppearance_AppCompat = 2131362094;
    public static final int TextAppearance_AppCompat_Body1 = 2131362095;
    public static final int TextAppearance_AppCompat_Body2 = 2131362096;
    public static final int TextAppearance_AppCompat_Button = 2131362097;
    public static final int TextAppearance_AppCompat_Caption = 2131362098;
    public static final int TextAppearance_AppCompat_Display1 = 2131362099;
    public static final int TextAppearance_AppCompat_Display2 = 2131362100;
    public static final int TextAppearance_AppCompat_Display3 = 2131362101;
    public static final int TextAppearance_AppCompat_Display4 = 2131362102;
    public static final int TextAppearance_AppCompat_Headline = 2131362103;
    public static final int TextAppearance_AppCompat_Inverse = 2131362104;
    public static final int TextAppearance_AppCompat_Large = 2131362105;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131362106;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362107;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362108;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362109;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362110;
    public static final int TextAppearance_AppCompat_Medium = 2131362111;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131362112;
    public static final int TextAppearance_AppCompat_Menu = 2131362113;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362114;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131362115;
    public static final int TextAppearance_AppCompat_Small = 2131362116;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131362117;
    public static final int TextAppearance_AppCompat_Subhead = 2131362118;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131362119;
    public static final int TextAppearance_AppCompat_Title = 2131362120;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131362121;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362122;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362123;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362124;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362125;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362126;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362127;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362128;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362129;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362130;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131362131;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362132;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131362133;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362134;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362135;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131362136;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362137;
    /**
     * The design library's TextInputLayout has setters such as setHintTextAppearance(int) and
     * setErrorTextAppearance(int) that take ids of this kind. Ids are checked only when the style
     * is looked up, so a wrong number is not caught when the code compiles.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131362138;
    public static final int TextAppearance_Design_Counter = 2131362139;
    public static final int TextAppearance_Design_Counter_Overflow = 2131362140;
    public static final int TextAppearance_Design_Error = 2131362141;
    public static final int TextAppearance_Design_Hint = 2131362142;
    public static final int TextAppearance_Design_Snackbar_Message = 2131362143;
    public static final int TextAppearance_Design_Tab = 2131362144;
    /**
     * The five TextAppearance_StatusBar_EventContent fields hold consecutive values 2131361828 to
     * 2131361832, far below the TextAppearance_Design fields around them.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131361828;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131361829;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361830;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131361831;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131361832;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362145;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362146;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362147;
    /**
     * The fourteen TextView fields, through TextView_Table_Title, hold 2131362148 to 2131362161.
     * TextView_Cert_Step_2 comes before TextView_Cert_Step1_Item_Title both by name and by value
     * (2131362150 and 2131362151).
     */
    public static final int TextView = 2131362148;
    public static final int TextView_Cert_Section_Comment = 2131362149;
    public static final int TextView_Cert_Step_2 = 2131362150;
    public static final int TextView_Cert_Step1_Item_Title = 2131362151;
    public static final int TextView_Cert_Step1_Item_Value = 2131362152;
    public static final int TextView_Cert_Title_Step1 = 2131362153;
    public static final int TextView_Cert_Title_Step2 = 2131362154;
    public static final int TextView_Cert_Title_Step3 = 2131362155;
    public static final int TextView_Channel = 2131362156;
    public static final int TextView_Item = 2131362157;
    public static final int TextView_Login = 2131362158;
    public static final int TextView_Step3_Button = 2131362159;
    public static final int TextView_Table_Field = 2131362160;
    public static final int TextView_Table_Title = 2131362161;
    /**
     * AppCompatActivity throws IllegalStateException when its theme does not derive from
     * Theme.AppCompat. So any theme id handed to such an activity has to inherit from one of these
     * Theme_AppCompat styles or from a style derived from them.
     */
    public static final int Theme_AppCompat = 2131362162;
    public static final int Theme_AppCompat_CompactMenu = 2131362163;
    public static final int Theme_AppCompat_Dialog = 2131362164;
    /**
     * Theme_AppCompat_DialogWhenLarge is declared before Dialog_Alert and Dialog_MinWidth but is
     * numbered after them: the four dialog entries are 2131362164, 2131362167, 2131362165 and
     * 2131362166 in the order they are listed.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131362167;
    public static final int Theme_AppCompat_Dialog_Alert = 2131362165;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131362166;
    /**
     * The seven DayNight themes take 2131361797 to 2131361803, with DialogWhenLarge at 2131361802
     * listed ahead of Dialog_Alert and Dialog_MinWidth. AppCompatDelegate.setDefaultNightMode
     * picks the day or night resources behind these same ids, so the constant stays the same in
     * both modes.
     */
    public static final int Theme_AppCompat_DayNight = 2131361797;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131361798;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131361799;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131361802;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131361800;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131361801;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131361803;
    public static final int Theme_AppCompat_Light = 2131362168;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131362169;
    public static final int Theme_AppCompat_Light_Dialog = 2131362170;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131362173;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131362171;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131362172;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131362174;
    public static final int Theme_AppCompat_NoActionBar = 2131362175;
    /**
     * The design library's BottomSheetDialog has a constructor taking (Context, int) that accepts
     * a theme id like Theme_Design_BottomSheetDialog. The six Theme_Design fields are 2131362176
     * to 2131362181.
     */
    public static final int Theme_Design = 2131362176;
    public static final int Theme_Design_BottomSheetDialog = 2131362177;
    public static final int Theme_Design_Light = 2131362178;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131362179;
    public static final int Theme_Design_Light_NoActionBar = 2131362180;
    public static final int Theme_Design_NoActionBar = 2131362181;
    /**
     * Theme_Dialog_From_Bottom, Theme_Transparent and Theme_overflow_menu_theme are 2131362182 to
     * 2131362184. The lowercase part of the last name is kept as it is, and Java field names are
     * case-sensitive, so references must match that spelling exactly.
     */
    public static final int Theme_Dialog_From_Bottom = 2131362182;
    public static final int Theme_Transparent = 2131362183;
    public static final int Theme_overflow_menu_theme = 2131362184;
    /**
     * A ThemeOverlay id is usually passed to ContextThemeWrapper(Context, int), which lays the
     * overlay over the theme of the context it wraps. Attributes that the overlay does not set
     * keep the wrapped theme's values.
     */
    public static final int ThemeOverlay_AppCompat = 2131362185;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131362186;
    public static final int ThemeOverlay_AppCompat_Dark = 2131362187;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362188;
    public static final int ThemeOverlay_AppCompat_Light = 2131362189;
    /**
     * Tip_OutOfStock and Tip_Text are 2131362190 and 2131362191, and the three Toolbar fields that
     * follow continue from 2131362192 to 2131362194.
     */
    public static final int Tip_OutOfStock = 2131362190;
    public static final int Tip_Text = 2131362191;
    public static final int Toolbar = 2131362192;
    public static final int Toolbar_Title = 2131362193;
    public static final int ToolbarSearchButton = 2131362194;
    /**
     * The Widget_AppCompat fields, from here to Widget_AppCompat_Toolbar_Button_Navigation, are 70
     * names on consecutive values 2131362195 to 2131362264. They are distinct from the
     * Base_Widget_AppCompat ids with the same suffix, for example ActionBar is 2131362195 here and
     * 2131361976 in the Base_ group.
     */
    public static final int Widget_AppCompat_ActionBar = 2131362195;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131362196;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131362197;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131362198;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131362199;
    public static final int Widget_AppCompat_ActionButton = 2131362200;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131362201;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131362202;
    public static final int Widget_AppCompat_ActionMode = 2131362203;
    public static final int Widget_AppCompat_ActivityChooserView = 2131362204;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131362205;
    public static final int Widget_AppCompat_Button = 2131362206;
    public static final int Widget_AppCompat_Button_Borderless = 2131362207;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131362208;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362209;
    public static final int Widget_AppCompat_Button_Colored = 2131362210;
    public static final int Widget_AppCompat_Button_Small = 2131362211;
    public static final int Widget_AppCompat_ButtonBar = 2131362212;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131362213;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131362214;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131362215;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131362216;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131362217;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131362218;
    public static final int Widget_AppCompat_EditText = 2131362219;
    public static final int Widget_AppCompat_ImageButton = 2131362220;
    public static final int Widget_AppCompat_Light_ActionBar = 2131362221;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131362222;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362223;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131362224;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362225;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131362226;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362227;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131362228;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362229;
    public static final int Widget_AppCompat_Light_ActionButton = 2131362230;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362231;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131362232;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131362233;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131362234;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131362235;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362236;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131362237;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131362238;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131362239;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362240;
    public static final int Widget_AppCompat_Light_SearchView = 2131362241;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362242;
    public static final int Widget_AppCompat_ListPopupWindow = 2131362243;
    public static final int Widget_AppCompat_ListView = 2131362244;
    public static final int Widget_AppCompat_ListView_DropDown = 2131362245;
    public static final int Widget_AppCompat_ListView_Menu = 2131362246;
    public static final int Widget_AppCompat_PopupMenu = 2131362247;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131362248;
    public static final int Widget_AppCompat_PopupWindow = 2131362249;
    public static final int Widget_AppCompat_ProgressBar = 2131362250;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131362251;
    public static final int Widget_AppCompat_RatingBar = 2131362252;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131362253;
    public static final int Widget_AppCompat_RatingBar_Small = 2131362254;
    public static final int Widget_AppCompat_SearchView = 2131362255;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131362256;
    public static final int Widget_AppCompat_SeekBar = 2131362257;
    public static final int Widget_AppCompat_Spinner = 2131362258;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131362259;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362260;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131362261;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131362262;
    public static final int Widget_AppCompat_Toolbar = 2131362263;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131362264;
    /**
     * Apart from Widget_Design_TabLayout, the Widget_Design fields fill 2131362265 to 2131362273
     * in the order they are declared.
     */
    public static final int Widget_Design_AppBarLayout = 2131362265;
    public static final int Widget_Design_BottomSheet_Modal = 2131362266;
    public static final int Widget_Design_CollapsingToolbar = 2131362267;
    public static final int Widget_Design_CoordinatorLayout = 2131362268;
    public static final int Widget_Design_FloatingActionButton = 2131362269;
    public static final int Widget_Design_NavigationView = 2131362270;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131362271;
    public static final int Widget_Design_Snackbar = 2131362272;
    /**
     * At 2131361793 this is the only Widget_Design field outside 2131362265 to 2131362273, and the
     * second smallest value in the class after Base_Widget_AppCompat_DrawerArrowToggle at
     * 2131361792.
     */
    public static final int Widget_Design_TabLayout = 2131361793;
    public static final int Widget_Design_TextInputLayout = 2131362273;
    /**
     * These lowercase fields take 2131362274 and 2131362275. The field names reproduce the
     * resource names exactly, case included, so a resource renamed to another case would also need
     * every Java reference renamed.
     */
    public static final int bdp_update_dialog_style = 2131362274;
    public static final int bdp_update_dialog_style_fullscreen = 2131362275;
    /**
     * At 2131362276 this is the largest value in the class. Window.setWindowAnimations(int) is one
     * platform call that takes a style id, and it reads the window animation attributes from
     * whatever style the id names.
     */
    public static final int dialog_animation = 2131362276;
}
