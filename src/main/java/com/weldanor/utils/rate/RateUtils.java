/*
 * Builds a rating request dialog on the calling activity, with the app's name in its message;
 * nothing records whether the user answered.
 */
package com.weldanor.utils.rate;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.R;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;

public class RateUtils {

    /**
     * Asks the user to rate the application; "rate" opens its page in the store.
     */
    public static void showRateDialog(AppCompatActivity activity, String appName) {
        // The store intent comes from the running package name, so each app of the series opens
        // its own page; the null listener on "not now" only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rateApp)
                .setMessage(activity.getString(R.string.rateCaption, appName))
                .setPositiveButton(R.string.rateNow, (dialog, which) ->
                        activity.startActivity(NavigationUtils.getGooglePlayIntent(activity.getPackageName())))
                .setNegativeButton(R.string.notNow, null)
                .show();
    }
}
