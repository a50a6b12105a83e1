package com.weldanor.utils;

public final class R {
    private R() {

    }

    public static final class array {
        public static final int SearchValuesArray = 2130903040;
        public static final int descriptionsSourceArray = 2130903043;
        public static final int descriptionsSourceArraySettings = 2130903044;
        public static final int descriptionsSourceValues = 2130903045;
        public static final int descriptionsSourceValuesSettings = 2130903046;
        public static final int listArrayFont = 2130903047;
        public static final int listArrayFontTypes = 2130903048;
        public static final int listArrayFontValues = 2130903049;
        public static final int listValuesFont = 2130903050;
        public static final int searchArray = 2130903059;
        public static final int updateFrequencyArray = 2130903062;
        public static final int updateFrequencyArraySettings = 2130903063;
        public static final int updateFrequencyValues = 2130903064;
        public static final int updateFrequencyValuesSettings = 2130903065;

        private array() {
        }
    }

    public static final class attr {
        public static final int checked = 2130968698;
        public static final int enabled = 2130968766;
        public static final int gravity = 2130968793;
        public static final int hint = 2130968796;
        public static final int inputType = 2130968808;
        public static final int src = 2130968928;
        public static final int text = 2130968951;
        public static final int textColor = 2130968961;
        public static final int textSize = 2130968965;
        public static final int titleText = 2130968983;
        public static final int wrapped = 2130969016;

        private attr() {
        }
    }

    public static final class bool {
        public static final int has_db = 2131034115;
        public static final int html_adverts = 2131034116;
        public static final int quiet_update = 2131034117;
        public static final int refund_check = 2131034118;

        private bool() {
        }
    }

    public static final class color {
        public static final int a_100_color = 2131099648;
        public static final int a_100_color_fading = 2131099649;
        public static final int a_30_color = 2131099650;
        public static final int a_50_color = 2131099651;
        public static final int a_B_color = 2131099652;
        public static final int a_C_color = 2131099653;
        public static final int a_R_color = 2131099654;
        public static final int a_S_color = 2131099655;
        public static final int a_chb_color = 2131099656;
        public static final int ab_background = 2131099657;
        public static final int ab_background_system = 2131099658;
        public static final int about_l2_background = 2131099684;
        public static final int about_l2_foreground = 2131099685;
        public static final int ad_patient = 2131099688;
        public static final int advertDialogBackground = 2131099689;
        public static final int background_color = 2131099693;
        public static final int background_color_i = 2131099694;
        public static final int black = 2131099699;
        public static final int blue2 = 2131099700;
        public static final int blue_content = 2131099701;
        public static final int blue_content2 = 2131099702;
        public static final int blue_content_transparent = 2131099703;
        public static final int blue_drwidget = 2131099704;
        public static final int blue_filter = 2131099705;
        public static final int blue_letter_title = 2131099706;
        public static final int blue_polpharma = 2131099707;
        public static final int blue_polpharma_pressed = 2131099708;
        public static final int blue_splash = 2131099709;
        public static final int blue_text = 2131099710;
        public static final int blue_water = 2131099711;
        public static final int chpl_blue = 2131099738;
        public static final int chpl_blue_fading = 2131099739;
        public static final int common_google_signin_btn_text_light_default = 2131099741;
        public static final int dark_grey = 2131099742;
        public static final int dark_magenta = 2131099743;
        public static final int darker_gray = 2131099744;
        public static final int default_text_color = 2131099758;
        public static final int font2_color = 2131099778;
        public static final int font_color = 2131099779;
        public static final int font_color_i = 2131099780;
        public static final int fullPrice = 2131099783;
        public static final int granate = 2131099785;
        public static final int grass = 2131099786;
        public static final int gray = 2131099787;
        public static final int gray_default_banner = 2131099788;
        public static final int gray_gradient = 2131099791;
        public static final int gray_silver = 2131099792;
        public static final int icon_color = 2131099795;
        public static final int indic_color_10 = 2131099796;
        public static final int indic_color_10563193 = 2131099797;
        public static final int indic_color_12061453 = 2131099798;
        public static final int indic_color_17 = 2131099799;
        public static final int indic_color_18 = 2131099800;
        public static final int indic_color_19 = 2131099801;
        public static final int indic_color_20 = 2131099802;
        public static final int indic_color_20088171 = 2131099803;
        public static final int indic_color_26389095 = 2131099804;
        public static final int indic_color_26558240 = 2131099805;
        public static final int indic_color_3887712 = 2131099806;
        public static final int indic_color_4942681 = 2131099807;
        public static final int indic_color_6491370 = 2131099808;
        public static final int indic_color_6491371 = 2131099809;
        public static final int indic_color_default = 2131099810;
        public static final int infos_title_color = 2131099811;
        public static final int inn_background = 2131099812;
        public static final int inn_border = 2131099813;
        public static final int lavender_blush = 2131099814;
        public static final int light_grass = 2131099815;
        public static final int light_green_color = 2131099816;
        public static final int light_grey = 2131099817;
        public static final int material_blue_grey = 2131099818;
        public static final int menu_bg = 2131099831;
        public static final int menu_bg_button = 2131099832;
        public static final int menu_bg_button_pressed = 2131099833;
        public static final int menu_sep = 2131099836;
        public static final int middle_dark_gray = 2131099837;
        public static final int no_drug_layout_end_gradient = 2131099839;
        public static final int orange = 2131099844;
        public static final int progress_background = 2131099859;
        public static final int progress_border = 2131099860;
        public static final int recommended_foreground = 2131099862;
        public static final int red_orange = 2131099867;
        public static final int separator_color = 2131099875;
        public static final int settings_row_color = 2131099876;
        public static final int specialDrug = 2131099877;
        public static final int splash_back = 2131099878;
        public static final int transparent = 2131099888;
        public static final int white = 2131099889;
        public static final int white_transparent = 2131099890;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_title_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int advertCloseButton = 2131165268;
        public static final int border = 2131165273;
        public static final int cradPadding = 2131165285;
        public static final int half_margin = 2131165308;
        public static final int rateButton = 2131165360;
        public static final int smallAdvertHeight = 2131165369;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 2131230748;
        public static final int arrow_back = 2131230801;
        public static final int arrow_right_9 = 2131230802;
        public static final int border_blue = 2131230804;
        public static final int border_blue_pressed = 2131230805;
        public static final int border_white = 2131230806;
        public static final int colorful_gradient = 2131230826;
        public static final int dr_widget = 2131230836;
        public static final int drawer_shadow = 2131230837;
        public static final int drwidget_color_button = 2131230838;
        public static final int gray_gradient = 2131230846;
        public static final int help = 2131230849;
        public static final int ic_autors = 2131230852;
        public static final int ic_close = 2131230866;
        public static final int ic_do_update = 2131230867;
        public static final int ic_info = 2131230869;
        public static final int ic_launcher = 2131230870;
        public static final int ic_launcher_splash = 2131230871;
        public static final int ic_search = 2131230876;
        public static final int icon_info = 2131230882;
        public static final int info_button_background = 2131230883;
        public static final int licencja = 2131230891;
        public static final int menu_button_background = 2131230899;
        public static final int no_drug_button = 2131230903;
        public static final int no_drug_button_background = 2131230904;
        public static final int no_drug_button_cllicked_background = 2131230905;
        public static final int progress_background = 2131230923;
        public static final int pusty = 2131230924;
        public static final int r_baza_aptekarz = 2131230925;
        public static final int r_ceny = 2131230928;
        public static final int r_chpl_icon = 2131230929;
        public static final int r_dawki_icon = 2131230931;
        public static final int r_drwidget_icon = 2131230932;
        public static final int r_ewus_icon = 2131230933;
        public static final int r_opisy = 2131230934;
        public static final int rate = 2131230938;
        public static final int rr = 2131230943;
        public static final int skrot_off = 2131230945;
        public static final int skrot_on = 2131230946;
        public static final int skroty = 2131230947;
        public static final int splash = 2131230953;
        public static final int strzalka_orange = 2131230954;
        public static final int toolbar_dropshadow = 2131230970;
        public static final int update_icon = 2131230979;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adMobAdvert = 2131296316;
        public static final int addresAddition = 2131296320;
        public static final int addressText = 2131296321;
        public static final int appInfo = 2131296335;
        public static final int appVersionA = 2131296337;
        public static final int bAbout = 2131296342;
        public static final int bContact = 2131296343;
        public static final int bDescr = 2131296344;
        public static final int bExplains = 2131296346;
        public static final int bLicense = 2131296349;
        public static final int bRate = 2131296351;
        public static final int bRecommended = 2131296352;
        public static final int bUpdate = 2131296355;
        public static final int banner = 2131296356;
        public static final int bottom = 2131296359;
        public static final int buttonOk = 2131296362;
        public static final int buttonProd = 2131296364;
        public static final int buttonTest = 2131296365;
        public static final int center = 2131296376;
        public static final int centerHorizontal = 2131296377;
        public static final int centerVertical = 2131296378;
        public static final int content = 2131296416;
        public static final int content2 = 2131296417;
        public static final int content3 = 2131296418;
        public static final int content_2and3_container = 2131296420;
        public static final int dontShowShortcutTip = 2131296470;
        public static final int drawer_layout = 2131296473;
        public static final int flAdvertContent = 2131296496;
        public static final int ibClose = 2131296519;
        public static final int indicationItemDescr = 2131296526;
        public static final int indicationItemName = 2131296527;
        public static final int indicationList = 2131296528;
        public static final int ivSplash = 2131296538;
        public static final int left = 2131296549;
        public static final int llAdvert = 2131296556;
        public static final int llContent = 2131296557;
        public static final int my_awesome_toolbar = 2131296577;
        public static final int navigation_drawer = 2131296578;
        public static final int numberDecimal = 2131296586;
        public static final int oldAddressText = 2131296594;
        public static final int paymentsList = 2131296602;
        public static final int progressBar = 2131296610;
        public static final int right = 2131296630;
        public static final int root_view = 2131296633;
        public static final int search = 2131296644;
        public static final int shortcutTipInfo = 2131296672;
        public static final int shortcutTipTitle = 2131296673;
        public static final int table_of_contents = 2131296697;
        public static final int toolbarText = 2131296731;
        public static final int toolbar_logo = 2131296732;
        public static final int toolbar_shadow = 2131296733;
        public static final int top = 2131296734;
        public static final int tvAppVer = 2131296742;

        private id() {
        }
    }

    public static final class integer {
        public static final int advert_size = 2131361794;
        public static final int drug_send_id = 2131361798;
        public static final int max_column_count = 2131361800;

        private integer() {
        }
    }

    public static final class layout {
        public static final int about_layout = 2131492892;
        public static final int activity_main_activity = 2131492893;
        public static final int activity_settings = 2131492894;
        public static final int advert_layout = 2131492899;
        public static final int advert_view = 2131492900;
        public static final int empty = 2131492919;
        public static final int f_availability_categories = 2131492925;
        public static final int f_explains = 2131492926;
        public static final int f_explains_mednt = 2131492927;
        public static final int f_payment_level = 2131492928;
        public static final int indication_list_item = 2131492932;
        public static final int info_fragment = 2131492933;
        public static final int l_information_drwidget = 2131492940;
        public static final int l_licence_drwidget = 2131492941;
        public static final int progress_indicator = 2131492981;
        public static final int shortcut_icon_info_dialog = 2131492991;
        public static final int shortcut_use_dialog = 2131492992;
        public static final int splash = 2131492993;
        public static final int testy = 2131492996;

        private layout() {
        }
    }

    public static final class menu {
        public static final int emptymenu = 2131558401;
        public static final int search = 2131558402;

        private menu() {
        }
    }

    public static final class raw {
        public static final int drwidget = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static final int DatabaseUpdate = 2131820544;
        public static final int DbFileNotExists = 2131820545;
        public static final int DbUpdated = 2131820546;
        public static final int FiftyPercent = 2131820547;
        public static final int TurnOnInternetToUpdateDb = 2131820548;
        public static final int abc = 2131820549;
        public static final int about = 2131820577;
        public static final int aboutApplication = 2131820578;
        public static final int aboutCaption = 2131820579;
        public static final int aboutProgram = 2131820580;
        public static final int aboutProgramAptekarz = 2131820581;
        public static final int aboutProgramm = 2131820582;
        public static final int about_text = 2131820583;
        public static final int accept = 2131820584;
        public static final int accepts = 2131820585;
        public static final int actualDb = 2131820587;
        public static final int addNewDrug = 2131820589;
        public static final int addShortcut = 2131820591;
        public static final int additional = 2131820593;
        public static final int additionalInformation = 2131820594;
        public static final int advert = 2131820595;
        public static final int app = 2131820601;
        public static final int appDescription = 2131820602;
        public static final int appIcon = 2131820603;
        public static final int appVersionTitle = 2131820604;
        public static final int appVersionTitleLeksykon = 2131820605;
        public static final int app_ad_unit_id = 2131820606;
        public static final int app_ad_unit_id_test = 2131820607;
        public static final int app_firebase = 2131820608;
        public static final int app_for_html_adverts = 2131820609;
        public static final int app_for_no_drug_send = 2131820610;
        public static final int app_for_prescription = 2131820611;
        public static final int app_for_privacy_policy = 2131820612;
        public static final int app_name = 2131820613;
        public static final int app_version = 2131820614;
        public static final int app_version_short = 2131820615;
        public static final int aptekarz_drug_base = 2131820616;
        public static final int authorsApplication = 2131820619;
        public static final int availabilityCategories = 2131820620;
        public static final int b = 2131820622;
        public static final int badDbVersion = 2131820623;
        public static final int banner_ad_unit_id = 2131820624;
        public static final int banner_ad_unit_id_test = 2131820625;
        public static final int base_url = 2131820626;
        public static final int bigTabletDeviceId = 2131820627;
        public static final int bvasAppName = 2131820630;
        public static final int bvasRecomm = 2131820631;
        public static final int calcMedAppName = 2131820632;
        public static final int calcMedRecomm = 2131820633;
        public static final int cancel = 2131820636;
        public static final int cantAddMoreShortcuts = 2131820640;
        public static final int captionsActual = 2131820641;
        public static final int captionsDownloadError = 2131820642;
        public static final int categoryDescr = 2131820643;
        public static final int cechaBobasaAppName = 2131820644;
        public static final int cechaBobasaRecomm = 2131820645;
        public static final int centyleAppName = 2131820646;
        public static final int centyleRecomm = 2131820647;
        public static final int changeFontSize = 2131820648;
        public static final int changeSearchCategory = 2131820649;
        public static final int chb = 2131820650;
        public static final int chbPaymentLevelDescr = 2131820651;
        public static final int choose = 2131820659;
        public static final int chooseDescriptionsSource = 2131820660;
        public static final int chooseFontSize = 2131820661;
        public static final int chooseLink = 2131820663;
        public static final int chooseNoItemLink = 2131820664;
        public static final int chooseUpdateFrequency = 2131820666;
        public static final int chplAppName = 2131820667;
        public static final int chplRecomm = 2131820668;
        public static final int ciazaAppName = 2131820669;
        public static final int ciazaRecomm = 2131820670;
        public static final int closeCommunicate = 2131820674;
        public static final int closeX = 2131820675;
        public static final int compatibleWithRefundListForDay = 2131820678;
        public static final int contact = 2131820680;
        public static final int contextIconInfo = 2131820681;
        public static final int creators = 2131820683;
        public static final int currentAddress = 2131820684;
        public static final int dataWasSended = 2131820686;
        public static final int data_section = 2131820687;
        public static final int databaseActual = 2131820688;
        public static final int databaseDownloadError = 2131820689;
        public static final int databaseVersionTitle = 2131820690;
        public static final int datasTitle = 2131820691;
        public static final int dbText = 2131820697;
        public static final int dbUpdate = 2131820698;
        public static final int defVersion = 2131820700;
        public static final int defaultDate = 2131820701;
        public static final int delete = 2131820703;
        public static final int demoTag = 2131820705;
        public static final int descrText = 2131820706;
        public static final int descriptionUpdate = 2131820707;
        public static final int descriptionUpdateNow = 2131820708;
        public static final int devRunning = 2131820710;
        public static final int dictum = 2131820712;
        public static final int dictumDoctorPartOne = 2131820713;
        public static final int dictumDoctorPartTwo = 2131820714;
        public static final int doYouKnowNiS = 2131820717;
        public static final int doYouReallyWantToGetDataNow = 2131820718;
        public static final int do_update = 2131820719;
        public static final int dontShowItAgain = 2131820721;
        public static final int downloadCenyLekowQuestion = 2131820724;
        public static final int downloadChplQuestion = 2131820725;
        public static final int downloadDrugBaseAptekarzQuestion = 2131820726;
        public static final int downloadDrugBaseMedntQuestion = 2131820727;
        public static final int downloadDrugBaseQuestion = 2131820728;
        public static final int downloadEwusQuestion = 2131820729;
        public static final int downloadLeksykonItem = 2131820730;
        public static final int downloadMyDrEdmQuestion = 2131820731;
        public static final int downloadNormyQuestion = 2131820732;
        public static final int downloadPolscoreQuestion = 2131820733;
        public static final int downloadingAndUnzippingData = 2131820734;
        public static final int drWidgetSeriesApp = 2131820735;
        public static final int drugBaseAppName = 2131820736;
        public static final int drugBaseAptekarzAppName = 2131820737;
        public static final int drugBaseAptekarzRecomm = 2131820738;
        public static final int drugBaseRecomm = 2131820739;
        public static final int drugBaseUpdate = 2131820740;
        public static final int drugBaseUpdateNow = 2131820741;
        public static final int drugPricesForPatients = 2131820742;
        public static final int drugsInfo = 2131820744;
        public static final int drugs_psychotropic_info = 2131820745;
        public static final int duzyTabletApi21 = 2131820746;
        public static final int duzyTabletApi23 = 2131820747;
        public static final int empty = 2131820751;
        public static final int errorParsingVersionNo = 2131820753;
        public static final int ewusAppName = 2131820755;
        public static final int ewusRecomm = 2131820756;
        public static final int exampleAddress = 2131820757;
        public static final int exampleCity = 2131820759;
        public static final int exampleCompany = 2131820760;
        public static final int exampleCountry = 2131820762;
        public static final int exampleDataWithTime = 2131820763;
        public static final int exampleDateWithTime = 2131820765;
        public static final int exampleDateWithoutTime = 2131820766;
        public static final int exampleDayOfWeek = 2131820767;
        public static final int exampleDayWithMonthAndYear = 2131820768;
        public static final int exampleDays = 2131820769;
        public static final int exampleDrug = 2131820772;
        public static final int exampleEmail = 2131820773;
        public static final int exampleHour = 2131820774;
        public static final int exampleHoursFromTo = 2131820775;
        public static final int exampleInn = 2131820776;
        public static final int exampleKindAndDose = 2131820777;
        public static final int exampleMail = 2131820778;
        public static final int exampleName = 2131820779;
        public static final int exampleNumber = 2131820780;
        public static final int exampleNumberInBrackets = 2131820781;
        public static final int examplePhoneNo = 2131820782;
        public static final int examplePostalCode = 2131820783;
        public static final int examplePrice = 2131820784;
        public static final int exampleStreet = 2131820785;
        public static final int exampleTime = 2131820786;
        public static final int exit = 2131820788;
        public static final int exit_title = 2131820789;
        public static final int explains = 2131820792;
        public static final int explanations = 2131820793;
        public static final int explanationsMenu = 2131820794;
        public static final int fiftyPercentPayment = 2131820795;
        public static final int free = 2131820798;
        public static final int fullPayment = 2131820799;
        public static final int fullPaymentComment = 2131820800;
        public static final int full_payment = 2131820801;
        public static final int getDescriptionAlertTitle = 2131820803;
        public static final int getDescriptions = 2131820804;
        public static final int getDescriptionsAlertText = 2131820805;
        public static final int get_descr = 2131820808;
        public static final int gettingData = 2131820809;
        public static final int goToApp = 2131820811;
        public static final int goToNiS = 2131820812;
        public static final int grantDbPermissionsRationale = 2131820817;
        public static final int grantDbUpdateDescrPermissionsRationale = 2131820818;
        public static final int grantDbUpdatePermissionsRationale = 2131820819;
        public static final int grantDbUpdateRefundPermissionsRationale = 2131820820;
        public static final int hundredPercent = 2131820830;
        public static final int hurtPayment = 2131820831;
        public static final int hurt_payment = 2131820832;
        public static final int iUnderstand = 2131820833;
        public static final int icd10AppName = 2131820834;
        public static final int icd10Recomm = 2131820835;
        public static final int icd9AppName = 2131820836;
        public static final int icd9Recomm = 2131820837;
        public static final int icon = 2131820838;
        public static final int iconOffDescr = 2131820839;
        public static final int iconOnDescr = 2131820840;
        public static final int imNotADoctor = 2131820841;
        public static final int indicationsCategories = 2131820842;
        public static final int indicationsCategoriesName = 2131820843;
        public static final int info = 2131820845;
        public static final int infoEmailText = 2131820846;
        public static final int infoTitle = 2131820847;
        public static final int info_full_aptekarz = 2131820848;
        public static final int info_full_drwidget = 2131820849;
        public static final int info_full_weldanor = 2131820850;
        public static final int inform = 2131820851;
        public static final int informAptekarz = 2131820852;
        public static final int information = 2131820853;
        public static final int informations = 2131820854;
        public static final int infos = 2131820855;
        public static final int installAppText = 2131820856;
        public static final int installCenyLekow = 2131820857;
        public static final int installChpl = 2131820858;
        public static final int installDrugBaseText = 2131820859;
        public static final int installEwus = 2131820860;
        public static final int installOpisyText = 2131820861;
        public static final int interactionAppName = 2131820862;
        public static final int interactionAptekarzAppName = 2131820863;
        public static final int interactionAptekarzRecomm = 2131820864;
        public static final int interactionsRecomm = 2131820865;
        public static final int itsNotTestDevice = 2131820867;
        public static final int krugerMatzLittleTabletDeviceId = 2131820869;
        public static final int lekSenioraAppName = 2131820871;
        public static final int lekSenioraRecomm = 2131820872;
        public static final int lepAppName = 2131820874;
        public static final int lepRecomm = 2131820875;
        public static final int licence = 2131820876;
        public static final int licenceText = 2131820877;
        public static final int licenceTitle = 2131820878;
        public static final int licence_full_aptekarz = 2131820879;
        public static final int licence_full_drwidget = 2131820880;
        public static final int licence_weldanor_full_section = 2131820881;
        public static final int license = 2131820882;
        public static final int littleOldTabletDeviceId = 2131820883;
        public static final int lookAtOtherDrWidgetApps = 2131820885;
        public static final int lookOut = 2131820886;
        public static final int lumpSum = 2131820887;
        public static final int lumpSumPayment = 2131820888;
        public static final int makePrescription = 2131820889;
        public static final int mapApiKey = 2131820890;
        public static final int myslnik = 2131820905;
        public static final int navigation_drawer_close = 2131820907;
        public static final int navigation_drawer_open = 2131820908;
        public static final int netConnectTimeout = 2131820909;
        public static final int nextPixelDeviceId = 2131820910;
        public static final int nexus5xDeviceId = 2131820911;
        public static final int no = 2131820912;
        public static final int noAdMobAdvertCode = 2131820913;
        public static final int noAdMobAppCode = 2131820914;
        public static final int noCauses = 2131820916;
        public static final int noData = 2131820918;
        public static final int noDescr = 2131820919;
        public static final int noDrugTitle = 2131820920;
        public static final int noInternet = 2131820921;
        public static final int noInternetConnection = 2131820922;
        public static final int noInternetConnectionFound = 2131820923;
        public static final int noPaymentToLimit = 2131820924;
        public static final int noPermissionsToDbText = 2131820928;
        public static final int noPermissionsToExportPatientsDataText = 2131820929;
        public static final int noPermissionsToUpdateDbText = 2131820930;
        public static final int noPermissionsToUpdateDescrDbText = 2131820931;
        public static final int noRefundation = 2131820933;
        public static final int noWeb = 2131820934;
        public static final int no_package_image = 2131820939;
        public static final int notNow = 2131820942;
        public static final int notSupportCustomLayout = 2131820943;
        public static final int notValidPwz = 2131820944;
        public static final int obrazek = 2131820955;
        public static final int ok = 2131820956;
        public static final int ok_text = 2131820957;
        public static final int oldSonyPhoneDeviceId = 2131820958;
        public static final int old_api13_tablet_deviceId = 2131820959;
        public static final int oneHundredPercent = 2131820960;
        public static final int otherApps = 2131820961;
        public static final int payingLevel = 2131820970;
        public static final int paymentLevel = 2131820971;
        public static final int paymentLevelComment = 2131820972;
        public static final int paymentLevelName = 2131820973;
        public static final int paymentLevelTitle = 2131820974;
        public static final int pesAppName = 2131820977;
        public static final int pesRecomm = 2131820978;
        public static final int pixelApi28 = 2131820982;
        public static final int plus = 2131820983;
        public static final int prod = 2131820989;
        public static final int r = 2131820991;
        public static final int rate = 2131820993;
        public static final int rateApp = 2131820994;
        public static final int rateAptekarz = 2131820995;
        public static final int rateCaption = 2131820996;
        public static final int rateNow = 2131820997;
        public static final int rateThis = 2131820998;
        public static final int rateUs = 2131820999;
        public static final int rateUs2 = 2131821000;
        public static final int recipesAptekarzAppName = 2131821002;
        public static final int recipesAptekarzRecomm = 2131821003;
        public static final int recomm = 2131821004;
        public static final int recommended = 2131821005;
        public static final int redPhoneDeviceId = 2131821012;
        public static final int refForDay = 2131821013;
        public static final int referencesVersionTitle = 2131821014;
        public static final int refund30 = 2131821015;
        public static final int refund50 = 2131821016;
        public static final int refundationInAllCauses = 2131821017;
        public static final int remember = 2131821018;
        public static final int removeShortcut = 2131821025;
        public static final int resultDataExecuteFailed = 2131821028;
        public static final int resultDataExecuteSucceed = 2131821029;
        public static final int rx_w = 2131821031;
        public static final int samsungGalaxyAfterChangeDevice = 2131821032;
        public static final int samsungGalaxyS4DeviceId = 2131821033;
        public static final int search = 2131821037;
        public static final int searchCategoriesTitle = 2131821038;
        public static final int send = 2131821049;
        public static final int sendMailUsing = 2131821050;
        public static final int send_no_drug_text = 2131821051;
        public static final int sendem = 2131821052;
        public static final int settings = 2131821055;
        public static final int shortcutPrefix = 2131821057;
        public static final int shortcutScreen = 2131821058;
        public static final int shortcutTipInfo = 2131821059;
        public static final int shouldChooseOnlyOne = 2131821061;
        public static final int showHelp = 2131821062;
        public static final int snapp_id = 2131821063;
        public static final int standardAndScalesAppName = 2131821064;
        public static final int standardAndScallesRecomm = 2131821065;
        public static final int szczepieniaRecomm = 2131821072;
        public static final int szczpieniaAppName = 2131821073;
        public static final int telefonApi19nr1 = 2131821075;
        public static final int telefonApi19nr2 = 2131821076;
        public static final int telefonApi19nr3 = 2131821077;
        public static final int test = 2131821078;
        public static final int test_url = 2131821079;
        public static final int thirtyPercent = 2131821083;
        public static final int thirtyPercentPayment = 2131821084;
        public static final int tooOldAndroid = 2131821093;
        public static final int toolbar_logo = 2131821095;
        public static final int ud_critical_message = 2131821096;
        public static final int ud_doing_message = 2131821097;
        public static final int ud_negative = 2131821098;
        public static final int ud_positive = 2131821099;
        public static final int ud_title = 2131821100;
        public static final int unexpectedError = 2131821101;
        public static final int update = 2131821102;
        public static final int updateDbDescr = 2131821103;
        public static final int updateIsReady = 2131821104;
        public static final int updateLater = 2131821105;
        public static final int updateLongText = 2131821106;
        public static final int updateNow = 2131821107;
        public static final int updateReadyToDownload = 2131821108;
        public static final int updateText = 2131821109;
        public static final int update_message_question = 2131821111;
        public static final int updates = 2131821112;
        public static final int updatingError = 2131821113;
        public static final int updatingInProgress = 2131821114;
        public static final int userQuestion = 2131821115;
        public static final int userQuestionTitle = 2131821116;
        public static final int validEmail = 2131821127;
        public static final int versionText = 2131821129;
        public static final int waitForData = 2131821131;
        public static final int warning = 2131821132;
        public static final int weNeedsPermissions = 2131821133;
        public static final int wezDawkeAppName = 2131821134;
        public static final int wezDawkeRecomm = 2131821135;
        public static final int whichVersion = 2131821136;
        public static final int whichVersionOfDescr = 2131821137;
        public static final int whiteTablet = 2131821138;
        public static final int whiteTabletDeviceId = 2131821139;
        public static final int writeName = 2131821142;
        public static final int writeNoDrugName = 2131821143;
        public static final int writePwz = 2131821144;
        public static final int yes = 2131821148;
        public static final int zero = 2131821149;

        private string() {
        }
    }

    public static final class style {
        public static final int AdditionalInfoButtonAptekarz = 2131886080;
        public static final int AppBaseTheme = 2131886086;
        public static final int AppBigFontTheme = 2131886087;
        public static final int AppLargeFontTheme = 2131886088;
        public static final int AppTheme = 2131886089;
        public static final int AppThemeNoLogo = 2131886101;
        public static final int AppTheme_CustomizedPopup = 2131886090;
        public static final int AppTheme_ExplainsItem = 2131886091;
        public static final int AppTheme_ExplainsRow = 2131886092;
        public static final int AppTheme_MarkItem = 2131886093;
        public static final int AppTheme_MenuButton = 2131886094;
        public static final int AppTheme_MenuSeparator = 2131886098;
        public static final int AppTheme_TextView = 2131886099;
        public static final int AppTheme_UpdateAlertDialog = 2131886100;
        public static final int BaseDialog = 2131886265;
        public static final int BigFontSize = 2131886273;
        public static final int CustomAlertDialogStyle = 2131886275;
        public static final int CustomButtonBarButtonStyle = 2131886276;
        public static final int CustomButtonBarStyle = 2131886277;
        public static final int CustomDialog = 2131886278;
        public static final int DialogTitle = 2131886279;
        public static final int InfoButton = 2131886280;
        public static final int InfoButtonAptekarz = 2131886281;
        public static final int InfoButtonLeksykon = 2131886282;
        public static final int InfoButtonTitleAptekarz = 2131886283;
        public static final int LargeFontSize = 2131886284;
        public static final int MediumFontSize = 2131886285;
        public static final int MiddleFontSize = 2131886286;
        public static final int MyActionBar = 2131886287;
        public static final int MyActionBarTabBarStyle = 2131886288;
        public static final int NormalFontSize = 2131886291;
        public static final int Overflow = 2131886292;
        public static final int ParentTheme = 2131886293;
        public static final int ParentVerDiffTheme = 2131886294;
        public static final int PermissionsDialogTheme = 2131886295;
        public static final int SettingsDrWidgetButton = 2131886355;
        public static final int SpinnerStyle = 2131886356;
        public static final int Splash = 2131886357;
        public static final int Theme_App_Starting = 2131886423;
        public static final int Theme_Transparent = 2131886449;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017153;
        public static final int preferences = 2132017154;

        private xml() {
        }
    }
}
