/*
 * Tests the shared library pieces the app uses: the about section fragment and its buttons,
 * RoundedImageView drawing, and DescrUtil's description store and download handling. Host is a
 * NavigateActivity whose start screen is AboutSectionFragment; each fragment the section passes to
 * its callback is recorded and then shown at level SECOND, and views of buttons the section does
 * not handle are collected through the unknown-button listener. Helpers press a button and return
 * what it handed, go back through the back dispatcher, and set up mounted external storage for the
 * file tests.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.VectorDrawable;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.weldanor.libleksykonseries.fragments.AboutSectionFragment;
import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.libleksykonseries.fragments.RecommendedFragment;
import com.weldanor.stub.StubServer;
import com.weldanor.szczepienia.model.Description;
import com.weldanor.szczepienia.model.Descriptions;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.AboutFragment;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.ExplainsFragment;
import com.weldanor.utils.user_interface.fragments.SimpleViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** Hosts the about section as its start screen; the callback shows what it is handed. */
    public static class Host extends NavigateActivity {
        /**
         * Fragments handed to the callback, in order; press compares the size before and after a
         * click.
         */
        final List<BaseFragment> handed = new ArrayList<>();
        /**
         * Views passed to the unknown-button listener, in click order.
         */
        final List<View> unknown = new ArrayList<>();

        @Override
        protected Fragment getStartFragment() {
            // Each handed fragment is recorded and then navigated to at level SECOND, so a back
            // press returns to the about section.
            AboutSectionFragment about = AboutSectionFragment.newInstance(fragment -> {
                handed.add(fragment);
                navigate(fragment, NavigationLevel.SECOND);
            });
            about.setOnUnknownButtonListener(unknown::add);
            return about;
        }

        @Override
        protected View getMenuView(LayoutInflater inflater, ViewGroup menuContainer, boolean attachToRoot) {
            // Returns an empty View as the menu view.
            return new View(this);
        }
    }

    /**
     * Only the update test starts a stub; tearDown skips stop while it is null.
     */
    private StubServer stub;
    private Host host;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
    }

    @After
    public void tearDown() {
        if (stub != null) {
            stub.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        // setup runs the activity through create, start and resume; idling lets the start fragment
        // attach.
        host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
    }

    private String text(int id) {
        // Reads a TextView of whichever fragment is active at the moment of the call.
        return ((TextView) host.getActiveFragment().requireView().findViewById(id)).getText().toString();
    }

    /** Clicks a button of the about section and returns what it handed to the callback, if any. */
    private BaseFragment press(int id) {
        int before = host.handed.size();
        host.getActiveFragment().requireView().findViewById(id).performClick();
        idle();
        // Returns the first fragment handed during the click, or null when the button handed
        // nothing.
        return host.handed.size() > before ? host.handed.get(before) : null;
    }

    private void back() {
        // Goes back through the OnBackPressedDispatcher, the same path a system back press takes.
        host.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    @Test
    public void aboutSectionShowsVersionsAndUpdates() throws Exception {
        stub = TestSupport.startStub(RuntimeEnvironment.getApplication());
        start();
        assertTrue(host.getActiveFragment() instanceof AboutSectionFragment);
        // The app name with its version and the two date fields are read from the start screen.
        assertEquals("Szczepienia 1.2.0", text(com.weldanor.libleksykonseries.R.id.appNameAndVersion));
        assertEquals("01.03.2025", text(com.weldanor.libleksykonseries.R.id.dbText));
        assertEquals("01.03.2025", text(com.weldanor.libleksykonseries.R.id.refText));

        // The update completes asynchronously, so the date text is polled up to 500 times at 10
        // ms; the assertion after the loop fails if it never changes.
        press(com.weldanor.libleksykonseries.R.id.bDoUpdate);
        for (int i = 0; i < 500 && !"01.12.2026".equals(text(com.weldanor.libleksykonseries.R.id.dbText)); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("01.12.2026", text(com.weldanor.libleksykonseries.R.id.dbText));

        // Info hands a SimpleViewFragment that becomes the active screen; back then returns to the
        // about section.
        BaseFragment info = press(com.weldanor.libleksykonseries.R.id.bInfo);
        assertTrue(info instanceof SimpleViewFragment);
        assertEquals(info, host.getActiveFragment());
        back();
        assertTrue(host.getActiveFragment() instanceof AboutSectionFragment);
    }

    @Test
    public void eachButtonGivesItsResult() {
        start();
        BaseFragment license = press(com.weldanor.libleksykonseries.R.id.bLicense);
        // Must be a SimpleViewFragment but not an ExplainsFragment; its first child shows the full
        // license string.
        assertTrue(license instanceof SimpleViewFragment && !(license instanceof ExplainsFragment));
        assertEquals(host.getString(com.weldanor.utils.R.string.licence_full_drwidget),
                ((TextView) ((ViewGroup) license.requireView()).getChildAt(0)).getText().toString());
        back();
        assertTrue(press(com.weldanor.libleksykonseries.R.id.bExplains) instanceof ExplainsFragment);
        back();
        BaseFragment about = press(com.weldanor.libleksykonseries.R.id.bAbout);
        assertTrue(about instanceof AboutFragment);
        String aboutText = ((TextView) about.requireView().findViewById(com.weldanor.utils.R.id.appInfo)).getText().toString();
        // The about text must contain the app version, the database date and the app title;
        // passing it as the message prints it on failure.
        assertTrue(aboutText, aboutText.contains("1.2.0") && aboutText.contains("01.03.2025") && aboutText.contains("Kalendarz szczepień"));
        back();
        assertTrue(press(com.weldanor.libleksykonseries.R.id.bRecommended) instanceof RecommendedFragment);
        back();

        // Rate hands nothing and opens a dialog; its positive button starts an activity whose data
        // is the store link for this package.
        assertNull(press(com.weldanor.libleksykonseries.R.id.bRate));
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.weldanor.szczepienia", shadowOf(host).getNextStartedActivity().getDataString());

        // Descr and Help are not handled by the section: both reach the unknown listener, Help
        // second.
        assertNull(press(com.weldanor.libleksykonseries.R.id.bDescr));
        assertNull(press(com.weldanor.libleksykonseries.R.id.bHelp));
        assertEquals(2, host.unknown.size());
        assertEquals(com.weldanor.libleksykonseries.R.id.bHelp, host.unknown.get(1).getId());
    }

    /**
     * Marks external storage as mounted and registers block counts for the external files dir, so
     * StatFs queries on it report nonzero sizes.
     */
    private static Context storage() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(context.getExternalFilesDir(null), 100000, 100000, 100000);
        return context;
    }

    /**
     * Builds Descriptions in caption order, each valued "opis " plus its caption and indexed from
     * 0.
     */
    private static Descriptions descriptions(String... captions) {
        Descriptions descriptions = new Descriptions();
        for (int i = 0; i < captions.length; i++) {
            descriptions.Insert(new Description(captions[i], "opis " + captions[i], i));
        }
        return descriptions;
    }

    /**
     * Native graphics mode gives bitmaps real pixels, so getPixel reads what was actually drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedImageCentresATallImageAndDrawsOtherDrawablesAsTheyAre() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap tall = Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.RED);
        // margin is static, so it is reset in finally to keep the change out of other tests.
        RoundedImageView.margin = 10;
        try {
            // A 50x100 red bitmap cropped to 90 must still be red at (45,45), the centre of the
            // result.
            assertEquals(Color.RED, RoundedImageView.getRoundedCroppedBitmap(context, tall, 90).getPixel(45, 45));
        } finally {
            RoundedImageView.margin = 0;
        }

        RoundedImageView view = new RoundedImageView(context, null);
        view.layout(0, 0, 40, 40);
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // An empty VectorDrawable is drawn first and must not throw; the ColorDrawable drawn next
        // fills the centre with blue.
        view.setImageDrawable(new VectorDrawable());
        view.draw(new Canvas(drawn));
        view.setImageDrawable(new ColorDrawable(Color.BLUE));
        view.draw(new Canvas(drawn));
        assertEquals(Color.BLUE, drawn.getPixel(20, 20));
    }

    @Test
    public void descriptionStoreGivesBackWhatWasPut() {
        Context context = storage();
        // Stored text is one "#z#0#caption#value#x#" line per description, each ending with a
        // newline.
        DescrUtil.putDescr(context, 4711, descriptions("Skład", "Dawkowanie"));
        DescrUtil.putDescr(context, 4712, descriptions("Inny"));
        assertEquals("#z#0#Skład#opis Skład#x#\n#z#0#Dawkowanie#opis Dawkowanie#x#\n", DescrUtil.getDescr(context, 4711));

        // Storing again under 4711 replaces its whole entry and leaves 4712 untouched.
        DescrUtil.putDescr(context, 4711, descriptions("Wskazania"));
        assertEquals("#z#0#Wskazania#opis Wskazania#x#\n", DescrUtil.getDescr(context, 4711));
        assertEquals("#z#0#Inny#opis Inny#x#\n", DescrUtil.getDescr(context, 4712));

        // The shared database is taken before reading 1002 from the bundled data and must still be
        // open after getDescr returns.
        SQLiteDatabase shared = DB.getInstance(context).getDb().getDb();
        assertTrue(DescrUtil.getDescr(context, 1002).startsWith("#z#0#Skład#Żywe, osłabione prątki"));
        assertTrue(shared.isOpen());
    }

    @Test
    public void onResultPutsTheDownloadInPlaceOrDeletesIt() throws IOException {
        Context context = storage();
        File dir = context.getExternalFilesDir(null);
        // Temporary and live description files, both in the external files dir.
        File temp = new File(dir, DescrUtil.DESCRIPTIONS_DB_TEMP_NAME);
        File live = new File(dir, DescrUtil.DATABASE_NAME);

        write(temp, "nowa");
        // onResult(true) moves the temp file into place: temp is gone and live holds the 4 bytes
        // of "nowa".
        new DescrUtil(context).onResult(true);
        assertFalse(temp.exists());
        assertEquals(4, live.length());

        write(temp, "zepsuta");
        // onResult(false) deletes the temp file and leaves live at 4 bytes rather than the 7 of
        // "zepsuta".
        new DescrUtil(context).onResult(false);
        assertFalse(temp.exists());
        assertEquals(4, live.length());
    }

    private static void write(File file, String text) throws IOException {
        // try-with-resources closes the stream; the text is written as UTF-8 bytes.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
