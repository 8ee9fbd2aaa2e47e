/*
 * Base class for Robolectric tests. Each test starts on a fresh Application with the database
 * singleton cleared. The helpers seed the table, start activities and run the main looper. Work
 * that finishes off the main thread is awaited by polling, and reading helpers turn screens and
 * the table into lists of strings for exact comparison.
 */
package info.easyapps.cryptoscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.data.entity.Document;
import app.data.repository.DocumentRepository;

import info.easyapps.cryptoscan.data.AppDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts each test on a fresh install and gives the steps a user's session needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without this reset, getInstance would return the database built for an earlier test's
        // Application. The field name must match the one in AppDatabase.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Onboarding done and the first-run prompt seen. */
    protected void onboarded() {
        // commit writes synchronously, so the next activity started reads both flags; first_run
        // false keeps the prompt away.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_shown", true).putBoolean("first_run", false).commit();
    }

    protected void store(Document... documents) throws Exception {
        // get() blocks until the insert task finishes, so the rows exist before any screen loads.
        new DocumentRepository.InsertDocumentsTask(AppDatabase.getInstance(app).documentDao()).execute(documents).get();
    }

    /** The rows of the main screen's list. */
    protected static List<View> rows(Activity activity) {
        // The rows are the children of main_list's first child, not of main_list itself.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_list)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int index = 0; index < list.getChildCount(); index++) {
            rows.add(list.getChildAt(index));
        }
        return rows;
    }

    /** Long-presses the row and picks the item from its menu. */
    protected static void pickFromMenu(View row, int itemId) {
        row.performLongClick();
        // The long press is expected to open an AlertDialog; any other latest dialog fails the
        // cast.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = menu.getListView().getAdapter();
        // Items are matched by MenuItem id rather than position. If none matches, nothing is
        // clicked and only the looper runs.
        for (int index = 0; index < items.getCount(); index++) {
            if (((MenuItem) items.getItem(index)).getItemId() == itemId) {
                shadowOf(menu).clickOnItem(index);
            }
        }
        idle();
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup drives the activity through create, start and resume, and idle then runs the work
        // it posted.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity the app started last, started as Android would. */
    protected Activity startNext() {
        // Takes and removes the next started intent; if there is none, getComponent fails on null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the background work has brought the condition about. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds of real time. Each round runs posted main-thread work, then
        // sleeps 5 ms so other threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts shown on the screen under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden subtrees add nothing and empty TextViews are skipped, so the result is a
        // depth-first walk over the visible text.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(index)));
            }
        }
        return texts;
    }

    /** The rows of the documents table, one "title type folder" string each. */
    protected List<String> storedDocuments() {
        List<String> rows = new ArrayList<>();
        // Ordered by documentId, so rows come back in insertion order. For example, title T, type
        // 2, folder 0 gives "T 2 0".
        try (Cursor cursor = AppDatabase.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT document_title, document_type, document_folder_id FROM documents ORDER BY documentId", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getInt(1) + " " + cursor.getInt(2));
            }
        }
        return rows;
    }
}
