/*
 * Sets or removes the number shown on the launcher icon by passing it straight to ShortcutBadger.
 */
package com.weldanor.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The counter on the launcher icon.
 */
public class BadgeUtils {

    public static void setBadge(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    public static void clearBadge(Context context) {
        ShortcutBadger.removeCount(context);
    }
}
