/*
 * Stores children, recorded vaccinations, reminders and notifications in a local SQLite file
 * copied from the app's assets. It also turns reminder and notification rows into exact
 * AlarmManager alarms and posted system notifications. The constructor copies the bundled file
 * into the app's database directory when it is absent, then opens it into a static handle that the
 * query and write methods here share. Adding, updating or removing a reminder or notification
 * writes its row first, then schedules or cancels an alarm keyed by the row id. When an alarm
 * fires, makeReminder reads the extras back and posts a notification with take and remind-tomorrow
 * actions.
 */
package com.weldanor.szczepienia.model;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;

import androidx.core.app.NotificationCompat;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.reminders.AlarmReceiver;
import com.weldanor.utils.BadgeUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A SQLiteOpenHelper whose onCreate and onUpgrade do nothing. The schema comes with the copied
 * asset file, and the methods here read and write through the static handle opened by
 * openDataBase, not through the superclass's own connection.
 */
public class InternalDBHelper extends SQLiteOpenHelper {

    /**
     * Carry the same strings as the private CHILD_NAME, CHILD_SEX and CHILD_PHOTO column
     * constants. The alarm and action intents built here use those column constants as extra keys,
     * so a receiver reading with these public keys gets the same values.
     */
    public static final String CHILD_NAME_EXTRA = "CHILD_NAME";
    public static final String CHILD_SEX_EXTRA = "CHILD_SEX";
    public static final String CHILD_PHOTO_EXTRA = "CHILD_PHOTO";
    /**
     * Extra holding the name of UpdateUtils.Application.fromContext(context), put on every alarm
     * intent built here.
     */
    public static final String APP_NAME = "APP_NAME";
    /**
     * Channel for every notification makeReminder posts; createNotificationBase either finds it on
     * the device or creates it.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "vaccine_notification_channel";
    public static final String NOTIFICATION_CHANNEL_1_ID = "count_notification_channel";
    /**
     * Actions of the two broadcasts behind the notification buttons. Besides naming the button,
     * they make the take and miss PendingIntents distinct, because both use the same component and
     * request code.
     */
    public static final String KEY_TAKE = "TAKE_NOTIFICATION";
    public static final String KEY_MISS = "MISS_NOTIFICATION";
    /**
     * Despite the name, VACCINE_ID carries the reminder row id or the notification row id, not a
     * vaccine group id. The REMINDER and NOTIFICATION booleans tell makeReminder which of the two
     * it is.
     */
    public static final String INTENT_EXTRA_VACCINE_NAME = "VACCINE_EXTRA";
    public static final String VACCINE_ID = "VACCINE_ID";
    public static final String REMINDER = "REMINDER";
    public static final String NOTIFICATION = "NOTIFICATION";
    /**
     * It is passed as flags to getBroadcast, and the alarm helpers also compare against it by
     * equality to decide to cancel instead of schedule.
     */
    public static final int CANCEL_NOTIFICATIONS = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE;
    /**
     * Passing it schedules the alarm and refreshes the extras of an existing matching
     * PendingIntent.
     */
    public static final int UPDATE_NOTIFICATIONS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

    /**
     * Used both as the asset name copied from and as the file name inside the app's database
     * directory.
     */
    private static final String DB_NAME = "szczepienia.sqlite3";
    /**
     * Passed to the superclass and logged next to the opened file's version. onUpgrade is empty
     * and the working handle is opened directly, so changing this number runs no schema change
     * here.
     */
    private static final int DB_VERSION = 1;
    /**
     * Directory of the database file with a trailing separator; each constructor sets it, and
     * openDataBase and prepareReminders append DB_NAME to it.
     */
    private static String DB_PATH;
    /**
     * Writes CHILD_CREATION_DATE as day.month.four-digit-year text; the fixed English locale keeps
     * the digits plain ASCII.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    /**
     * Progress counters for the copy log messages; the constructor resets both to 0 before a copy.
     */
    private int bytes_copied = 0;
    private int blocks_copied = 0;

    /**
     * The one connection every query and write here goes through. openDataBase replaces it on each
     * construction, and prepareReminders opens it when it is null.
     */
    private static SQLiteDatabase database;

    private static InternalDBHelper sInstance;

    /**
     * Synchronized so two threads calling at once on first use construct a single instance. Once
     * an instance exists the context argument is ignored. The constructor is public as well, and
     * each direct construction reopens the shared static handle.
     */
    public static synchronized InternalDBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InternalDBHelper(context);
        }
        return sInstance;
    }

    // tabela dzieci
    private static final String CHILDREN = "CHILDREN";
    /**
     * Columns of the CHILDREN table. CHILD_SEX holds 1 for male and 2 otherwise; reads map 1 to
     * MALE and any other value to FEMALE. CHILD_BIRTH_DATE is read back as a long.
     */
    private static final String CHILD_ID = "CHILD_ID";
    private static final String CHILD_NAME = "CHILD_NAME";
    private static final String CHILD_SURNAME = "CHILD_SURNAME";
    private static final String CHILD_BIRTH_DATE = "CHILD_BIRTH_DATE";
    private static final String CHILD_PHOTO = "CHILD_PHOTO";
    private static final String CHILD_CREATION_DATE = "CHILD_CREATION_DATE";
    private static final String CHILD_SEX = "CHILD_SEX";

    /**
     * Filled lazily by createNotificationBase. makeReminder calls notify on notificationManager,
     * so createNotificationBase must run first in that path.
     */
    private static NotificationManager notificationManager;
    private static NotificationChannel notificationChannel;

    // tabla zaszczepien
    private static final String VACCINES_TAKEN = "VACCINES_TAKEN";
    /**
     * Columns of the vaccinations record. addVaccineTaken keeps one row per child and group pair
     * by updating instead of inserting when that pair exists. VACCINE_KIND holds
     * VaccineKind.getKindId, read back through getVaccineKindById.
     */
    private static final String VACCINE_CHILD_ID = "VACCINE_CHILD_ID";
    private static final String VACCINE_GROUP_ID = "VACCINE_GROUP_ID";
    private static final String VACCINE_DRUG_ID = "VACCINE_DRUG_ID";
    private static final String VACCINE_DATE = "VACCINE_DATE";
    private static final String VACCINE_COMMENT = "VACCINE_COMMENT";
    private static final String VACCINE_KIND = "VACCINE_KIND";

    // tabela przypomnien
    private static final String VACCINE_REMINDERS = "VACCINE_REMINDERS";
    /**
     * Reminder columns. Several share SQL names with other tables (CHILD_ID, VACCINE_GROUP_ID,
     * CHILD_NAME, CHILD_SEX, VACCINE_DATE, VACCINE_NAME), so CHILD_ID conditions here match the
     * same column name in both tables. REMINDER_DATE is epoch milliseconds, because it is passed
     * straight to AlarmManager as an RTC_WAKEUP time.
     */
    private static final String REMINDER_ID = "REMINDER_ID";
    private static final String REMINDER_CHILD_ID = "CHILD_ID";
    private static final String REMINDER_VACCINE_GROUP_ID = "VACCINE_GROUP_ID";
    private static final String REMINDER_CHILD_NAME = "CHILD_NAME";
    private static final String REMINDER_CHILD_IMAGE = "CHILD_IMAGE";
    private static final String REMINDER_DATE = "REMINDER_DATE";
    private static final String REMINDER_CHILD_SEX = "CHILD_SEX";
    private static final String REMINDER_VACCINE_DATE = "VACCINE_DATE";
    private static final String REMINDER_COMMENT = "COMMENTS";
    private static final String REMINDER_VACCINE_NAME = "VACCINE_NAME";

    // tabela powiadomien
    private static final String VACCINES_NOTIFICATIONS = "VACCINES_NOTIFICATIONS";
    /**
     * Notification columns. ACTIVE holds a boolean as 1 or 0. VACCINE_NOTIFICATION_START_DATE is
     * the alarm time in epoch milliseconds, and also the cut-off that getNotifications compares
     * with the current time.
     */
    private static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    private static final String NOTIFICATION_VACCINE_GROUP_ID = "VACCINE_GROUP_ID";
    private static final String VACCINE_NOTIFICATION_START_DATE = "VACCINE_NOTIFICATION_START_DATE";
    private static final String VACCINE_NAME = "VACCINE_NAME";
    private static final String NOTIFICATION_ACTIVE = "ACTIVE";
    private static final String NOTIFICATION_CHILD_NAME = "CHILD_NAME";
    private static final String NOTIFICATION_CHILD_IMAGE = "CHILD_IMAGE";
    private static final String NOTIFICATION_CHILD_ID = "CHILD_ID";
    private static final String NOTIFICATION_CHILD_SEX = "CHILD_SEX";

    /**
     * Fetched from the first context that schedules or cancels an alarm and then reused for the
     * process.
     */
    private static AlarmManager alarmManager;

    /**
     * Every construction rewrites the static DB_PATH and the static `database` handle. DB_PATH is
     * the directory of context.getDatabasePath(DB_NAME) with a trailing separator, so
     * openDataBase opens the file copyDataBase writes.
     */
    public InternalDBHelper(Context context) {
        // No cursor factory; the superclass's own callbacks only matter if its connection is
        // opened, since the methods here use the static handle.
        super(context, DB_NAME, null, DB_VERSION);

        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + File.separator;
        // checkDataBase also creates the database directory when it is missing, so the copy below
        // has somewhere to write.
        boolean dbexist = checkDataBase(context);
        if (!dbexist) {// jeśli baza nie istnieje, utwórz jej kopię
            bytes_copied = 0;
            blocks_copied = 0;
            // createDataBase throws on any IOException, so openDataBase below runs only after a
            // complete copy.
            createDataBase(context);
            openDataBase();
        } else { //baza już istnieje, więc otwórz ją
            // An existing file is opened as it is and is not copied again, so a changed asset
            // reaches only installs where the file is absent.
            openDataBase();
        }

    }

    /**
     * Tworzy bazę danych, kopiując ją z folderu assets
     */
    private void createDataBase(Context context) {
        // The copy runs in the constructor, on whatever thread first constructs the helper.
        try {
            copyDataBase(context);
        } catch (IOException e) {
            // Deleting the partial file makes the next construction see no file and copy again,
            // instead of opening a truncated database.
            File dbFile = new File(context.getDatabasePath(DB_NAME).getPath());
            if (dbFile.exists()) {
                dbFile.delete();
            }
            e.printStackTrace();
            // The IOException is printed, not attached as the cause, so the stack trace above is
            // the only record of it.
            throw new RuntimeException("Error copying database (see stack-trace above)");
        }
    }

    /**
     * Sprawdza, czy baza juz istnieje - bo nie chcemy czesto tworzyc kopii
     * przez co spadala by wydajnosc
     *
     * @return true jesli baza juz istnieje
     */
    private boolean checkDataBase(Context context) {
        // Checks only that the file exists; an empty or partly written file still counts as
        // present and is not copied again.
        File dbFile = new File(context.getDatabasePath(DB_NAME).getPath());
        if (dbFile.exists()) {
            return true;
        } else {
            // Both mkdirs calls below target the same directory; when it already exists nothing is
            // created.
            File databaseDir = dbFile.getParentFile();
            if (!databaseDir.exists()) {
                dbFile.getParentFile().mkdirs();
                databaseDir.mkdirs();
            }
        }
        return false;
    }

    /**
     * Kopiuje bazę danych z folderu assets do pamięci telefonu
     */
    private void copyDataBase(Context context) throws IOException {
        Log.d("COPYDATABASE", String.format("Initiated Copy of the database file %s from the assets folder.", DB_NAME));
        // AssetManager.open throws an IOException when no asset named DB_NAME exists, which
        // createDataBase turns into a RuntimeException.
        InputStream mInput = context.getAssets().open(DB_NAME);

        // jesli baza istnieje - zastap ja, jesli nie - twórz nowa
        String outFileName = String.format("%s%s", DB_PATH, DB_NAME);

        Log.d("COPYDATABASE", String.format("Asset file %s found so attmepting to copy to %s", DB_NAME, outFileName));
        File outDatabaseFile = new File(context.getDatabasePath(DB_NAME).toString());
        Log.d("DBPATH","path is " + outDatabaseFile.getPath());
        // Writes go through a plain FileOutputStream, which truncates any existing file, wrapped
        // so Sentry can record the file I/O.
        OutputStream mOutput = SentryFileOutputStream.Factory.create(new FileOutputStream(outDatabaseFile), outDatabaseFile);

        // kopiuje 1024 bytow za jednym podejsciem
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at the end of the asset, which ends the loop. For example, reads of
        // 1024, 1024 and 452 bytes leave blocks_copied at 3 and bytes_copied at 2500.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            Log.d("COPYDATABASE", String.format("Ateempting copy of block %d which has %d bytes.", ++blocks_copied, mLength));
            mOutput.write(mBuffer, 0, mLength);
            bytes_copied += mLength;
        }
        Log.d("COPYDATABASE", String.format("Finished copying Database %s from the assets folder, to  %s" + "%d" + "were copied, in %d blocks of size %d.", DB_NAME, outFileName, bytes_copied, blocks_copied, mBuffer.length));
        // Закрываем потоки
        mOutput.flush();
        mOutput.close();
        mInput.close();
        Log.d("COPYDATABASE", "All Streams have been flushed and closed.");
    }

    //===============Pomocnicze metody

    /**
     * Otwiera połączenie z bazą danych
     *
     * @throws SQLException
     */
    private void openDataBase() throws SQLException {
        // Same path as the file copyDataBase writes. openDatabase throws an SQLiteException when
        // the file is missing or not a database. The helper's onConfigure and onOpen callbacks run
        // only when the superclass opens its own connection, not for this handle.
        String myPath = String.format("%s%s", DB_PATH, DB_NAME);
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        // Only logged; nothing compares the two versions.
        Log.d("ACTUAL_DB_VERSION", String.valueOf(database.getVersion()));
        Log.d("NEW_DB_VERSION", String.valueOf(DB_VERSION));
    }

    /**
     * Also closes the static handle shared by all callers. The handle is not set to null, so
     * prepareReminders, which reopens it only when it is null, does not reopen it.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        // Closes the superclass's own connection as well, if one was opened.
        super.close();
    }

    /**
     * Left empty: the tables already exist in the file copied from assets.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    /**
     * Left empty, so a higher DB_VERSION alone changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    /**
     * Runs only if the superclass opens its own connection; the static handle from openDataBase
     * does not pass through here.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        Log.d("DBCONFIGURE", "Database has been configured ");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.d("DBOPENED", "Database has been opened.");
    }

    /**
     * Inserts one CHILDREN row and returns the row id from insert, which is -1 when the insert
     * fails. The id is not written back into the Child object.
     */
    public long addChild(Child child) {
        Date currentDate = new Date();
        String date = dateFormat.format(currentDate);
        ContentValues values = new ContentValues();
        // Starts at 2, so FEMALE and any other value, including a null sex, are stored as 2; only
        // MALE becomes 1.
        int sexInt = 2;

        if (child.getSex() == Sex.MALE) {
            sexInt = 1;
        }

        values.put(CHILD_NAME, child.getChildName());
        values.put(CHILD_SURNAME, child.getChildSurname());
        values.put(CHILD_BIRTH_DATE, child.getDateOfBirth());
        values.put(CHILD_SEX, sexInt);
        values.put(CHILD_PHOTO, child.getPhotoAsString());
        // Creation date is today as day.month.year text, not a millisecond value like the birth
        // date.
        values.put(CHILD_CREATION_DATE, date);

        return database.insert(CHILDREN, null, values);
    }

    /**
     * Records or updates one vaccination for a child and vaccine group, after removing any
     * reminder for that pair. Returns an insert row id (-1 on failure) for a new pair, but the
     * number of updated rows for an existing pair.
     */
    public long addVaccineTaken(Context context, int childId, VaccineTaken vaccine) { //dodaj zaszczepione dziecko
        ContentValues values = new ContentValues();

        values.put(VACCINE_CHILD_ID, childId);
        int groupId = vaccine.getVaccine().getGroupId();
        values.put(VACCINE_GROUP_ID, groupId);

        // Without a drug the column is left out, so a new row gets the column default and an
        // update keeps the drug already stored.
        if (vaccine.getDrug() != null) {
            values.put(VACCINE_DRUG_ID, vaccine.getDrug().getGid());
        }

        values.put(VACCINE_DATE, vaccine.getVaccineDate());
        values.put(VACCINE_COMMENT, vaccine.getComments());
        // getKind must be non-null, since getKindId is called on it.
        values.put(VACCINE_KIND, vaccine.getKind().getKindId());

        // The reminder for this child and group, its row and its alarm, is removed before the
        // vaccine is recorded, because a recorded vaccine no longer needs a reminder.
        Reminder reminder = getReminderForChildAndVaccine(childId, vaccine.getVaccine().getGroupId());
        if (reminder != null) removeReminder(context, reminder);

        //aktualizuj, jesli taki wpis już istnieje
        if (containsVaccineTaken(childId, vaccine.getVaccine())) {
            // Both values are ints, so formatting them straight into the condition needs no
            // quoting; Utils.PL fixes the locale for the digits.
            String condition = String.format(Utils.PL, "%s = %d AND %s = %d" , VACCINE_CHILD_ID, childId, VACCINE_GROUP_ID, groupId);
            return database.update(VACCINES_TAKEN, values, condition, null);
        }

        return database.insert(VACCINES_TAKEN, null, values);
    }

    public long addNotification(Context context, Notification notification) {
        long result = 0;
        // Local format used only for the log line. SimpleDateFormat.format accepts the millisecond
        // Number returned by getVaccineNotificationStartDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Utils.PL);
        Log.d("NOTIFICATION_ADDED", String.format("ADDED %s", dateFormat.format(notification.getVaccineNotificationStartDate())));
        ContentValues notificationValues = new ContentValues();

        // Same sex encoding as addChild: 1 for MALE, 2 otherwise.
        int sexNotification = 2;
        if (notification.getChildSex() == Sex.MALE) {
            sexNotification = 1;
        }

        notificationValues.put(NOTIFICATION_CHILD_SEX, sexNotification);
        notificationValues.put(NOTIFICATION_CHILD_ID, notification.getChildId());
        notificationValues.put(NOTIFICATION_VACCINE_GROUP_ID, notification.getVaccineGroupId());
        notificationValues.put(VACCINE_NOTIFICATION_START_DATE, notification.getVaccineNotificationStartDate());
        notificationValues.put(VACCINE_NAME, notification.getVaccineName());
        // The boolean is stored as 1.
        notificationValues.put(NOTIFICATION_ACTIVE, true);
        notificationValues.put(NOTIFICATION_CHILD_NAME, notification.getChildName());
        // With no photo the column is left out of the row.
        if (notification.getPhotoString() != null) {
            notificationValues.put(NOTIFICATION_CHILD_IMAGE, notification.getPhotoString());
        }

        result = database.insert(VACCINES_NOTIFICATIONS, null, notificationValues);
        // The row id becomes the notification id. That id, negated, is the PendingIntent request
        // code, and it is the intent extra VACCINE_ID, so it must be set before scheduling. A
        // failed insert yields -1.
        notification.setNotificationId((int) result);

        // The alarm is set at the start date; with UPDATE_NOTIFICATIONS, an existing PendingIntent
        // with the same request code gets the new extras.
        handleAlarmNotification(context, notification, InternalDBHelper.UPDATE_NOTIFICATIONS);

        return result;
    }

    /**
     * Inserts a reminder row, stores the new row id in the Reminder, and schedules its alarm at
     * getReminderDate. Returns the row id, -1 on a failed insert.
     */
    public long addReminder(Context context, Reminder reminder) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Utils.PL);
        Log.d("REMINDER_ADDED", "ADDED " + dateFormat.format(reminder.getReminderDate()));
        ContentValues values = new ContentValues();

        int sexReminder = 2;
        if (reminder.getChildSex() == Sex.MALE) {
            sexReminder = 1;
        }

        values.put(REMINDER_CHILD_SEX, sexReminder);
        values.put(REMINDER_CHILD_ID, reminder.getChildId());
        values.put(REMINDER_VACCINE_GROUP_ID, reminder.getVaccineGroupId());
        values.put(REMINDER_VACCINE_DATE, reminder.getVaccineDate());
        values.put(REMINDER_VACCINE_NAME, reminder.getVaccineName());
        values.put(REMINDER_CHILD_NAME, reminder.getChildName());
        values.put(REMINDER_DATE, reminder.getReminderDate());
        values.put(REMINDER_COMMENT, reminder.getComments());
        // Put even when null, which stores NULL in the column.
        values.put(REMINDER_CHILD_IMAGE, reminder.getChildPhotoString());

        long reminderId = database.insert(VACCINE_REMINDERS, null, values);
        // The row id must be set before scheduling: it is the alarm's request code and the
        // VACCINE_ID extra, and makeReminder later posts the notification under its negated value.
        reminder.setReminderId((int) reminderId);

        handleAlarmReminder(context, reminder, UPDATE_NOTIFICATIONS);

        return reminderId;
    }

    /**
     * Moves a reminder and its vaccine date to the same time, in the row and in the object, then
     * sets the alarm again. AlarmManager replaces an earlier alarm with an equal PendingIntent, so
     * the old time is dropped. Returns the count of updated rows; when the id matches no row it
     * returns 0, yet the alarm is still scheduled.
     */
    public long updateReminder(Context context, Reminder reminder, long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Utils.PL);
        Log.d("REMINDER_UPDATED", "UPDATED " + dateFormat.format(date));
        ContentValues values = new ContentValues();

        values.put(REMINDER_VACCINE_DATE, date);
        values.put(REMINDER_DATE, date);
        // The reminder id is an int, so concatenating it into the condition needs no quoting.
        long result = database.update(VACCINE_REMINDERS, values, REMINDER_ID + " = " + reminder.getReminderId(), null);

        // The object is updated before handleAlarmReminder because the alarm time is read from it,
        // not from the row.
        reminder.setReminderDate(date);
        reminder.setVaccineDate(date);
        handleAlarmReminder(context, reminder, UPDATE_NOTIFICATIONS);

        return result;
    }

    /**
     * Moves a notification's start date, sets ACTIVE back to 1 so a deactivated notification is
     * enabled again, and resets its alarm. Returns the count of updated rows.
     */
    public long updateNotification(Context context, Notification notification, long date) {
        // Uses the default locale, unlike the other log formats; it affects only the log text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Log.d("NOTIFICATION_UPDATED", "UPDATED " + dateFormat.format(date));
        ContentValues values = new ContentValues();

        values.put(VACCINE_NOTIFICATION_START_DATE, date);
        values.put(NOTIFICATION_ACTIVE, true);
        long result = database.update(VACCINES_NOTIFICATIONS, values, NOTIFICATION_ID + " = " + notification.getNotificationId(), null);

        // Only the start date is copied onto the object; its active flag is left as it was.
        notification.setVaccineNotificationStartDate(date);
        handleAlarmNotification(context, notification, UPDATE_NOTIFICATIONS);

        return result;
    }

    /**
     * Applies alarmStatus to every reminder dated now or later. UPDATE_NOTIFICATIONS sets their
     * alarms again, for example after alarms were cleared, and CANCEL_NOTIFICATIONS cancels them.
     * Reminders with earlier dates are not loaded, so their alarms are left alone.
     */
    public void prepareReminders(Context context, int alarmStatus) {
        InternalDBHelper dbHelper = InternalDBHelper.getInstance(context);
        ArrayList<Reminder> reminders = dbHelper.prepareReminders();

        for (Reminder reminder : reminders) {
            handleAlarmReminder(context, reminder, alarmStatus);
        }
    }

    /**
     * Same as prepareReminders, but only for notifications with ACTIVE equal to 1 and a start date
     * now or later.
     */
    public void prepareNotifications(Context context, int alarmStatus) {
        InternalDBHelper dbHelper = InternalDBHelper.getInstance(context);
        ArrayList<Notification> notifications = dbHelper.prepareNotifications();

        for (Notification notification : notifications) {
            handleAlarmNotification(context, notification, alarmStatus);
        }

    }

    /**
     * Schedules or cancels the alarm for one reminder, using its id as the request code. A null
     * reminder does nothing.
     */
    private void handleAlarmReminder(Context context, Reminder reminder, int notificationStatus) {
        if (reminder == null) return;
        if (alarmManager == null) alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent aIntent = null;

        // From Android O the intent names AlarmReceiver explicitly, because implicit broadcasts no
        // longer reach manifest-declared receivers. Older versions use an action intent.
        // Cancelling only matches an alarm built on the same branch, since the intent shape
        // differs.
        if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.O)) {
            aIntent = new Intent(context, AlarmReceiver.class);
            aIntent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        else {
            aIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
            aIntent.addCategory(Intent.CATEGORY_DEFAULT);
        }

        // Extras are not part of PendingIntent identity. Only the request code and the intent's
        // action, component, categories and data are, so the request code keeps a reminder and a
        // notification with the same id apart.
        aIntent.putExtra(INTENT_EXTRA_VACCINE_NAME, reminder.getVaccineName());
        aIntent.putExtra(VACCINE_ID, reminder.getReminderId());
        aIntent.putExtra(CHILD_NAME, reminder.getChildName());
        // getChildSex must be non-null, since name() is called on it.
        aIntent.putExtra(CHILD_SEX, reminder.getChildSex().name());
        aIntent.putExtra(CHILD_PHOTO, reminder.getChildPhotoString());
        aIntent.putExtra(REMINDER, true);
        aIntent.putExtra(APP_NAME, UpdateUtils.Application.fromContext(context).name());

        // With CANCEL_NOTIFICATIONS, FLAG_CANCEL_CURRENT drops any existing PendingIntent with
        // this code and intent, and the fresh one is handed to cancel below. With
        // UPDATE_NOTIFICATIONS, an existing one keeps its identity and takes the new extras.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, reminder.getReminderId(), aIntent, PendingIntent.FLAG_MUTABLE | notificationStatus);

        // Any status other than CANCEL_NOTIFICATIONS takes the scheduling branch.
        if (notificationStatus == InternalDBHelper.CANCEL_NOTIFICATIONS) {
            alarmManager.cancel(alarmPendingIntent);
        }
        else {
            // From Android S exact alarms need a granted permission. Without it no alarm is set
            // and a dialog offers the settings screen. The reminder row is already stored, so a
            // later prepareReminders call with UPDATE_NOTIFICATIONS can still set the alarm.
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.S)) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.getReminderDate(), alarmPendingIntent);
                }
                else {
                    // Tapping the dialog's answer opens the system screen where the user can allow
                    // exact alarms for the app.
                    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        context.startActivity(intent);
                    };

                    FragmentDialogUtil.showOneAnswerInfoDialogWithTitle
                            (context, context.getString(R.string.lookOut), context.getString(R.string.permissionsNeededForAlarms), onClickListener, Gravity.CENTER);
                }
            }
            else {
                // From Android M setExactAndAllowWhileIdle lets the alarm fire during Doze; older
                // versions only have setExact. An RTC_WAKEUP time already in the past fires at
                // once.
                if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.M)) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.getReminderDate(), alarmPendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminder.getReminderDate(), alarmPendingIntent);
                }
            }
        }
    }

    /**
     * Notification counterpart of handleAlarmReminder with the same version branches. It has no
     * null check, so a null notification throws at the first getter.
     */
    private void handleAlarmNotification(Context context, Notification notification, int notificationStatus) {
        if (alarmManager == null) alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent aIntent = null;
        if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.O)) {
            aIntent = new Intent(context, AlarmReceiver.class);
            aIntent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        else {
            aIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
            aIntent.addCategory(Intent.CATEGORY_DEFAULT);
        }

        aIntent.putExtra(INTENT_EXTRA_VACCINE_NAME, notification.getVaccineName());
        aIntent.putExtra(VACCINE_ID, notification.getNotificationId());
        aIntent.putExtra(CHILD_NAME, notification.getChildName());
        // getChildSex must be non-null, since name() is called on it.
        aIntent.putExtra(CHILD_SEX, notification.getChildSex().name());
        aIntent.putExtra(CHILD_PHOTO, notification.getPhotoString());
        // REMINDER is not put, so makeReminder reads it as false and treats the alarm as a
        // notification.
        aIntent.putExtra(NOTIFICATION, true);
        aIntent.putExtra(APP_NAME, UpdateUtils.Application.fromContext(context).name());

        // Request code is the negated notification id, so it never equals a reminder's (positive)
        // id. Cancelling needs that same code and intent shape.
        PendingIntent alarmNotificationPendingIntent = PendingIntent.getBroadcast(context, -notification.getNotificationId(), aIntent, PendingIntent.FLAG_MUTABLE | notificationStatus);

        // As for reminders, any status other than CANCEL_NOTIFICATIONS schedules.
        if (notificationStatus == InternalDBHelper.CANCEL_NOTIFICATIONS) {
            alarmManager.cancel(alarmNotificationPendingIntent);
        }
        else {
            // Same permission handling as handleAlarmReminder: without exact-alarm permission on
            // Android S and later only the dialog is shown.
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.S)) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notification.getVaccineNotificationStartDate(), alarmNotificationPendingIntent);
                }
                else {
                    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        context.startActivity(intent);
                    };

                    FragmentDialogUtil.showOneAnswerInfoDialogWithTitle
                            (context, context.getString(R.string.lookOut), context.getString(R.string.permissionsNeededForAlarms), onClickListener, Gravity.CENTER);
                }
            }
            else {
                // Start date is epoch milliseconds for RTC_WAKEUP.
                if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.M)) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notification.getVaccineNotificationStartDate(), alarmNotificationPendingIntent);
                }
                else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, notification.getVaccineNotificationStartDate(), alarmNotificationPendingIntent);
                }
            }
        }
    }


    /**
     * Turns the extras of a fired alarm into a system notification with "take" and "remind
     * tomorrow" actions. A notification is posted under its id and a reminder under its negated id,
     * which are also the request codes, so the two kinds with the same id stay apart. A missing
     * VACCINE_ID falls back to -1.
     */
    public void makeReminder(Context context, Intent intent) {
        // Missing string extras come back as null and flow into the intents and the notification
        // text unchanged.
        String vacName = intent.getStringExtra(INTENT_EXTRA_VACCINE_NAME);
        int vaccineID = intent.getIntExtra(VACCINE_ID, -1);
        String childName = intent.getStringExtra(CHILD_NAME);
        String childSex = intent.getStringExtra(CHILD_SEX);
        String childPhotoString = intent.getStringExtra(CHILD_PHOTO);
        boolean isReminder = intent.getBooleanExtra(REMINDER, false);
        // For example, reminder 7 arrives with REMINDER true and is posted as -7, while
        // notification 7 is posted as 7.
        int postedId = isReminder ? -vaccineID : vaccineID;

        // Tapping the notification opens ListOfChildsActivity with the same row id and child
        // extras. SINGLE_TOP delivers them to an instance already on top instead of starting
        // another.
        final Intent openVaccineIntent = new Intent(context, ListOfChildsActivity.class);
        openVaccineIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openVaccineIntent.putExtra(VACCINE_ID, vaccineID);
        openVaccineIntent.putExtra(INTENT_EXTRA_VACCINE_NAME, vacName);
        openVaccineIntent.putExtra(CHILD_NAME, childName);
        openVaccineIntent.putExtra(CHILD_SEX, childSex);
        openVaccineIntent.putExtra(CHILD_PHOTO, childPhotoString);

        // Exactly one of REMINDER and NOTIFICATION is put, matching the kind of alarm that fired.
        if (isReminder) {
            openVaccineIntent.putExtra(REMINDER, isReminder);
        }
        else {
            openVaccineIntent.putExtra(NOTIFICATION, true);
        }

        // Take and miss go to the same receiver with the same request code, so their different
        // actions are what keeps the two PendingIntents apart. Without them the second
        // getBroadcast would return the first one.
        Intent takeIntent = new Intent(context, AlarmReceiver.class);
        takeIntent.setAction(KEY_TAKE);
        takeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        takeIntent.putExtra(VACCINE_ID, vaccineID);
        takeIntent.putExtra(INTENT_EXTRA_VACCINE_NAME, vacName);
        takeIntent.putExtra(CHILD_NAME, childName);
        takeIntent.putExtra(CHILD_SEX, childSex);
        takeIntent.putExtra(CHILD_PHOTO, childPhotoString);

        if (isReminder) {
            takeIntent.putExtra(REMINDER, isReminder);
        }
        else {
            takeIntent.putExtra(NOTIFICATION, true);
        }

        Intent missIntent = new Intent(context, AlarmReceiver.class);
        missIntent.setAction(KEY_MISS);
        missIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        missIntent.putExtra(VACCINE_ID, vaccineID);
        missIntent.putExtra(INTENT_EXTRA_VACCINE_NAME, vacName);
        missIntent.putExtra(CHILD_NAME, childName);
        missIntent.putExtra(CHILD_SEX, childSex);
        missIntent.putExtra(CHILD_PHOTO, childPhotoString);

        if (isReminder) {
            missIntent.putExtra(REMINDER, isReminder);
        }
        else {
            missIntent.putExtra(NOTIFICATION, true);
        }

        // postedId as the request code keeps the buttons of different posted notifications from
        // replacing each other. FLAG_ONE_SHOT lets each PendingIntent be sent once. getActivity
        // and getBroadcast PendingIntents are kept apart by kind, so sharing the code is fine.
        PendingIntent openVaccinePendingIntent = PendingIntent.getActivity(context, postedId, openVaccineIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        PendingIntent takePendingIntent = PendingIntent.getBroadcast(context, postedId, takeIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        PendingIntent missPendingIntent = PendingIntent.getBroadcast(context, postedId, missIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        // Must come before notify below, which uses the static notificationManager this fills in,
        // and before posting to a channel that may not exist yet.
        createNotificationBase(context);

        // On Android versions before O the channel id is ignored and the builder's own sound is
        // used.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.strzykawka2)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        // A reminder's title includes the child's name; a notification gets a fixed title.
        if (isReminder) {
            notificationBuilder.setContentTitle(String.format("%s %s", context.getString(R.string.missingVaccineFor), childName));
        }
        else {
            notificationBuilder.setContentTitle(context.getString(R.string.notification));
        }

        // setAutoCancel removes the posted notification when its content is tapped; the two
        // actions deliver KEY_TAKE and KEY_MISS broadcasts.
        notificationBuilder.setContentText(vacName)
                .setSound(Uri.parse(String.format(Utils.PL, "android.resource://%s/%d", context.getPackageName(), R.raw.sound)))
                .addAction(0, context.getString(R.string.takeVaccine), takePendingIntent)
                .addAction(0, context.getString(R.string.remindTomorrow), missPendingIntent)
                .setContentIntent(openVaccinePendingIntent)
                .setAutoCancel(true);


        // Posted under postedId, so cancelNotificationOrReminder(context, postedId) can remove it.
        notificationManager.notify(postedId, notificationBuilder.build());
    }

    /**
     * Fills the static notificationManager, and from Android O the static notificationChannel. A
     * channel already on the device is reused as it is, so the settings below apply only when the
     * channel is first created. The static fields are not reset, so later calls skip all of this.
     */
    public void createNotificationBase(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.O) && notificationChannel == null) {
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null) {
                notificationChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            }
            else {
                // The channel's user-visible name and description both come from
                // R.string.getDrugDose.
                notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.getDrugDose), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(context.getString(R.string.getDrugDose));
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(Uri.parse(String.format(Utils.PL, "android.resource://%s/%d", context.getPackageName(), R.raw.sound)),
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build());
                // Alternating wait and vibrate durations in milliseconds, beginning with the wait
                // before the first vibration.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationChannel.setShowBadge(true);

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Deletes the row, then cancels the alarm. The notification's id must match the stored one;
     * its extras play no part in matching. A notification already posted stays until
     * cancelNotificationOrReminder removes it.
     */
    public void removeNotification(Context context, Notification notification) {
        if (notificationManager == null) createNotificationBase(context);

        removeNotificationFromDb(notification.getNotificationId());

        handleAlarmNotification(context, notification, InternalDBHelper.CANCEL_NOTIFICATIONS);
    }

    /**
     * The id is bound as an argument; an id with no row deletes nothing.
     */
    private void removeNotificationFromDb(int notificationId) {
        String condition = String.format("%s = ?", NOTIFICATION_ID);
        String[] whereArgs = new String[]{String.valueOf(notificationId)};
        database.delete(VACCINES_NOTIFICATIONS, condition, whereArgs);
    }

    /**
     * Reminder counterpart of removeNotification: row first, then the alarm with the reminder's id
     * as request code.
     */
    public void removeReminder(Context context, Reminder reminder) {
        if (notificationManager == null) createNotificationBase(context);

        removeReminderFromDb(reminder.getReminderId());

        handleAlarmReminder(context, reminder, InternalDBHelper.CANCEL_NOTIFICATIONS);
    }

    /**
     * Removes a posted notification by the id it was posted with. For alarms built by makeReminder
     * this is the notification id or the negated reminder id.
     */
    public void cancelNotificationOrReminder(Context context, int id) {
        // Looked up fresh, independent of the static manager, so it works even before
        // createNotificationBase has run.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) notificationManager.cancel(id);
    }

    private void removeReminderFromDb(int reminderId) {
        String condition = String.format("%s = ?", REMINDER_ID);
        String[] whereArgs = new String[]{String.valueOf(reminderId)};
        database.delete(VACCINE_REMINDERS, condition, whereArgs);
    }

    /**
     * Stores the photo string on the row with the child's id; an unknown id updates no row.
     */
    public void updatePhoto(Child child, String pathToPhoto) {
        updateChildColumn(child, CHILD_PHOTO, pathToPhoto);
    }

    /**
     * columnName must be one of the CHILDREN columns; only the value and id are bound.
     */
    private void updateChildColumn(Child child, String columnName, String value) {
        ContentValues values = new ContentValues();
        values.put(columnName, value);

        String condition = String.format("%s = ?", CHILD_ID);
        String[] whereArgs = new String[]{String.valueOf(child.getChildId())};

        database.update(CHILDREN, values, condition, whereArgs);
    }

    /**
     * Only the flag changes; the alarm is left set. A flag of 0 hides the row from
     * getNotifications, and anything other than 1 keeps it out of getNotification and
     * prepareNotifications.
     */
    public void updateNotificationActive(int childId, int notificationId, boolean isActive) {
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_ACTIVE, isActive);

        // Matches one notification row by its id and owning child.
        String condition = String.format("%s = ? AND %s = ?", NOTIFICATION_CHILD_ID, NOTIFICATION_ID);
        String[] whereArgs = new String[]{String.valueOf(childId), String.valueOf(notificationId)};

        database.update(VACCINES_NOTIFICATIONS, values, condition, whereArgs);
    }

    /**
     * Alarms are cancelled first because the ids needed to cancel them are read from the rows
     * deleted below. The child row goes last, after its reminders, notifications and vaccinations.
     * Notifications already posted are not removed.
     */
    public void deleteChild(Context context, Child child) {
        ArrayList<Reminder> reminders = getAllReminderForChild(child.getChildId());

        for (Reminder reminder : reminders) {
            handleAlarmReminder(context, reminder, InternalDBHelper.CANCEL_NOTIFICATIONS);
        }

        ArrayList<Notification> notifications = getAllNotificationsForChild(child.getChildId());

        for (Notification notification : notifications) {
            handleAlarmNotification(context, notification, InternalDBHelper.CANCEL_NOTIFICATIONS);
        }

        String condition = String.format("%s = ?", REMINDER_CHILD_ID);
        String[] whereArgs = new String[]{String.valueOf(child.getChildId())};
        // The same one-element argument array serves every delete below, since each condition
        // binds only the child id.
        database.delete(VACCINE_REMINDERS, condition, whereArgs);

        condition = String.format("%s = ?", NOTIFICATION_CHILD_ID);
        database.delete(VACCINES_NOTIFICATIONS, condition, whereArgs);

        condition = String.format("%s = ?", VACCINE_CHILD_ID);
        database.delete(VACCINES_TAKEN, condition, whereArgs);

        condition = String.format("%s = ?", CHILD_ID);
        database.delete(CHILDREN, condition, whereArgs);
    }

    /**
     * Builds each recorded vaccination from its row, resolving the drug and the vaccine group
     * through ExternalDB. This costs one lookup of each kind per row.
     */
    private ArrayList<VaccineTaken> getVaccinesTakenForChild(Context context, Child child) {
        ArrayList<VaccineTaken> vaccinesTaken = new ArrayList<>();

        String query = String.format("%s = ?", VACCINE_CHILD_ID);
        String[] where = new String[]{String.valueOf(child.getChildId())};

        try (Cursor cursor = database.query(false, VACCINES_TAKEN, null, query, where, null, null, null, null)) {
            while (cursor.moveToNext()) {
                VaccineTaken vaccineTaken = new VaccineTaken();
                int date_idx = cursor.getColumnIndex(VACCINE_DATE);
                vaccineTaken.setVaccineDate(cursor.getLong(date_idx));

                int comment_idx = cursor.getColumnIndex(VACCINE_COMMENT);
                vaccineTaken.setComments(cursor.getString(comment_idx));

                int drug_idx = cursor.getColumnIndex(VACCINE_DRUG_ID);
                // Only the first matching drug is kept; an empty result leaves the drug unset.
                ArrayList<VaccineDrug> drugs = ExternalDB.getInstance(context).getVaccinesDrugById(context, cursor.getInt(drug_idx));

                if (!drugs.isEmpty()) {
                    vaccineTaken.setDrug(drugs.get(0));
                }

                int vacc_idx = cursor.getColumnIndex(VACCINE_GROUP_ID);
                vaccineTaken.setVaccine(ExternalDB.getInstance(context).getVaccineGroupById(context, cursor.getInt(vacc_idx)));

                int kind_idx = cursor.getColumnIndex(VACCINE_KIND);
                vaccineTaken.setKind(VaccineKind.getVaccineKindById(cursor.getInt(kind_idx)));

                vaccinesTaken.add(vaccineTaken);
            }
        }

        return vaccinesTaken;
    }

    /**
     * Counts rows by stepping through the cursor, which gives the same number as getCount.
     */
    private int getVaccinesTakenCountForChildByKind(Child child, VaccineKind kind) {
        String query = String.format("%s = ? AND %s = ?", VACCINE_CHILD_ID, VACCINE_KIND);
        String[] where = new String[]{String.valueOf(child.getChildId()), String.valueOf(kind.getKindId())};
        int count = 0;

        try (Cursor cursor = database.query(false, VACCINES_TAKEN, null, query, where, null, null, null, null)) {
            while (cursor.moveToNext()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Starts from all vaccines ExternalDB lists for the child's age in months and removes entries
     * from that list. skipRecommended removes every RECOMMENDED entry, and skipObligatory removes
     * every OBLIGATORY entry. Any remaining entry is removed when its group id equals a group id
     * in the child's VACCINES_TAKEN rows.
     */
    public ArrayList<Vaccine> getMissingVaccinesForChild(Context context, Child child, boolean skipRecommended, boolean skipObligatory) {
        // Age in whole months selects the vaccines ExternalDB lists for the child, and taken
        // vaccines are matched against that list by group id.
        int ageInMonths = com.weldanor.szczepienia.Utils.childAgeInMonths(child.getDateOfBirth());
        ArrayList<Vaccine> childVaccines = ExternalDB.getInstance(context).getVaccinesByKindForAge(context, ageInMonths);

        String query = String.format("%s = ?", VACCINE_CHILD_ID);
        String[] where = new String[]{String.valueOf(child.getChildId())};

        try (Cursor cursor = database.query(false, VACCINES_TAKEN, null, query, where, null, null, null, null)) {
            ArrayList<Vaccine> vaccinesToRemove = new ArrayList<>();
            // Each taken row scans the whole list, so an entry dropped by a skip flag is added
            // once per row. Duplicates in vaccinesToRemove do no harm to removeAll. For example,
            // with A (group 3, obligatory), B (group 5, recommended), a taken row for group 3 and
            // no skip flags, A is removed and B is returned. With skipRecommended also true, both
            // are removed.
            while (cursor.moveToNext()) {
                for (Vaccine vaccine : childVaccines) {
                    if (skipRecommended && vaccine.getKind() == VaccineKind.RECOMMENDED) {
                        vaccinesToRemove.add(vaccine);
                    }
                    else if (skipObligatory && vaccine.getKind() == VaccineKind.OBLIGATORY) {
                        vaccinesToRemove.add(vaccine);
                    }
                    else {
                        // The column index is the same for every row; it is looked up again on
                        // each inner iteration.
                        int vacc_idx = cursor.getColumnIndex(VACCINE_GROUP_ID);
                        if (vaccine.getGroup().getGroupId() == cursor.getInt(vacc_idx))
                            vaccinesToRemove.add(vaccine);
                    }
                }

            }

            // With no taken rows the loop above never runs, so this pass applies the skip flags on
            // their own.
            if (cursor.getCount() == 0) {
                for (Vaccine vaccine : childVaccines) {
                    if (skipRecommended && vaccine.getKind() == VaccineKind.RECOMMENDED) {
                        vaccinesToRemove.add(vaccine);
                    }
                    else if (skipObligatory && vaccine.getKind() == VaccineKind.OBLIGATORY) {
                        vaccinesToRemove.add(vaccine);
                    }
                }
            }

            // removeAll matches by Vaccine equals.
            childVaccines.removeAll(vaccinesToRemove);
        }

        return childVaccines;
    }

    /**
     * Reads every child and, for each one, also loads its vaccinations and both missing counts, so
     * the ExternalDB cost grows with the number of children.
     */
    public ArrayList<Child> getChildren(Context context) {
        ArrayList<Child> children = new ArrayList<>();
        try (Cursor cursor = database.query(false, CHILDREN, null, null, null, null, null, null, null)) {

            while (cursor.moveToNext()) {
                Child child = new Child();
                int name_idx = cursor.getColumnIndex(CHILD_NAME);
                child.setChildName(cursor.getString(name_idx));

                int id_idx = cursor.getColumnIndex(CHILD_ID);
                child.setChildId(cursor.getInt(id_idx));

                int surname_idx = cursor.getColumnIndex(CHILD_SURNAME);
                child.setChildSurname(cursor.getString(surname_idx));

                int sex_idx = cursor.getColumnIndex(CHILD_SEX);
                child.setSex(cursor.getInt(sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

                int dateOfBirth_idx = cursor.getColumnIndex(CHILD_BIRTH_DATE);
                child.setDateOfBirth(cursor.getLong(dateOfBirth_idx));

                int photo_idx = cursor.getColumnIndex(CHILD_PHOTO);
                child.setPhotoAsString(cursor.getString(photo_idx));

                child.setChildVaccines(getVaccinesTakenForChild(context, child));
                // Needs the birth date and id already set on the child, since both counts are
                // derived from them.
                createMissingVaccinesCount(context, child);

                children.add(child);
            }
        }
        return children;
    }

    /**
     * Each missing count is the ExternalDB total for the child's age and that kind minus the rows
     * recorded for that kind. For example, 10 obligatory vaccines for the age and 7 recorded gives
     * 3. More recorded rows than listed vaccines gives a negative count.
     */
    private void createMissingVaccinesCount(Context context, Child child) {
        int ageInMoths = com.weldanor.szczepienia.Utils.childAgeInMonths(child.getDateOfBirth());
        int missingObligatoryVaccinesCount = countMissingVaccinesCount(context, child, ageInMoths, VaccineKind.OBLIGATORY);
        child.setMissingObligatoryVaccinesCount(missingObligatoryVaccinesCount);

        // Runs between the two counts, so when the activity reacts, this child's optional count is
        // not yet set and the child is not yet in the returned list.
        if (context instanceof ListOfChildsActivity) {
            ((ListOfChildsActivity) context).createAndShowMissingCountNotification();
        }

        int missingOptionalVaccinesCount = countMissingVaccinesCount(context, child, ageInMoths, VaccineKind.RECOMMENDED);
        child.setMissingOptionalVaccinesCount(missingOptionalVaccinesCount);
    }

    private int countMissingVaccinesCount(Context context, Child child, int ageInMoths, VaccineKind kind) {
        int vaccinesCount = ExternalDB.getInstance(context).getAllVaccinesCountForAgeAndKind(context, ageInMoths, kind);
        int vaccinesTakenCount = getVaccinesTakenCountForChildByKind(child, kind);
        return vaccinesCount - vaccinesTakenCount;
    }

    /**
     * Returns notifications that are active and due, with a start date at or before now. It also
     * sets the launcher badge to their number. A query error is logged and the rows read so far
     * are returned.
     */
    public ArrayList<Notification> getNotifications(Context context) {
        ArrayList<Notification> vaccinesNotifications = new ArrayList<>();

        String query = String.format("%s != ? AND %s <= ?", NOTIFICATION_ACTIVE, VACCINE_NOTIFICATION_START_DATE);
        String[] whereConditions = new String[]{String.valueOf(0), String.valueOf(System.currentTimeMillis())};
        try (Cursor cursor = database.query(false, VACCINES_NOTIFICATIONS, null, query, whereConditions, null, null, null, null)) {

            while (cursor.moveToNext()) {
                Notification result = new Notification();

                int id_idx = cursor.getColumnIndex(NOTIFICATION_ID);
                result.setNotificationId(cursor.getInt(id_idx));

                int child_id_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_ID);
                result.setChildId(cursor.getInt(child_id_idx));

                int vaccine_group_id_idx = cursor.getColumnIndex(NOTIFICATION_VACCINE_GROUP_ID);
                result.setVaccineGroupId(cursor.getInt(vaccine_group_id_idx));

                int child_sex_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_SEX);
                result.setChildSex(cursor.getInt(child_sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

                int notification_date_idx = cursor.getColumnIndex(VACCINE_NOTIFICATION_START_DATE);
                result.setVaccineNotificationStartDate(cursor.getLong(notification_date_idx));

                int vaccine_name_idx = cursor.getColumnIndex(VACCINE_NAME);
                result.setVaccineName(cursor.getString(vaccine_name_idx));

                int notification_active_idx = cursor.getColumnIndex(NOTIFICATION_ACTIVE);
                result.setActive(cursor.getInt(notification_active_idx) > 0);

                int notification_name_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_NAME);
                result.setChildName(cursor.getString(notification_name_idx));

                int notification_image_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_IMAGE);
                result.setPhotoString(cursor.getString(notification_image_idx));

                vaccinesNotifications.add(result);
            }
        }
        catch (Exception e) {
            Log.e("NOTIFICATION GET ", "Notification getting error ", e);
        }

        // The badge is cleared first and set only for a nonempty list, so zero due notifications
        // leave no badge.
        BadgeUtils.clearBadge(context);

        if (!vaccinesNotifications.isEmpty()) {
            BadgeUtils.setBadge(context, vaccinesNotifications.size());
        }

        return vaccinesNotifications;
    }

    /**
     * Returns null when no row has this id with ACTIVE equal to 1. If several rows matched, the
     * last one read would be kept.
     */
    public Notification getNotification(int id) {
        Notification result = null;
        try (Cursor cursor = database.query(false, VACCINES_NOTIFICATIONS, null, String.format("%s = ? AND %s = 1", NOTIFICATION_ID, NOTIFICATION_ACTIVE), new String[]{String.valueOf(id)}, null, null, null, null)) {

            while (cursor.moveToNext()) {
                result = new Notification();

                int id_idx = cursor.getColumnIndex(NOTIFICATION_ID);
                result.setNotificationId(cursor.getInt(id_idx));

                int child_id_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_ID);
                result.setChildId(cursor.getInt(child_id_idx));

                int vaccine_group_id_idx = cursor.getColumnIndex(NOTIFICATION_VACCINE_GROUP_ID);
                result.setVaccineGroupId(cursor.getInt(vaccine_group_id_idx));

                int child_sex_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_SEX);
                result.setChildSex(cursor.getInt(child_sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

                int notification_date_idx = cursor.getColumnIndex(VACCINE_NOTIFICATION_START_DATE);
                result.setVaccineNotificationStartDate(cursor.getLong(notification_date_idx));

                int vaccine_name_idx = cursor.getColumnIndex(VACCINE_NAME);
                result.setVaccineName(cursor.getString(vaccine_name_idx));

                int notification_active_idx = cursor.getColumnIndex(NOTIFICATION_ACTIVE);
                result.setActive(cursor.getInt(notification_active_idx) > 0);

                int notification_name_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_NAME);
                result.setChildName(cursor.getString(notification_name_idx));

                int notification_image_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_IMAGE);
                result.setPhotoString(cursor.getString(notification_image_idx));
            }
        }
        catch (Exception e) {
            Log.e("NOTIFICATION GET ", "Notification getting error ", e);
        }

        return result;
    }

    /**
     * Loads every notification of the child whatever its ACTIVE flag, so deleteChild can cancel
     * all their alarms.
     */
    private ArrayList<Notification> getAllNotificationsForChild(int childId) {
        ArrayList<Notification> vaccinesNotifications = new ArrayList<>();

        try (Cursor cursor = database.query(false, VACCINES_NOTIFICATIONS, null, String.format("%s = ?", NOTIFICATION_CHILD_ID), new String[]{String.valueOf(childId)}, null, null, null, null)) {

            while (cursor.moveToNext()) {
                Notification result = new Notification();

                int id_idx = cursor.getColumnIndex(NOTIFICATION_ID);
                result.setNotificationId(cursor.getInt(id_idx));

                int child_id_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_ID);
                result.setChildId(cursor.getInt(child_id_idx));

                int vaccine_group_id_idx = cursor.getColumnIndex(NOTIFICATION_VACCINE_GROUP_ID);
                result.setVaccineGroupId(cursor.getInt(vaccine_group_id_idx));

                int child_sex_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_SEX);
                result.setChildSex(cursor.getInt(child_sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

                int notification_date_idx = cursor.getColumnIndex(VACCINE_NOTIFICATION_START_DATE);
                result.setVaccineNotificationStartDate(cursor.getLong(notification_date_idx));

                int vaccine_name_idx = cursor.getColumnIndex(VACCINE_NAME);
                result.setVaccineName(cursor.getString(vaccine_name_idx));

                int notification_active_idx = cursor.getColumnIndex(NOTIFICATION_ACTIVE);
                result.setActive(cursor.getInt(notification_active_idx) > 0);

                int notification_name_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_NAME);
                result.setChildName(cursor.getString(notification_name_idx));

                int notification_image_idx = cursor.getColumnIndex(NOTIFICATION_CHILD_IMAGE);
                result.setPhotoString(cursor.getString(notification_image_idx));

                vaccinesNotifications.add(result);
            }
        }
        catch (Exception e) {
            Log.e("NOTIFICATION GET ", "Notification getting error ", e);
        }

        return vaccinesNotifications;
    }

    /**
     * Returns null when the child has no reminder for this group; if several match, the last one
     * read is returned. addVaccineTaken uses it to drop the reminder before recording the vaccine.
     */
    public Reminder getReminderForChildAndVaccine(int childId, int groupId) {
        Reminder result = null;
        try (Cursor cursor = database.query(false, VACCINE_REMINDERS, null, String.format("%s = ? AND %s = ?", REMINDER_CHILD_ID, REMINDER_VACCINE_GROUP_ID), new String[]{String.valueOf(childId), String.valueOf(groupId)}, null, null, null, null)) {

            while (cursor.moveToNext()) {
                result = new Reminder();

                int reminder_id_idx = cursor.getColumnIndex(REMINDER_ID);
                result.setReminderId(cursor.getInt(reminder_id_idx));

                int child_id_idx = cursor.getColumnIndex(REMINDER_CHILD_ID);
                result.setChildId(cursor.getInt(child_id_idx));

                int vaccine_group_id_idx = cursor.getColumnIndex(REMINDER_VACCINE_GROUP_ID);
                result.setVaccineGroupId(cursor.getInt(vaccine_group_id_idx));

                int child_sex_idx = cursor.getColumnIndex(REMINDER_CHILD_SEX);
                result.setChildSex(cursor.getInt(child_sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

                int reminder_date_idx = cursor.getColumnIndex(REMINDER_DATE);
                result.setReminderDate(cursor.getLong(reminder_date_idx));

                int vaccine_name_idx = cursor.getColumnIndex(REMINDER_VACCINE_NAME);
                result.setVaccineName(cursor.getString(vaccine_name_idx));

                int vaccine_date_idx = cursor.getColumnIndex(REMINDER_VACCINE_DATE);
                result.setVaccineDate(cursor.getLong(vaccine_date_idx));

                int reminder_child_name_idx = cursor.getColumnIndex(REMINDER_CHILD_NAME);
                result.setChildName(cursor.getString(reminder_child_name_idx));

                int reminder_comment_idx = cursor.getColumnIndex(REMINDER_COMMENT);
                result.setComments(cursor.getString(reminder_comment_idx));

                int reminder_child_image_idx = cursor.getColumnIndex(REMINDER_CHILD_IMAGE);
                result.setChildPhotoString(cursor.getString(reminder_child_image_idx));
            }
        }
        catch (Exception e) {
            Log.e("AAA ", "BBB ", e);
        }

        return result;
    }

    /**
     * All reminders of the child, past and future, so deleteChild can cancel each alarm.
     */
    private ArrayList<Reminder> getAllReminderForChild(int childId) {
        ArrayList<Reminder> reminders = new ArrayList<>();
        try (Cursor cursor = database.query(false, VACCINE_REMINDERS, null, String.format("%s = ?", REMINDER_CHILD_ID), new String[]{String.valueOf(childId)}, null, null, null, null)) {

            while (cursor.moveToNext()) {
                Reminder result = new Reminder();

                int reminder_id_idx = cursor.getColumnIndex(REMINDER_ID);
                result.setReminderId(cursor.getInt(reminder_id_idx));

                int child_id_idx = cursor.getColumnIndex(REMINDER_CHILD_ID);
                result.setChildId(cursor.getInt(child_id_idx));

                int vaccine_group_id_idx = cursor.getColumnIndex(REMINDER_VACCINE_GROUP_ID);
                result.setVaccineGroupId(cursor.getInt(vaccine_group_id_idx));

                int child_sex_idx = cursor.getColumnIndex(REMINDER_CHILD_SEX);
                result.setChildSex(cursor.getInt(child_sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

                int reminder_date_idx = cursor.getColumnIndex(REMINDER_DATE);
                result.setReminderDate(cursor.getLong(reminder_date_idx));

                int vaccine_name_idx = cursor.getColumnIndex(REMINDER_VACCINE_NAME);
                result.setVaccineName(cursor.getString(vaccine_name_idx));

                int vaccine_date_idx = cursor.getColumnIndex(REMINDER_VACCINE_DATE);
                result.setVaccineDate(cursor.getLong(vaccine_date_idx));

                int reminder_child_name_idx = cursor.getColumnIndex(REMINDER_CHILD_NAME);
                result.setChildName(cursor.getString(reminder_child_name_idx));

                int reminder_comment_idx = cursor.getColumnIndex(REMINDER_COMMENT);
                result.setComments(cursor.getString(reminder_comment_idx));

                int reminder_child_image_idx = cursor.getColumnIndex(REMINDER_CHILD_IMAGE);
                result.setChildPhotoString(cursor.getString(reminder_child_image_idx));

                reminders.add(result);
            }
        }
        catch (Exception e) {
            Log.e("AAA ", "BBB ", e);
        }

        return reminders;
    }

    /**
     * Returns null when no reminder has this id.
     */
    public Reminder getReminder(int reminderId) {
        Reminder result = null;
        try (Cursor cursor = database.query(false, VACCINE_REMINDERS, null, String.format("%s = ?", REMINDER_ID), new String[]{String.valueOf(reminderId)}, null, null, null, null)) {

            while (cursor.moveToNext()) {
                result = new Reminder();

                int reminder_id_idx = cursor.getColumnIndex(REMINDER_ID);
                result.setReminderId(cursor.getInt(reminder_id_idx));

                int child_id_idx = cursor.getColumnIndex(REMINDER_CHILD_ID);
                result.setChildId(cursor.getInt(child_id_idx));

                int vaccine_group_id_idx = cursor.getColumnIndex(REMINDER_VACCINE_GROUP_ID);
                result.setVaccineGroupId(cursor.getInt(vaccine_group_id_idx));

                int child_sex_idx = cursor.getColumnIndex(REMINDER_CHILD_SEX);
                result.setChildSex(cursor.getInt(child_sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

                int reminder_date_idx = cursor.getColumnIndex(REMINDER_DATE);
                result.setReminderDate(cursor.getLong(reminder_date_idx));

                int vaccine_name_idx = cursor.getColumnIndex(REMINDER_VACCINE_NAME);
                result.setVaccineName(cursor.getString(vaccine_name_idx));

                int vaccine_date_idx = cursor.getColumnIndex(REMINDER_VACCINE_DATE);
                result.setVaccineDate(cursor.getLong(vaccine_date_idx));

                int reminder_child_name_idx = cursor.getColumnIndex(REMINDER_CHILD_NAME);
                result.setChildName(cursor.getString(reminder_child_name_idx));

                int reminder_comment_idx = cursor.getColumnIndex(REMINDER_COMMENT);
                result.setComments(cursor.getString(reminder_comment_idx));

                int reminder_child_image_idx = cursor.getColumnIndex(REMINDER_CHILD_IMAGE);
                result.setChildPhotoString(cursor.getString(reminder_child_image_idx));

            }
        }
        catch (Exception e) {
            Log.e("AAA ", "BBB ", e);
        }

        return result;
    }

    /**
     * True when at least one row matches the child and group; the cursor is closed in finally
     * whatever the outcome.
     */
    private boolean containsVaccineTaken(int childId, VaccineGroup vaccine) {
        Cursor cursor = database.query(false, VACCINES_TAKEN, null, "VACCINE_GROUP_ID = ? AND VACCINE_CHILD_ID = ?", new String[]{String.valueOf(vaccine.getGroupId()), String.valueOf(childId)}, null, null, null, null);

        try {
            return cursor.getCount() != 0;
        }
        finally {
            if (cursor != null) cursor.close();
        }
    }

    //nie bedziemy uzywali, zostawiamy tylko dla
    //bezpieczenstwa
    private Child getChildForId(int childId) {
        Child result = new Child();

        try (Cursor cursor = database.query(true, CHILDREN, null, "CHILD_ID = ?", new String[]{String.valueOf(childId)}, null, null, null, null)) {
            // If no row matches, the cursor is not on a row and the reads below throw.
            cursor.moveToNext();

            // The id is taken from the argument rather than read from the row.
            result.setChildId(childId);

            int name_idx = cursor.getColumnIndex(CHILD_NAME);
            result.setChildName(cursor.getString(name_idx));

            int surname_idx = cursor.getColumnIndex(CHILD_SURNAME);
            result.setChildSurname(cursor.getString(surname_idx));

            int sex_idx = cursor.getColumnIndex(CHILD_SEX);
            result.setSex(cursor.getInt(sex_idx) == 1 ? Sex.MALE : Sex.FEMALE);

            int photo_idx = cursor.getColumnIndex(CHILD_PHOTO);
            result.setPhotoAsString(cursor.getString(photo_idx));

            int dateOfBirth_idx = cursor.getColumnIndex(CHILD_BIRTH_DATE);
            result.setDateOfBirth(cursor.getLong(dateOfBirth_idx));
        }

        return result;
    }

    /**
     * Loads active notifications with a start date now or later, the ones whose alarms can still
     * fire. The child image column is not read, so alarms set from these objects carry a null
     * CHILD_PHOTO extra.
     */
    private ArrayList<Notification> prepareNotifications() {
        ArrayList<Notification> result = new ArrayList<>();

        // Unlike getNotifications, which accepts any nonzero ACTIVE, this needs exactly 1.
        String query = String.format("%s >= ? AND %s = 1", VACCINE_NOTIFICATION_START_DATE, NOTIFICATION_ACTIVE);
        String[] whereArgs = new String[]{String.valueOf(System.currentTimeMillis())};

        try (Cursor cursor = database.query(true, VACCINES_NOTIFICATIONS, null, query, whereArgs, null, null, null, null)) {
            int columnIdx;
            while (cursor.moveToNext()) {
                Notification notification = new Notification();

                columnIdx = cursor.getColumnIndex(NOTIFICATION_ID);
                notification.setNotificationId(cursor.getInt(columnIdx));

                columnIdx = cursor.getColumnIndex(NOTIFICATION_CHILD_ID);
                notification.setChildId(cursor.getInt(columnIdx));

                columnIdx = cursor.getColumnIndex(NOTIFICATION_VACCINE_GROUP_ID);
                notification.setVaccineGroupId(cursor.getInt(columnIdx));

                columnIdx = cursor.getColumnIndex(VACCINE_NOTIFICATION_START_DATE);
                notification.setVaccineNotificationStartDate(cursor.getLong(columnIdx));

                columnIdx = cursor.getColumnIndex(VACCINE_NAME);
                notification.setVaccineName(cursor.getString(columnIdx));

                columnIdx = cursor.getColumnIndex(NOTIFICATION_ACTIVE);
                // Only the value 1 counts as active here, as in getNotification.
                notification.setActive(cursor.getInt(columnIdx) == 1);

                columnIdx = cursor.getColumnIndex(NOTIFICATION_CHILD_SEX);
                notification.setChildSex(cursor.getInt(columnIdx) == 1 ? Sex.MALE : Sex.FEMALE);

                columnIdx = cursor.getColumnIndex(NOTIFICATION_CHILD_NAME);
                notification.setChildName(cursor.getString(columnIdx));

                result.add(notification);
            }
        }

        return result;
    }

    private ArrayList<Reminder> prepareReminders() {
        // The only place that opens the handle when it is null, using the DB_PATH set by the last
        // construction.
        if (database == null)
            database = SQLiteDatabase.openDatabase(String.format("%s%s", DB_PATH, DB_NAME), null, SQLiteDatabase.OPEN_READWRITE);

        ArrayList<Reminder> result = new ArrayList<>();
        int columnIdx;
        // Reminders whose date is now or later, the ones that can still get an alarm.
        String query = String.format("%s >= ?", REMINDER_DATE);
        String[] whereArgs = new String[]{String.valueOf(System.currentTimeMillis())};
        // The query is distinct, so identical rows would collapse into one reminder.
        try (Cursor cursor = database.query(true, VACCINE_REMINDERS, null, query, whereArgs, null, null, null, null)) {
            while (cursor.moveToNext()) {
                Reminder reminder = new Reminder();

                columnIdx = cursor.getColumnIndex(REMINDER_ID);
                reminder.setReminderId(cursor.getInt(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_CHILD_ID);
                reminder.setChildId(cursor.getInt(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_VACCINE_GROUP_ID);
                reminder.setVaccineGroupId(cursor.getInt(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_CHILD_SEX);
                reminder.setChildSex(cursor.getInt(columnIdx) == 1 ? Sex.MALE : Sex.FEMALE);

                columnIdx = cursor.getColumnIndex(REMINDER_CHILD_NAME);
                reminder.setChildName(cursor.getString(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_VACCINE_DATE);
                reminder.setVaccineDate(cursor.getLong(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_VACCINE_NAME);
                reminder.setVaccineName(cursor.getString(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_DATE);
                reminder.setReminderDate(cursor.getLong(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_COMMENT);
                reminder.setComments(cursor.getString(columnIdx));

                columnIdx = cursor.getColumnIndex(REMINDER_CHILD_IMAGE);
                reminder.setChildPhotoString(cursor.getString(columnIdx));

                result.add(reminder);
            }
        }

        return result;
    }
}
