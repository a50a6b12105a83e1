package com.weldanor.libroundedimageview;

/**
 * Klasa sterujaca zasobami aplikacji
 */
public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f110045;
    }

    public static final class color {

        private color() {
        }

        public static final int white =0x7f0600f1;
    }
}
