/*
 * Drives MainActivity through what a user sees: the listing of a folder's documents, the one-time
 * first-run prompt, creating and opening folders, picking a document to view, and the row menu's
 * show-key, delete and share actions. Each test seeds the table with store, starts the screen, and
 * waits on rows or visibility, because loading completes asynchronously. Results are checked on
 * screen texts, on started intents and in storedDocuments. Native graphics mode is needed because
 * shows compares real bitmap pixels.
 */
package info.easyapps.cryptoscan.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.data.entity.Document;

import d.a.a.a.i;
import d.a.a.a.m;

import info.easyapps.cryptoscan.AppTest;
import info.easyapps.cryptoscan.R;
import info.easyapps.cryptoscan.scandetails.ScanDetailsActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTest {
    /**
     * Kept so tests can recreate the activity, as on rotation, and reach the new instance through
     * screen.get().
     */
    private ActivityController<MainActivity> screen;

    /**
     * Marks onboarding as done, so the list rather than a prompt loads, and returns once the list
     * holds exactly the given number of rows.
     */
    private MainActivity startMain(int rows) {
        onboarded();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> rows(screen.get()).size() == rows);
        return screen.get();
    }

    /**
     * Compares the pixels of the shown bitmap with those of the drawable's own bitmap; both must
     * be BitmapDrawables or the cast fails.
     */
    private static boolean shows(ImageView view, int drawable) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) view.getContext().getDrawable(drawable)).getBitmap());
    }

    private static String header(Activity activity) {
        // Takes the first visible text under the folder title header.
        return texts(activity.findViewById(R.id.main_folder_title_header_text_view)).get(0);
    }

    private File file(String name, String content) throws Exception {
        // The file is written under the app's files directory, so delete and share act on real
        // files.
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    @Test
    public void listShowsTheFolderDocuments() throws Exception {
        // Type 1 rows are expected to show ic_image and type 2 rows ic_folder. The last argument
        // is the folder id, so the third document, in folder 4, is not listed at folder 0.
        Document file = new Document("Receipt", "Receipt", "March", "/r.jpg", "/r.crysc", "key", 1, 0);
        // Set two hours before the shadow clock, so the row's time reads "2 hours ago".
        file.timestamp = ShadowSystem.currentTimeMillis() - 2 * DateUtils.HOUR_IN_MILLIS;
        store(file, new Document(null, "Taxes", "2026", null, null, null, 2, 0),
                new Document("Other", "Other", "", "/o.jpg", "/o.crysc", "key", 1, 4));

        MainActivity main = startMain(2);

        List<View> rows = rows(main);
        assertEquals(List.of("Receipt", "2 hours ago", "March"), texts(rows.get(0)));
        // A folder row shows its title first; its other texts are not checked.
        assertEquals("Taxes", texts(rows.get(1)).get(0));
        assertTrue(shows(rows.get(0).findViewById(R.id.item_document_icon), R.drawable.ic_image));
        assertTrue(shows(rows.get(1).findViewById(R.id.item_document_icon), R.drawable.ic_folder));
        // Started without a folder extra, the header reads "Documents".
        assertEquals("Documents", header(main));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_empty_text).getVisibility());
    }

    @Test
    public void firstRunPromptsOnceOverTheFab() {
        // Only onboarding_shown is set, so first_run keeps its default and the prompt is expected.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_shown", true).commit();
        MainActivity main = start(MainActivity.class, null);
        View decor = main.getWindow().getDecorView();
        // The prompt view is added to the decor view later, so the test waits for it by id.
        waitUntil(() -> decor.findViewById(m.material_target_prompt_view) != null);

        i.PromptView prompt = decor.findViewById(m.material_target_prompt_view);
        // The prompt's fields are expected to hold the fab view and these title and body strings.
        assertSame(main.findViewById(R.id.main_fab), prompt.i.c_4);
        assertEquals("Scan a page", prompt.i.e);
        assertEquals("Tap here to scan a page and keep it encrypted", prompt.i.f);
        // Advancing the clock by one second lets the prompt's appearance finish, so it is fully
        // opaque.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1F, prompt.getAlpha(), 0F);
        // Clicking the prompt removes it and must store first_run as false.
        prompt.performClick();
        assertNull(decor.findViewById(m.material_target_prompt_view));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_run", true));

        MainActivity again = start(MainActivity.class, null);
        // Waits for loading to end before checking that the second start showed no prompt.
        waitUntil(() -> again.findViewById(R.id.main_empty_text).getVisibility() == View.VISIBLE);
        assertNull(again.getWindow().getDecorView().findViewById(m.material_target_prompt_view));
    }

    @Test
    public void newFolderIsStoredAndListed() {
        assertEquals(View.VISIBLE, startMain(0).findViewById(R.id.main_empty_text).getVisibility());

        // Two passes: first a valid title, then an empty one that must be refused.
        for (String title : new String[] {"T", ""}) {
            shadowOf(screen.get()).clickMenuItem(R.id.menu_new_folder);
            screen.recreate(); // the phone turns with the dialog open
            idle();
            // After recreation, the latest dialog must still be the new-folder dialog, restored
            // with the activity.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.dialog_new_folder_title_edit_text)).setText(title);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        MainActivity main = screen.get();
        // The refused empty title shows this message and stores nothing.
        assertTrue(texts(main.getWindow().getDecorView()).contains("Enter a folder name"));

        waitUntil(() -> rows(main).size() == 1);
        assertEquals("T", texts(rows(main).get(0)).get(0));
        // Only T is stored, as type 2 in folder 0.
        assertEquals(List.of("T 2 0"), storedDocuments());
    }

    @Test
    public void folderOpensItsOwnListAndBackReturns() throws Exception {
        // Taxes is inserted first and gets documentId 1, so Form, with folder id 1, belongs inside
        // it, while Loose stays in folder 0.
        store(new Document(null, "Taxes", "", null, null, null, 2, 0),
                new Document("Form", "Form", "", "/f.jpg", "/f.crysc", "key", 1, 1),
                new Document("Loose", "Loose", "", "/l.jpg", "/l.crysc", "key", 1, 0));
        // Folder 0 shows only Taxes and Loose.
        MainActivity main = startMain(2);

        rows(main).get(0).performClick();
        // Clicking a folder row starts a new activity for that folder, and startNext runs it.
        Activity folder = startNext();
        waitUntil(() -> rows(folder).size() == 1);

        assertEquals("Taxes", header(folder));
        assertEquals("Form", texts(rows(folder).get(0)).get(0));
        // Back finishes only the folder's activity and leaves the first one running.
        folder.onBackPressed();
        assertTrue(folder.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void openPicksADocumentAndViewsIt() {
        MainActivity main = startMain(0);

        shadowOf(main).clickMenuItem(R.id.menu_document_open);
        // The picker is started for a result with request code 2, and its intent wraps
        // ACTION_OPEN_DOCUMENT in EXTRA_INTENT.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // Consumes the next plain started intent, so the null check below sees only starts caused
        // by the results.
        shadowOf(main).getNextStartedActivity();
        assertEquals(2, picker.requestCode);
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        // A cancelled pick must start nothing.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        Uri picked = Uri.parse("content://downloads/scan.crysc");
        // A successful pick starts a view of the picked uri, which resolves to
        // ScanDetailsActivity.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(picked, view.getData());
        assertEquals(ScanDetailsActivity.class.getName(),
                main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // An outside VIEW intent from the downloads provider, with a generic octet-stream type,
        // must also resolve to ScanDetailsActivity.
        Intent typed = new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.parse("content://com.android.providers.downloads.documents/document/1234"), "application/octet-stream");
        assertEquals(ScanDetailsActivity.class.getName(),
                main.getPackageManager().resolveActivity(typed, 0).activityInfo.name);
    }

    @Test
    public void rowMenuDeletesAndShowsTheKey() throws Exception {
        File image = file("r.jpg", "image");
        File encrypted = file("r.crysc", "encrypted");
        // The paths point at real files, so the deletion can be checked on disk; the key is
        // "secret".
        store(new Document("Receipt", "Receipt", "", image.getPath(), encrypted.getPath(), "secret", 1, 0));
        MainActivity main = startMain(1);

        pickFromMenu(rows(main).get(0), R.id.menu_document_show_key);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("secret"));
        screen.recreate(); // a turned phone keeps the dialog
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("secret"));

        // After recreation, the list reloads, so the test waits for the row again.
        waitUntil(() -> rows(screen.get()).size() == 1);
        pickFromMenu(rows(screen.get()).get(0), R.id.menu_document_delete);
        // Delete must clear the row, the table entry, and both the image and the encrypted file.
        waitUntil(() -> rows(screen.get()).isEmpty());
        assertEquals(List.of(), storedDocuments());
        assertFalse(image.exists() || encrypted.exists());
    }

    @Test
    public void rowMenuSharesAFileAndNotAFolder() throws Exception {
        // Storage permission is granted up front, so sharing proceeds without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File encrypted = file("r.crysc", "encrypted");
        store(new Document("Receipt", "Receipt", "", "/r.jpg", encrypted.getPath(), "key", 1, 0),
                new Document(null, "Taxes", "", null, null, null, 2, 0));
        MainActivity main = startMain(2);

        pickFromMenu(rows(main).get(0), R.id.menu_document_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream comes from the app's FileProvider authority, and reading it yields the
        // encrypted file's bytes.
        assertEquals("info.easyapps.cryptoscan.fileprovider", stream.getAuthority());
        try (InputStream shared = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals("encrypted".getBytes(), shared.readAllBytes());
        }

        pickFromMenu(rows(main).get(1), R.id.menu_document_share);
        // Sharing a folder starts nothing and shows this message instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(main.getWindow().getDecorView()).contains("Folders cannot be shared"));
    }

    @Test
    public void fabStartsAScanInTheCurrentFolder() {
        onboarded();
        // The extras open folder 7, titled Taxes, without storing it.
        MainActivity folder = start(MainActivity.class, new Intent()
                .putExtra("current_directory_id", 7).putExtra("current_directory_title", "Taxes"));

        folder.findViewById(R.id.main_fab).performClick();
        // One second of clock time lets a delayed start after the fab click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent scan = shadowOf(folder).getNextStartedActivity();
        assertEquals("info.easyapps.cryptoscan.scanadd.ScanAddActivity", scan.getComponent().getClassName());
        // The scan is started with the current folder id passed as PARENT_ID.
        assertEquals(7, scan.getIntExtra("PARENT_ID", 0));
    }
}
