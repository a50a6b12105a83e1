/*
 * Boots the app the way the launcher does and checks the first screen in two states: with no
 * stored children and with one overdue child. launch() drives Splash, follows the intent it
 * records to ListOfChildsActivity, builds that activity from it and prints what is visible. The
 * tests then inspect the toolbar, the drawer, the advert, the daily alarm, the registered receiver
 * and the summary notification. The main looper is paused under Robolectric, so each step that
 * posts work is followed by idle(). setUp clears the app's static database handles before every
 * test.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/**
 * The start, and the README's launcher run: prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pl-rPL")
public class StartTest {

    /**
     * The Robolectric application for the current test, taken again in setUp because each test
     * gets its own.
     */
    private Application app;

    @Before
    public void setUp() {
        // Must run before anything touches the app's databases; otherwise the singletons still
        // point at the previous test's application and files.
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, such as posted fragment
        // transactions and view updates, so the views reflect what the code just did.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListOfChildsActivity launch() {
        // setup() takes Splash through create, start and resume, and idle() then lets the work it
        // posted run.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        idle();
        // Robolectric starts no activity for real: it records the intent, and this call removes it
        // from that queue. It is null if Splash started nothing, which fails on the next line.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ListOfChildsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Building from the recorded intent keeps any extras Splash put on it.
        ListOfChildsActivity activity = Robolectric.buildActivity(ListOfChildsActivity.class, next).setup().get();
        idle();
        print(activity);
        return activity;
    }

    @Test
    public void splashOpensChildrenScreenWithToolbarDrawerAndStartScreen() {
        ListOfChildsActivity activity = launch();

        Toolbar toolbar = TestSupport.findToolbar(activity.getWindow().getDecorView());
        TextView title = toolbarTitle(toolbar);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        // The cast assumes the toolbar background is a plain color.
        int background = ((ColorDrawable) toolbar.getBackground()).getColor();
        // Compares perceived brightness on a 0 to 1 scale. For example, white text (1.0) on a
        // background of 0.5 passes with a gap of 0.5, while the same text on 0.7 fails with a gap
        // of 0.3.
        assertTrue("toolbar title readable", Math.abs(luminance(title.getCurrentTextColor()) - luminance(background)) > 0.4);

        DrawerLayout drawer = activity.findViewById(com.weldanor.utils.R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Clicks the view that holds the navigation icon, as a user would, instead of opening the
        // drawer directly.
        navigationButton(toolbar).performClick();
        // the host draws no frames: let the slide run out, then take the frame that settles it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Both views are searched for inside the drawer, so they must be part of the drawer's
        // content.
        assertNotNull(drawer.findViewById(R.id.childrenList));
        assertNotNull(drawer.findViewById(R.id.bInfo));

        // With no children stored, the screen shows the add button and leaves the list out of the
        // layout, so the list id finds nothing.
        assertTrue(activity.findViewById(R.id.addChildButton).isShown());
        assertNull(activity.findViewById(R.id.listViewChildren));

        // The rest: the doctor's small advert, the daily service alarm, the take/miss receiver
        assertTrue(FragmentDialogUtil.UserDialog.isDoctor(activity));
        ImageView advert = findAdvert(activity);
        assertNotNull(advert);
        assertNotNull(advert.getDrawable());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Takes the first alarm that repeats once a day and ignores any others. It is null when
        // none repeats daily.
        ShadowAlarmManager.ScheduledAlarm daily = alarms.getScheduledAlarms().stream()
                .filter(a -> a.getIntervalMs() == AlarmManager.INTERVAL_DAY).findFirst().orElse(null);
        assertNotNull(daily);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, daily.getType());
        // The alarm must start a service rather than send a broadcast, and its saved intent must
        // name the service class.
        assertTrue(shadowOf(daily.operation).isServiceIntent());
        assertEquals(VaccineNotificationService.class.getName(),
                shadowOf(daily.operation).getSavedIntent().getComponent().getClassName());

        // A single receiver must listen for both actions; two receivers with one action each would
        // not pass this check.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.getIntentFilter().hasAction(InternalDBHelper.KEY_TAKE)
                        && w.getIntentFilter().hasAction(InternalDBHelper.KEY_MISS)));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no children nothing is overdue, so no summary is posted under this id.
        assertNull(shadowOf(nm).getNotification(ListOfChildsActivity.MISSING_VACC_NOTIF_ID));
    }

    @Test
    public void storedOverdueChildShowsItsRowAndTheSummaryNotification() {
        // The child is born two months before now, so launch() finds exactly one stored child.
        Child ala = TestSupport.addChild(app, "Ala", "Nowak", Sex.FEMALE, TestSupport.monthsAgo(2));

        ListOfChildsActivity activity = launch();

        ListView list = activity.findViewById(R.id.listViewChildren);
        assertNotNull(list);
        assertTrue(list.isShown());
        // This is the reverse of the empty state: the list takes the place of the add button.
        assertNull(activity.findViewById(R.id.addChildButton));
        // getChildCount counts the row views the list has laid out, which is one for one child.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Ala Nowak", ((TextView) row.findViewById(R.id.childNameAndSurnameView)).getText().toString());
        // Only the leading month count is checked; the rest of the age text is not.
        assertTrue(((TextView) row.findViewById(R.id.childAge)).getText().toString().startsWith("2"));
        assertTrue(row.findViewById(R.id.childVaccinesCounterLayout).isShown());
        assertEquals("7", ((TextView) row.findViewById(R.id.childVaccinesCounterTextAA)).getText().toString());

        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        android.app.Notification summary = nm.getNotification(ListOfChildsActivity.MISSING_VACC_NOTIF_ID);
        assertNotNull(summary);
        assertEquals(activity.getString(R.string.overdueVacc), shadowOf(summary).getContentTitle().toString());
        // trim() lets the text carry leading or trailing whitespace.
        assertEquals("Ala Nowak ma 7 zaległych szczepień", shadowOf(summary).getContentText().toString().trim());

        // Deleting the child and starting a fresh activity must cancel the summary. The same
        // shadow is read again afterwards, so it shows the state left by the new activity's setup.
        InternalDBHelper.getInstance(app).deleteChild(app, ala);
        Robolectric.buildActivity(ListOfChildsActivity.class).setup();
        idle();
        assertNull(nm.getNotification(ListOfChildsActivity.MISSING_VACC_NOTIF_ID));
    }

    /**
     * Returns the first shown TextView among the toolbar's direct children, which is the title
     * view once a title is set. It returns null when none is shown, and callers then fail with a
     * NullPointerException.
     */
    private static TextView toolbarTitle(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView && toolbar.getChildAt(i).isShown()) {
                return (TextView) toolbar.getChildAt(i);
            }
        }
        return null;
    }

    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Matches by identity: the navigation button is the child view holding the very
            // drawable the toolbar reports as its navigation icon.
            if (child instanceof ImageView && ((ImageView) child).getDrawable() == toolbar.getNavigationIcon()) {
                return child;
            }
        }
        return null;
    }

    /** The advert sits in the frame under the content (the last child of BaseActivity's root). */
    private static ImageView findAdvert(ListOfChildsActivity activity) {
        // The first child of android.R.id.content is the inflated root, and that root's last child
        // is taken as the advert frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup advertFrame = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        // Only a frame with exactly one child counts, and an empty frame gives null. The cast
        // throws if that single child is not an ImageView.
        return advertFrame.getChildCount() == 1 ? (ImageView) advertFrame.getChildAt(0) : null;
    }

    private static double luminance(int color) {
        // Weights red, green and blue by 0.299, 0.587 and 0.114 and divides by 255, so black gives
        // 0, white gives 1 and pure red gives 0.299.
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }

    private static void print(ListOfChildsActivity activity) {
        // The output is for people reading the test run and is never asserted.
        System.out.println("=== " + activity.getClass().getSimpleName() + ": "
                + toolbarTitle(TestSupport.findToolbar(activity.getWindow().getDecorView())).getText() + " ===");
        printTexts(activity.findViewById(com.weldanor.utils.R.id.content), "  ");
        ImageView advert = findAdvert(activity);
        if (advert != null) {
            // Reports the advert's drawable by its intrinsic size only.
            System.out.println("  [reklama " + advert.getDrawable().getIntrinsicWidth() + "x" + advert.getDrawable().getIntrinsicHeight() + "]");
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print here; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null && view.isClickable()) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        // Every level reuses the same indent, so the output is a flat list in depth-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
