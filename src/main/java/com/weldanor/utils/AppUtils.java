package com.weldanor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.weldanor.utils.db.UpdateUtils;

/**
 * Facts about the application the library runs in.
 */
public class AppUtils {

    /**
     * The versionName of the running application, or an empty string when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            // versionName is null when the manifest sets none, and null is returned then.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isSzczepienia(Context context) {
        // Each check compares against one application constant, so at most one of the three is
        // true for a given context.
        return UpdateUtils.Application.fromContext(context) == UpdateUtils.Application.SZCZEPIENIA;
    }

    public static boolean isCiazaPlus(Context context) {
        return UpdateUtils.Application.fromContext(context) == UpdateUtils.Application.CIAZA_PLUS;
    }

    public static boolean isICD9(Context context) {
        return UpdateUtils.Application.fromContext(context) == UpdateUtils.Application.ICD9;
    }
}
