package com.weldanor.utils.user_interface.navigation;

import android.content.Intent;
import android.net.Uri;

public class NavigationUtils {

    /**
     * Opens the store page of the given package.
     */
    public static Intent getGooglePlayIntent(String packageId) {
        // The id is appended unencoded. Starting this intent throws ActivityNotFoundException when
        // no app handles the market: scheme.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
    }
}
