/*
 * Posts vaccine reminders from a started service. Each start saves the check time in shared
 * preferences. If at least ten minutes have passed since the previous start, CheckVaccinesToTake
 * reads the pending reminders from InternalDBHelper in the background. Its result goes to a
 * callback that posts one notification per entry, but only when the shared update interval allows
 * it. Each notification has Ok and Later buttons that send app-only broadcasts to a receiver kept
 * for that notification id. Ok also marks the reminder inactive in the database, and a static
 * listener is told after each finished check that had a callback.
 */
package com.weldanor.szczepienia;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Notification;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VaccineNotificationService extends Service {

    public static final String LAST_CHECK_TIME = "LAST_CHECK_TIME_VACCINE";
    public static final String UPDATE_FROM_NOTIFICATION = "UPDATE_FROM_NOTIFICATION_VACCINE";
    public static final String KEY_OK = "KEY_OK_VACCINE";
    public static final String KEY_LATER = "KEY_LATER_VACCINE";
    /**
     * Ten minutes in milliseconds, the smallest gap allowed between two database checks.
     */
    public static final long _10_MIN = 10 * 60 * 1000L;
    /**
     * Static, so a check that is still running outlives a service instance and is reused instead
     * of being started again.
     */
    private static CheckVaccinesToTake checkVaccinesToTake;
    private static OnUpdateListener onUpdateListener;
    /**
     * The receiver registered for each shown notification id, replaced when the id is shown again
     * and unregistered when the service is destroyed.
     */
    private final SparseArray<BroadcastReceiver> receivers = new SparseArray<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, VaccineNotificationService.class);
    }

    private static NotificationCompat.Builder createNotyficationBase(final Context context, Notification notification) {
        // The channel the reminders use; createNotificationBase makes sure it exists.
        InternalDBHelper.getInstance(context).createNotificationBase(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, InternalDBHelper.NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(context.getString(R.string.app_name).concat(" - Uwaga!!!"));
        String body = notification.getChildName() + " wymaga zaszczepienia na " + notification.getVaccineName();
        builder.setContentText(body);
        // The vibration pattern in milliseconds: wait 5, vibrate 3, wait 5.
        builder.setVibrate(new long[]{5, 3, 5});
        builder.setSmallIcon(R.drawable.update_icon);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setCategory(NotificationCompat.CATEGORY_ALARM);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(body);

        builder.setStyle(bigStyle);

        return builder;
    }

    public static void setOnUpdateListener(OnUpdateListener listener) {
        VaccineNotificationService.onUpdateListener = listener;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means the system restarted the service with no start pending; in that case
        // it returns START_NOT_STICKY without checking.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        checkForUpdate();
        return START_STICKY;
    }

    private void checkForUpdate() {
        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        long lastCheckTime = sp.getLong(LAST_CHECK_TIME, 0);
        SharedPreferences.Editor ed = sp.edit();
        long now = System.currentTimeMillis();
        // The time is saved before the gap test, so even a skipped start pushes the next allowed
        // check ten minutes later. On the first run the stored value is 0, which makes the gap
        // large enough to proceed.
        ed.putLong(LAST_CHECK_TIME, now);
        ed.putBoolean(UPDATE_FROM_NOTIFICATION, true);
        ed.apply();

        //skip when the previous check was too recent
        if( (now - lastCheckTime) < _10_MIN) {
            return;
        }

        final Context serviceContext = this;
        Callback<ArrayList<Notification>> callback = new Callback<ArrayList<Notification>>() {
            @Override
            public void callback(ArrayList<Notification> notifications) {
                // If the shared interval helper says no, the fetched list is dropped without
                // posting anything.
                if( com.weldanor.utils.Utils.isUpdateIntervalPassed(serviceContext) ) {
                    NotificationManager nm = (NotificationManager)getSystemService(Service.NOTIFICATION_SERVICE);
                    for(Notification n : notifications) {
                        android.app.Notification notification = buildUpdateNotification(n);
                        if(nm != null) {
                            nm.notify(n.getNotificationId(), notification);
                        }
                    }

                }

            }
        };

        // A new task starts only if none exists or the last one has finished. A task that is
        // pending or running is kept and only receives the new callback below, so its result
        // reaches the current service instance.
        if(checkVaccinesToTake == null || checkVaccinesToTake.getStatus() == AsyncTask.Status.FINISHED) {

            checkVaccinesToTake = new CheckVaccinesToTake(serviceContext, callback);

            checkVaccinesToTake.execute();
        }
        if(checkVaccinesToTake != null) {
            checkVaccinesToTake.setCallback(callback);
        }
    }

    private android.app.Notification buildUpdateNotification(final Notification notification) {
        NotificationCompat.Builder notificationBuilder = createNotyficationBase(this, notification);

        //build ok and later buttons
        Intent okSI  = new Intent(KEY_OK + notification.getNotificationId());
        okSI.setPackage(getPackageName());
        okSI.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
        PendingIntent okPI = PendingIntent.getBroadcast(getBaseContext(), 1, okSI, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Intent laterSI  = new Intent(KEY_LATER + notification.getNotificationId());
        laterSI.setPackage(getPackageName());
        laterSI.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
        PendingIntent laterPI = PendingIntent.getBroadcast(getBaseContext(), 2, laterSI, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(KEY_OK + notification.getNotificationId());
        filter.addAction(KEY_LATER + notification.getNotificationId());
        // One receiver per notification id: the one registered when the id was shown before is
        // replaced. Not exported, so only broadcasts from this app reach it.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                if( (KEY_OK + notification.getNotificationId()).equals(intent.getAction()) ) {
                    if(nm != null) {
                        nm.cancel(notification.getNotificationId());
                    }
                    InternalDBHelper db = InternalDBHelper.getInstance(context);
                    db.updateNotificationActive(notification.getChildId(), notification.getNotificationId(), false);
                }
                else if( (KEY_LATER + notification.getNotificationId()).equals(intent.getAction()) ) {
                    if(nm != null) {
                        nm.cancel(notification.getNotificationId());
                    }
                }

            }
        };
        // Unregistering the old receiver first keeps one receiver per id; otherwise showing the
        // same id twice would leave two receivers handling the same buttons.
        BroadcastReceiver previous = receivers.get(notification.getNotificationId());
        if (previous != null) {
            unregisterReceiver(previous);
        }
        receivers.put(notification.getNotificationId(), receiver);
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        notificationBuilder.addAction(new NotificationCompat.Action.Builder(R.drawable.thumb_image, "Ok, wiem", okPI).build());
        notificationBuilder.addAction(new NotificationCompat.Action.Builder(R.drawable.strzykawka2,"Przypomnij mi",laterPI).build());
        // Tapping the notification body acts like Later: it only dismisses the notification and
        // leaves the reminder active.
        notificationBuilder.setContentIntent(laterPI);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);


        return notificationBuilder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters every receiver this instance holds, so button taps on notifications still on
        // screen are no longer handled by it.
        for (int i = 0; i < receivers.size(); i++) {
            unregisterReceiver(receivers.valueAt(i));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Holds the context through a weak reference so a task that outlives the service does not keep
     * it alive.
     */
    private static abstract class UpdateTask<RESULT> extends AsyncTask<Void, Integer, RESULT>{
        protected WeakReference<Context> weakContext;
        protected Callback<RESULT> callback = null;

        public UpdateTask(Context context, Callback<RESULT> callback) {
            this.weakContext = new WeakReference<>(context);
            this.callback = callback;
        }


        @Override
        public void onPostExecute(RESULT result) {
            if(this.callback != null) {
                this.callback.callback(result);
                if(onUpdateListener != null) {
                    onUpdateListener.onVaccineNotify();
                }
            }
        }

        public void setCallback(Callback<RESULT> callback) {
            this.callback = callback;
        }
    }

    public interface OnUpdateListener {
        Runnable onVaccineNotify();
    }

    public static class CheckVaccinesToTake extends UpdateTask<ArrayList<Notification>> {

        public CheckVaccinesToTake(Context context, Callback<ArrayList<Notification>> callback) {
            super(context, callback);
        }

        @Override
        public ArrayList<Notification> doInBackground(Void... voids) {
            // The context is read from the weak reference twice, and if it has been cleared, null
            // is what the helper receives.
            InternalDBHelper db = InternalDBHelper.getInstance(this.weakContext.get());
            return db.getNotifications(this.weakContext.get());
        }





    }


    /**
     * A single-method hook through which a task hands its result back on the main thread.
     */
    public interface Callback<T> {
        void callback(T t);
    }
}
