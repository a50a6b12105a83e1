package com.weldanor.szczepienia;

public final class R {

    public static final class bool {
        public static final int has_db = 2131034115;
        public static final int quiet_update = 2131034117;
        public static final int refund_check = 2131034118;

        private bool() {
        }
    }

    public static final class color {
        public static final int ampm_text_color = 2131099690;
        public static final int blue_content = 2131099701;
        public static final int blue_splash = 2131099709;
        public static final int bpBlue = 2131099712;
        public static final int bpBlue_focused = 2131099713;
        public static final int bpDarker_blue = 2131099715;
        public static final int bpLine_background = 2131099719;
        public static final int bpTransparent = 2131099723;
        public static final int bpTransparent_black = 2131099724;
        public static final int bpWhite = 2131099725;
        public static final int bp_disabled_day = 2131099726;
        public static final int bpblack = 2131099727;
        public static final int calendar_header = 2131099736;
        public static final int calendar_selected_date_text = 2131099737;
        public static final int circle_background = 2131099740;
        public static final int date_picker_text_disabled = 2131099746;
        public static final int date_picker_text_normal = 2131099747;
        public static final int date_picker_view_animator = 2131099748;
        public static final int default_button_background_dark = 2131099750;
        public static final int default_button_background_light = 2131099751;
        public static final int default_button_background_pressed_dark = 2131099752;
        public static final int default_button_background_pressed_light = 2131099753;
        public static final int default_divider_color_dark = 2131099754;
        public static final int default_divider_color_light = 2131099755;
        public static final int default_keyboard_indicator_color_dark = 2131099756;
        public static final int default_keyboard_indicator_color_light = 2131099757;
        public static final int default_text_color_holo_dark = 2131099759;
        public static final int default_text_color_holo_dark_disabled = 2131099760;
        public static final int default_text_color_holo_light = 2131099761;
        public static final int default_text_color_holo_light_disabled = 2131099762;
        public static final int done_text_color_disabled = 2131099774;
        public static final int done_text_color_normal = 2131099775;
        public static final int gray_for_age_buttons = 2131099789;
        public static final int gray_for_separators = 2131099790;
        public static final int icon_color = 2131099795;
        public static final int menu_bg = 2131099831;
        public static final int menu_bg_button = 2131099832;
        public static final int menu_bg_button_pressed = 2131099833;
        public static final int menu_darker_blue = 2131099834;
        public static final int menu_light_blue = 2131099835;
        public static final int neutral_pressed = 2131099838;
        public static final int numbers_text_color = 2131099843;
        public static final int orange_szczep = 2131099845;
        public static final int pager_bullet_active = 2131099846;
        public static final int pager_bullet_inactive = 2131099847;
        public static final int positioned_vaccine = 2131099848;
        public static final int positioned_vaccine_text = 2131099849;
        public static final int reminder_background = 2131099868;
        public static final int splash_back = 2131099878;
        public static final int toolbar_divider_color = 2131099885;
        public static final int menu_bg_intense_alpha = 2131099891;

        private color() {
        }
    }

    public static final class dimen {
        public static final int biggerTextViewTextSize = 2131165271;
        public static final int menu_font_size = 2131165328;
        public static final int separatorHeight = 2131165367;
        public static final int textViewStandardPadding = 2131165383;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_child_small = 2131230800;
        public static final int blue_button_with_white_border = 2131230803;
        public static final int boy = 2131230807;
        public static final int boy_disactive = 2131230808;
        public static final int calendar_button = 2131230822;
        public static final int checked_blue = 2131230823;
        public static final int checked_orange = 2131230824;
        public static final int choroby_ico = 2131230825;
        public static final int dodaj_dziecko = 2131230831;
        public static final int dodaj_dziecko_l = 2131230832;
        public static final int dodaj_dziecko_logo = 2131230833;
        public static final int dr_widget = 2131230836;
        public static final int edit_text_underline = 2131230840;
        public static final int from_camera = 2131230841;
        public static final int from_gallery = 2131230842;
        public static final int girl = 2131230843;
        public static final int girl_disactive = 2131230844;
        public static final int gray_button_without_border = 2131230845;
        public static final int gwiazdka_nieb = 2131230847;
        public static final int gwiazdka_pom = 2131230848;
        public static final int ic_drugs = 2131230868;
        public static final int ic_launcher = 2131230870;
        public static final int ic_launcher_splash = 2131230871;
        public static final int ic_settings = 2131230878;
        public static final int ico_trash = 2131230879;
        public static final int ico_trash_orange = 2131230880;
        public static final int koleczko = 2131230887;
        public static final int left_arrow = 2131230888;
        public static final int weldanor_logo = 2131230889;
        public static final int leksykon_logo = 2131230890;
        public static final int lista_dzieci_ico = 2131230897;
        public static final int menu_tlo_ciach = 2131230901;
        public static final int menu_tlo_ciach_male = 2131230902;
        public static final int orange_button_with_white_border = 2131230919;
        public static final int reminder_background = 2131230940;
        public static final int reminder_button_background = 2131230941;
        public static final int right_arrow = 2131230942;
        public static final int rr = 2131230943;
        public static final int settings_ico = 2131230944;
        public static final int splash = 2131230953;
        public static final int strzykawka2 = 2131230955;
        public static final int strzykawka_button = 2131230956;
        public static final int szczepienia_logo = 2131230957;
        public static final int szczepienia_reminder = 2131230958;
        public static final int szczepionki_ico = 2131230959;
        public static final int szczepionki_leki_ico = 2131230960;
        public static final int szczepionki_rodzaj_ico = 2131230961;
        public static final int szczepionki_wiek_ico = 2131230962;
        public static final int toolbar_dropshadow = 2131230970;
        public static final int trash = 2131230973;
        public static final int trash_blue = 2131230974;
        public static final int trojkat = 2131230975;
        public static final int unchecked_blue = 2131230976;
        public static final int unchecked_gray = 2131230977;
        public static final int unchecked_orange = 2131230978;
        public static final int update_icon = 2131230979;
        public static final int uzupelnij_dane = 2131230980;
        public static final int wybierz_lek = 2131230981;
        public static final int wykrzyknik = 2131230982;
        public static final int zdjecie = 2131230983;
        public static final int zegar_blue = 2131230984;
        public static final int zegar_orange = 2131230985;
        public static final int zegar_white = 2131230986;
        public static final int thumb_image = 2131230987;

        private drawable() {
        }
    }

    public static final class id {
        public static final int VaccineAlert = 2131296262;
        public static final int addChildButton = 2131296318;
        public static final int addVaccineButton = 2131296319;
        public static final int age = 2131296322;
        public static final int ageBottomSeparator = 2131296323;
        public static final int ageButtonsLayout = 2131296324;
        public static final int agePager = 2131296325;
        public static final int agePagerSeparator = 2131296326;
        public static final int ageSeparator = 2131296327;
        public static final int arrowDiseases = 2131296338;
        public static final int arrowIndicator = 2131296339;
        public static final int authors_separator = 2131296341;
        public static final int bInfo = 2131296348;
        public static final int bOtherApps = 2131296350;
        public static final int bRate = 2131296351;
        public static final int bReminders = 2131296353;
        public static final int bSettings = 2131296354;
        public static final int bUpdate = 2131296355;
        public static final int boyButton = 2131296360;
        public static final int boyDisactiveButton = 2131296361;
        public static final int calendarImageButton = 2131296366;
        public static final int calendarReminderImageButton = 2131296367;
        public static final int calendarSeparator = 2131296368;
        public static final int calendarVSeparator = 2131296369;
        public static final int calendarVaccineImageButton = 2131296370;
        public static final int cancelChildButton = 2131296371;
        public static final int cancelReminderButton = 2131296372;
        public static final int cancelVaccineButton = 2131296373;
        public static final int childAge = 2131296384;
        public static final int childBirthDate = 2131296385;
        public static final int childBornDate = 2131296386;
        public static final int childDatasLayout = 2131296387;
        public static final int childImage = 2131296388;
        public static final int childLayout = 2131296389;
        public static final int childName = 2131296390;
        public static final int childNameAndSurnameForChildView = 2131296391;
        public static final int childNameAndSurnameView = 2131296392;
        public static final int childNameReminder = 2131296393;
        public static final int childPhoto = 2131296394;
        public static final int childPhotoForChildrenListView = 2131296395;
        public static final int childPhotoForListView = 2131296396;
        public static final int childPhotoView = 2131296397;
        public static final int childSex = 2131296398;
        public static final int childSurname = 2131296399;
        public static final int childVaccinesCounterImage = 2131296400;
        public static final int childVaccinesCounterLayout = 2131296401;
        public static final int childVaccinesCounterTextAA = 2131296402;
        public static final int childrenList = 2131296403;
        public static final int childrenListSeparator = 2131296404;
        public static final int chooseFromGalleryButton = 2131296405;
        public static final int clock = 2131296410;
        public static final int commentsEditText = 2131296412;
        public static final int commentsReminderEditText = 2131296413;
        public static final int commentsReminderText = 2131296414;
        public static final int commentsText = 2131296415;
        public static final int content = 2131296416;
        public static final int dateOfVaccine = 2131296424;
        public static final int deleteReminderButton = 2131296442;
        public static final int descriptionVaccineDetailsName = 2131296443;
        public static final int diseaseDescr = 2131296446;
        public static final int diseaseDescription = 2131296447;
        public static final int diseaseDescriptionLayout = 2131296448;
        public static final int diseaseDescriptionTitle = 2131296449;
        public static final int diseaseDiagnose = 2131296450;
        public static final int diseaseDiagnoseTitle = 2131296451;
        public static final int diseaseDiagnosisAndTreatmentLayout = 2131296452;
        public static final int diseaseInfection = 2131296453;
        public static final int diseaseInfectionLayout = 2131296454;
        public static final int diseaseInfectionTitle = 2131296455;
        public static final int diseaseName = 2131296456;
        public static final int diseaseNameDetails = 2131296457;
        public static final int diseasePrevention = 2131296458;
        public static final int diseasePreventionLayout = 2131296459;
        public static final int diseasePreventionTitle = 2131296460;
        public static final int diseaseSymptoms = 2131296461;
        public static final int diseaseSymptomsLayout = 2131296462;
        public static final int diseaseSymptomsTitle = 2131296463;
        public static final int diseaseVaccineDetailsNamesLayout = 2131296464;
        public static final int diseases = 2131296465;
        public static final int diseasesListView = 2131296466;
        public static final int diseasesSeparator = 2131296467;
        public static final int doseDescrVaccineDetailsName = 2131296471;
        public static final int doseVaccineDetailsName = 2131296472;
        public static final int drawer_layout = 2131296473;
        public static final int drugDescrLayout = 2131296474;
        public static final int drugs = 2131296475;
        public static final int drugsSeparator = 2131296476;
        public static final int elvDescrContents = 2131296478;
        public static final int girlButton = 2131296503;
        public static final int girlDisactiveButton = 2131296504;
        public static final int granate_padding = 2131296505;
        public static final int infos_separator = 2131296530;
        public static final int kind = 2131296544;
        public static final int kindSeparator = 2131296545;
        public static final int layoutDots = 2131296548;
        public static final int weldanor_logo = 2131296550;
        public static final int listViewChildren = 2131296554;
        public static final int main_menu_layout = 2131296561;
        public static final int missingVaccines = 2131296571;
        public static final int missingVaccinesImage = 2131296572;
        public static final int navigation_drawer = 2131296578;
        public static final int obligatoryText = 2131296591;
        public static final int package_image_desc_up = 2131296597;
        public static final int package_text_des = 2131296598;
        public static final int pagerTitle = 2131296599;
        public static final int personalData = 2131296603;
        public static final int plusChildButton = 2131296604;
        public static final int preparateSeparator = 2131296609;
        public static final int rate_separator = 2131296615;
        public static final int regulation_separator = 2131296619;
        public static final int reminderButton = 2131296620;
        public static final int reminderOkButton = 2131296621;
        public static final int reminderSeparator = 2131296622;
        public static final int reminderText = 2131296623;
        public static final int reminders_separator = 2131296624;
        public static final int removeChildInfo = 2131296625;
        public static final int removeReminderButton = 2131296626;
        public static final int saveChildButton = 2131296635;
        public static final int saveReminderButton = 2131296636;
        public static final int saveVaccineButton = 2131296637;
        public static final int search = 2131296644;
        public static final int settings_layout = 2131296668;
        public static final int settings_separator = 2131296669;
        public static final int start_separator = 2131296687;
        public static final int stripeLeft = 2131296689;
        public static final int stripeRight = 2131296690;
        public static final int swipe = 2131296693;
        public static final int szczepienia_logo = 2131296695;
        public static final int takePhotoButton = 2131296711;
        public static final int trash_image_view = 2131296741;
        public static final int tvName = 2131296744;
        public static final int tvText = 2131296746;
        public static final int vaccineAgesTitle = 2131296751;
        public static final int vaccineDesctiptionLayout = 2131296752;
        public static final int vaccineDetailsName = 2131296753;
        public static final int vaccineDivisionLayout = 2131296754;
        public static final int vaccineDoseDescriptionLayout = 2131296755;
        public static final int vaccineDoseLayout = 2131296756;
        public static final int vaccineDrugDisease = 2131296757;
        public static final int vaccineDrugIndicator = 2131296758;
        public static final int vaccineDrugName = 2131296759;
        public static final int vaccineForAgeIndicator = 2131296760;
        public static final int vaccineKindTitle = 2131296761;
        public static final int vaccineLayout = 2131296762;
        public static final int vaccineName = 2131296763;
        public static final int vaccineNameByKind = 2131296764;
        public static final int vaccineNameByKindAge = 2131296765;
        public static final int vaccinePreparate = 2131296766;
        public static final int vaccinePreparateImageButton = 2131296767;
        public static final int vaccinePreparateText = 2131296768;
        public static final int vaccineReminder = 2131296769;
        public static final int vaccineReminderText = 2131296770;
        public static final int vaccineReminderTitle = 2131296771;
        public static final int vaccineTakenDate = 2131296772;
        public static final int vaccineTakenDateText = 2131296773;
        public static final int vaccineTitle = 2131296774;
        public static final int vaccineTitleForDetails = 2131296775;
        public static final int vaccineVTakenDate = 2131296776;
        public static final int vaccineVTakenDateText = 2131296777;
        public static final int vaccine_division = 2131296778;
        public static final int vaccine_divisionSeparator = 2131296779;
        public static final int vaccinesDrugsListView = 2131296780;
        public static final int vaccinesKindListView = 2131296781;
        public static final int vaccinesListView = 2131296782;
        public static final int vaccinesPager = 2131296783;
        public static final int version_text = 2131296785;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main_activity = 2131492893;
        public static final int add_child_fragment = 2131492895;
        public static final int add_child_start_fragment = 2131492896;
        public static final int add_child_vaccine = 2131492897;
        public static final int add_child_vaccine_reminder = 2131492898;
        public static final int child_for_list = 2131492906;
        public static final int childs_list = 2131492907;
        public static final int choose_miss_vaccine_action = 2131492908;
        public static final int description_content = 2131492912;
        public static final int description_header = 2131492913;
        public static final int disease_details = 2131492914;
        public static final int disease_for_list = 2131492915;
        public static final int disease_vaccine_element = 2131492916;
        public static final int diseases = 2131492917;
        public static final int drug_descr = 2131492918;
        public static final int menu_layout = 2131492945;
        public static final int missing_vaccines_pager = 2131492946;
        public static final int photo_for_child_dialog = 2131492964;
        public static final int vaccine_ages_pager = 2131493006;
        public static final int vaccine_drugs_for_list = 2131493007;
        public static final int vaccine_drugs_for_list_with_gid = 2131493008;
        public static final int vaccine_for_age_for_list = 2131493009;
        public static final int vaccine_kind_for_list = 2131493010;
        public static final int vaccine_pager = 2131493011;
        public static final int vaccine_reminder = 2131493012;
        public static final int vaccines_age = 2131493013;
        public static final int vaccines_age_list = 2131493014;
        public static final int vaccines_details = 2131493015;
        public static final int vaccines_drugs = 2131493016;
        public static final int vaccines_kind = 2131493017;
        public static final int activity_splash = 2131493018;

        private layout() {
        }
    }

    public static final class menu {
        public static final int action_bar_actions = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int sound = 2131755010;

        private raw() {
        }
    }

    public static final class string {
        public static final int aboutCaption = 2131820579;
        public static final int addChild = 2131820588;
        public static final int addReminder = 2131820590;
        public static final int addVaccine = 2131820592;
        public static final int againstDiseases = 2131820596;
        public static final int age = 2131820597;
        public static final int anyTime = 2131820600;
        public static final int app = 2131820601;
        public static final int app_firebase = 2131820608;
        public static final int app_name = 2131820613;
        public static final int arrowRight = 2131820617;
        public static final int authors = 2131820618;
        public static final int availableVaccines = 2131820621;
        public static final int base_url = 2131820626;
        public static final int bornData = 2131820628;
        public static final int boy = 2131820629;
        public static final int calendar = 2131820634;
        public static final int camera = 2131820635;
        public static final int cancelVaccine = 2131820637;
        public static final int cannotReadPhoto = 2131820638;
        public static final int cannotRemovePhoto = 2131820639;
        public static final int checkSDCard = 2131820652;
        public static final int child = 2131820653;
        public static final int childName = 2131820654;
        public static final int childShouldBeVaccined = 2131820655;
        public static final int childSurname = 2131820656;
        public static final int childTooYoungForVaccine = 2131820657;
        public static final int children_list = 2131820658;
        public static final int chooseFromGallery = 2131820662;
        public static final int choosePreparate = 2131820665;
        public static final int clock = 2131820673;
        public static final int comments = 2131820676;
        public static final int completeData = 2131820679;
        public static final int data = 2131820685;
        public static final int data_section = 2131820687;
        public static final int dateOfVaccineNotExists = 2131820692;
        public static final int dbPath = 2131820696;
        public static final int db_path = 2131820699;
        public static final int default_web_client_id = 2131820702;
        public static final int descriptionVaccine = 2131820709;
        public static final int diagnosisAndTreatment = 2131820711;
        public static final int diseaseDescription = 2131820715;
        public static final int diseases = 2131820716;
        public static final int doseDescriptionVaccine = 2131820722;
        public static final int doseName = 2131820723;
        public static final int drugs = 2131820743;
        public static final int early_date1 = 2131820748;
        public static final int early_date2 = 2131820749;
        public static final int editReminder = 2131820750;
        public static final int exampleAge = 2131820758;
        public static final int exampleCount = 2131820761;
        public static final int exampleDate = 2131820764;
        public static final int exampleDisease = 2131820770;
        public static final int exampleDoseName = 2131820771;
        public static final int exampleVaccineName = 2131820787;
        public static final int fill = 2131820796;
        public static final int firebase_database_url = 2131820797;
        public static final int gcm_defaultSenderId = 2131820802;
        public static final int getDrugDose = 2131820806;
        public static final int getVaccine = 2131820807;
        public static final int girl = 2131820810;
        public static final int google_api_key = 2131820813;
        public static final int google_app_id = 2131820814;
        public static final int google_crash_reporting_api_key = 2131820815;
        public static final int google_storage_bucket = 2131820816;
        public static final int hasForCommunicate = 2131820821;
        public static final int hasTogether = 2131820822;
        public static final int infection = 2131820844;
        public static final int info_full_drwidget = 2131820849;
        public static final int informations = 2131820854;
        public static final int kind = 2131820868;
        public static final int later = 2131820870;
        public static final int weldanor = 2131820873;
        public static final int licence_weldanor_full_section = 2131820881;
        public static final int logoDescr = 2131820884;
        public static final int lookOut = 2131820886;
        public static final int missing = 2131820899;
        public static final int missingObligatory = 2131820900;
        public static final int missingRecommended = 2131820901;
        public static final int missingVaccineFor = 2131820902;
        public static final int nameAndSurname = 2131820906;
        public static final int noBirthDate = 2131820915;
        public static final int noChildName = 2131820917;
        public static final int noPermissionsToCameraAndExternalText = 2131820925;
        public static final int noPermissionsToCameraExternalText = 2131820926;
        public static final int noPermissionsToCameraText = 2131820927;
        public static final int noPermissionsToViewFiles = 2131820932;
        public static final int no_camera = 2131820935;
        public static final int no_comments = 2131820936;
        public static final int no_date = 2131820937;
        public static final int no_drug_desc = 2131820938;
        public static final int notChoosen = 2131820941;
        public static final int notification = 2131820946;
        public static final int obligatoryVaccine = 2131820954;
        public static final int overdueVacc = 2131820962;
        public static final int overdueVaccB = 2131820963;
        public static final int overdueVaccC = 2131820964;
        public static final int overdueVaccD = 2131820965;
        public static final int overdueVaccM = 2131820966;
        public static final int overdueVaccMsc = 2131820967;
        public static final int overdueVaccN = 2131820968;
        public static final int permissionsNeededForAlarms = 2131820975;
        public static final int personalData = 2131820976;
        public static final int photoTitle = 2131820979;
        public static final int preparate = 2131820985;
        public static final int preparateNotChosed = 2131820986;
        public static final int prevention = 2131820987;
        public static final int problemWithTempDirCreated = 2131820988;
        public static final int project_id = 2131820990;
        public static final int reallyRemoveChild = 2131821001;
        public static final int recommendedText = 2131821006;
        public static final int remindDate = 2131821019;
        public static final int remindTomorrow = 2131821020;
        public static final int reminder = 2131821021;
        public static final int reminderText = 2131821022;
        public static final int reminders = 2131821023;
        public static final int removeChild = 2131821024;
        public static final int removeText = 2131821026;
        public static final int removing = 2131821027;
        public static final int rules = 2131821030;
        public static final int saveVaccine = 2131821035;
        public static final int search_text = 2131821040;
        public static final int setReminderData = 2131821053;
        public static final int set_empty = 2131821054;
        public static final int settings = 2131821055;
        public static final int sexTitlw = 2131821056;
        public static final int shouldBeVaccinedFor = 2131821060;
        public static final int star = 2131821066;
        public static final int symptoms = 2131821071;
        public static final int takePhoto = 2131821074;
        public static final int toRemoveChildInfo = 2131821092;
        public static final int too_early = 2131821094;
        public static final int update_base = 2131821110;
        public static final int vaccineDate = 2131821119;
        public static final int vaccineKind = 2131821120;
        public static final int vaccineName = 2131821121;
        public static final int vaccineNameBigLetter = 2131821122;
        public static final int vaccineNameText = 2131821123;
        public static final int vaccineTermComing = 2131821124;
        public static final int vaccineTextExample = 2131821125;
        public static final int vaccine_division = 2131821126;
        public static final int version = 2131821128;
        public static final int version_text = 2131821130;
        public static final int warning = 2131821132;
        public static final int witingMessage = 2131821140;
        public static final int writeComments = 2131821141;
        public static final int yes = 2131821148;
        public static final int no = 2131820912;
        public static final int takeVaccine = 2131821150;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886089;
        public static final int AppTheme_MenuButton_Child = 2131886095;
        public static final int AppTheme_MenuButton_Main = 2131886096;
        public static final int AppTheme_MenuButton_Mystyle = 2131886097;
        public static final int Custom_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886274;
        public static final int MyActionBar = 2131886287;
        public static final int MyActionBarTitleText = 2131886289;
        public static final int NavigationDrawerStyle = 2131886290;

        private style() {
        }
    }

    public static final class xml {
        public static final int mybackupscheme = 2132017152;
        public static final int provider_paths = 2132017155;

        private xml() {
        }
    }

    private R() {
    }
}
