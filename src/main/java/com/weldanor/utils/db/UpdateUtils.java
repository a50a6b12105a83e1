package com.weldanor.utils.db;

import android.content.Context;
import android.preference.PreferenceManager;

import com.weldanor.utils.R;

/**
 * The applications of the series and the address of the server they update from.
 */
public class UpdateUtils {

    /**
     * The server address: the default preference "base_url", else the base_url string; it ends
     * with '/'.
     */
    public static String getBaseUrl(Context context) {
        // A stored "base_url" preference overrides the built-in address; the string resource is
        // used only when that key is absent.
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("base_url", null);
        return baseUrl != null ? baseUrl : context.getString(R.string.base_url);
    }

    public enum Application {
        SZCZEPIENIA("com.weldanor.szczepienia", true),
        CECHA_BOBASA("com.weldanor.cechabobasa", false),
        CENTYLE("com.weldanor.centyle", false),
        WEZ_DAWKE("com.weldanor.wezdawke", true),
        SENIOR("com.weldanor.senior", true),
        CIAZA_PLUS("com.weldanor.ciazaplus", false),
        POL_SCORE("com.weldanor.polscore", false),
        ICD9("com.weldanor.icd9", false);

        private final String packagePath;
        private final boolean refund;

        Application(String packagePath, boolean refund) {
            this.packagePath = packagePath;
            this.refund = refund;
        }

        /**
         * The application whose package the context runs in, or null for a package not listed here.
         */
        public static Application fromContext(Context context) {
            // Only an exact package name matches; any other name, even one that just adds a
            // suffix, gives null.
            String packageName = context.getPackageName();
            for (Application application : values()) {
                if (application.packagePath.equals(packageName)) {
                    return application;
                }
            }
            return null;
        }

        /**
         * Relies on the base address ending with '/': gid 42 gives the base address followed by
         * "descr/42".
         */
        public static String getDescrFromInternetUrl(Context context, int gid) {
            return getBaseUrl(context) + "descr/" + gid;
        }

        public String getPackagePath() {
            return packagePath;
        }

        /**
         * True for the applications whose data carry the date of the refund list.
         */
        public boolean hasRefund() {
            return refund;
        }

        /**
         * The name of the application in the links of the maker's site: the last part of its
         * package, e.g. "szczepienia".
         */
        public String getAppForLinks() {
            // Example: "com.weldanor.centyle" gives "centyle"; a name with no '.' comes back
            // whole, since lastIndexOf gives -1.
            return packagePath.substring(packagePath.lastIndexOf('.') + 1);
        }
    }
}
