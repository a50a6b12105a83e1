package com.weldanor.szczepienia.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.utils.db.UpdateUtils;

/**
 * Rebuilds the scheduled reminders and notifications after boot, or after a broadcast whose
 * APP_NAME matches this application.
 */
public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The boot broadcast carries no APP_NAME. Without the APP_NAME check an intent naming some
        // other application would reschedule this app's alarms.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
                intent.getExtras() != null && intent.getExtras().containsKey("APP_NAME") &&
                intent.getStringExtra("APP_NAME").equals(UpdateUtils.Application.fromContext(context).name())) {
            InternalDBHelper.getInstance(context).prepareReminders(context, InternalDBHelper.CANCEL_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareReminders(context, InternalDBHelper.UPDATE_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareNotifications(context, InternalDBHelper.CANCEL_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareNotifications(context, InternalDBHelper.UPDATE_NOTIFICATIONS);
        }
    }
}
