package com.weldanor.libleksykonseries;

public final class R {

  private R() {}

  public static final class color {

    public static final int gradient_top = 2131099784;

    private color() {}
  }

  public static final class drawable {

    public static final int ic_aktualizuj = 2131230850;
    public static final int menu_gradient = 2131230900;
    public static final int objasnienia = 2131230918;
    public static final int pobierz_opisy = 2131230920;
    public static final int polecane = 2131230921;
    public static final int r_cecha_bobasa = 2131230926;
    public static final int r_centyle = 2131230927;
    public static final int r_ciaza = 2131230930;
    public static final int r_senior = 2131230935;
    public static final int r_szczepienia = 2131230936;
    public static final int r_wez_dawke = 2131230937;
    public static final int tlo_ustawien = 2131230969;

    private drawable() {}
  }

  public static final class id {

    public static final int appNameAndVersion = 2131296336;
    public static final int bAbout = 2131296342;
    public static final int bDescr = 2131296344;
    public static final int bDoUpdate = 2131296345;
    public static final int bExplains = 2131296346;
    public static final int bHelp = 2131296347;
    public static final int bInfo = 2131296348;
    public static final int bLicense = 2131296349;
    public static final int bRate = 2131296351;
    public static final int bRecommended = 2131296352;
    public static final int dbText = 2131296435;
    public static final int dbTitle = 2131296436;
    public static final int extraText = 2131296491;
    public static final int icoLayout = 2131296520;
    public static final int ivIcon = 2131296537;
    public static final int refText = 2131296617;
    public static final int refTitle = 2131296618;
    public static final int settings_0 = 2131296664;
    public static final int settings_1 = 2131296665;
    public static final int settings_2 = 2131296666;
    public static final int settings_3 = 2131296667;
    public static final int settings_title = 2131296670;
    public static final int tvCaption = 2131296743;
    public static final int tvNameApp = 2131296745;
    public static final int viewPager = 2131296786;
    public static final int viewPagerCountDots = 2131296787;
    public static final int viewPagerIndicator = 2131296788;

    private id() {}
  }

  public static final class layout {

    public static final int f_about_drwidget_section_new = 2131492924;
    public static final int weldanor_activity_settings = 2131492943;
    public static final int weldanor_settings_fragment = 2131492944;
    public static final int recommended_item_leksykon = 2131492984;

    private layout() {}
  }

  public static final class string {

    public static final int app_name = 2131820613;

    private string() {}
  }
}
