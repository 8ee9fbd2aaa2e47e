package info.easyapps.cryptoscan.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.data.entity.Document;
import app.scan.tasks.DocumentCipher;
import app.scanadd.ScanAddFragment;
import app.scanadd.ScanAddPresenterImpl;

import info.easyapps.cryptoscan.AppTest;
import info.easyapps.cryptoscan.R;
import info.easyapps.cryptoscan.data.AppDatabase;
import info.easyapps.cryptoscan.main.MainActivity;
import info.easyapps.cryptoscan.scanadd.ScanAddActivity;
import info.easyapps.cryptoscan.scandetails.ScanDetailsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static CharSequence error(Activity activity, int field) {
        return ((EditText) activity.findViewById(field)).getError();
    }

    private void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Fills the form, taps the scan chip and returns the camera's intent. */
    private ShadowActivity.IntentForResult scan(ScanAddActivity scanAdd, String title, String key) {
        type(scanAdd, R.id.scan_add_document_title, title);
        type(scanAdd, R.id.scan_add_document_description, "March");
        type(scanAdd, R.id.scan_add_document_key, key);
        scanAdd.findViewById(R.id.scan_add_scan_chip).performClick();
        shadowOf(app).getNextStartedActivity();
        return shadowOf(scanAdd).getNextStartedActivityForResult();
    }

    private static void writeJpeg(OutputStream out) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private static boolean showsThePicture(Activity details) {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) details.findViewById(R.id.scandetails_documentimage)).getDrawable();
        return shown != null && shown.getBitmap().getWidth() == 40 && shown.getBitmap().getHeight() == 30;
    }

    /** A scan as the app encrypts one. */
    private File encryptedScan() throws Exception {
        File jpeg = new File(app.getFilesDir(), "documents/Receipt.jpg");
        jpeg.getParentFile().mkdirs();
        writeJpeg(new java.io.FileOutputStream(jpeg));
        Document document = new Document("Receipt", "Receipt", "March", jpeg.getPath(), null, "secret", 1, 0);
        return new File(new DocumentCipher().cryptFile(true, new FileInputStream(jpeg),
                app.getFilesDir() + "/encrypted/Receipt.crysc", document).privatePath);
    }

    @Test
    public void scanChipChecksTheFieldsThenStartsTheCamera() {
        installCamera();
        ScanAddActivity scanAdd = start(ScanAddActivity.class, new Intent().putExtra("PARENT_ID", 3));

        assertNull(scan(scanAdd, "", ""));
        assertEquals("Enter a title", error(scanAdd, R.id.scan_add_document_title));
        assertEquals("Enter a passphrase", error(scanAdd, R.id.scan_add_document_key));
        assertNull(scan(scanAdd, "Receipt", ""));
        assertNull(error(scanAdd, R.id.scan_add_document_title));
        assertEquals("Enter a passphrase", error(scanAdd, R.id.scan_add_document_key));

        ShadowActivity.IntentForResult camera = scan(scanAdd, "Receipt", "secret");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("info.easyapps.cryptoscan.fileprovider", output.getAuthority());
        assertTrue(output.getPath().matches("/files/documents/Receipt\\d+\\.jpg"));
        assertTrue(new File(app.getFilesDir(), output.getPath().substring(7)).exists());
    }

    @Test
    public void cameraResultStoresTheEncryptedScan() throws Exception {
        installCamera();
        onboarded();
        MainActivity main = start(MainActivity.class, new Intent().putExtra("current_directory_id", 3));
        ScanAddActivity scanAdd = start(ScanAddActivity.class, new Intent().putExtra("PARENT_ID", 3));

        ShadowActivity.IntentForResult camera = scan(scanAdd, "Receipt", "secret");
        shadowOf(scanAdd).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        ScanAddFragment fragment = (ScanAddFragment) scanAdd.getFragmentManager().getFragments().get(0);
        assertNull(((ScanAddPresenterImpl) fragment.presenter).fileHelper.imageFile);

        File blocked = new File(app.getFilesDir(), "encrypted");
        blocked.createNewFile(); // no folder for the encrypted scan: the save fails and says so
        camera = scan(scanAdd, "Receipt", "secret");
        writeJpeg(app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(scanAdd).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitUntil(() -> texts(scanAdd.getWindow().getDecorView()).contains("The scan could not be saved"));
        assertFalse(scanAdd.isFinishing());
        assertEquals(View.INVISIBLE, scanAdd.findViewById(R.id.scan_add_progress).getVisibility());
        blocked.delete();

        camera = scan(scanAdd, "Receipt", "secret");
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(app.getContentResolver().openOutputStream(output));
        shadowOf(scanAdd).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, scanAdd.findViewById(R.id.scan_add_progress).getVisibility());
        waitUntil(scanAdd::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(scanAdd).getResultCode());
        File encrypted = new File(app.getFilesDir(), output.getPath().substring(7)
                .replace("documents/", "encrypted/").replace(".jpg", ".crysc"));
        try (Cursor row = AppDatabase.getInstance(app).getReadableDatabase().rawQuery("SELECT document_title,"
                + " document_type, document_folder_id, document_key, document_private_path FROM documents", null)) {
            assertTrue(row.moveToNext());
            assertEquals("Receipt 1 3 secret " + encrypted.getPath(), row.getString(0) + " " + row.getInt(1)
                    + " " + row.getInt(2) + " " + row.getString(3) + " " + row.getString(4));
            assertFalse(row.moveToNext());
        }
        Document read = new Document(null, null, null, null, null, "secret", 1, 0);
        new DocumentCipher().cryptFile(false, new FileInputStream(encrypted), app.getFilesDir() + "/check.jpg", read);
        assertEquals("Receipt March", read.documentTitle + " " + read.documentDescription);
        waitUntil(() -> rows(main).size() == 1);
        assertEquals("Receipt", texts(rows(main).get(0)).get(0));
    }

    @Test
    public void tappingAScanShowsItDecrypted() throws Exception {
        File encrypted = encryptedScan();
        store(new Document("Receipt", "Receipt", "March", "/r.jpg", encrypted.getPath(), "secret", 1, 0));
        onboarded();
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> rows(main).size() == 1);

        rows(main).get(0).performClick();
        Activity details = startNext();
        waitUntil(() -> showsThePicture(details));

        assertEquals("Receipt", texts(details.findViewById(R.id.scandetails_document_title)).get(0));
        assertEquals("document_title", details.findViewById(R.id.scandetails_document_animated_title).getTransitionName());
        shadowOf(details).clickMenuItem(R.id.menu_scandetails_info);
        assertEquals(View.VISIBLE, details.findViewById(R.id.scandetails_info).getVisibility());
        assertEquals(java.util.List.of("Receipt", "March"), texts(details.findViewById(R.id.scandetails_info)));
        shadowOf(details).clickMenuItem(R.id.menu_scandetails_info);
        assertEquals(View.INVISIBLE, details.findViewById(R.id.scandetails_info).getVisibility());

        assertTrue(shadowOf(details).getOptionsMenu().findItem(R.id.menu_scandetails_share).isVisible());
        shadowOf(details).clickMenuItem(R.id.menu_scandetails_share);
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("/files/encrypted/Receipt.crysc", stream.getPath());

        Activity opened = start(ScanDetailsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(encrypted))
                .putExtra("passphrase", "secret"));
        waitUntil(() -> showsThePicture(opened));
        assertFalse(shadowOf(opened).getOptionsMenu().findItem(R.id.menu_scandetails_share).isVisible());
    }

    @Test
    public void openedScanAsksForThePassphrase() throws Exception {
        Uri file = Uri.fromFile(encryptedScan());
        Activity details = start(ScanDetailsActivity.class, new Intent(Intent.ACTION_VIEW, file));
        assertFalse(shadowOf(details).getOptionsMenu().findItem(R.id.menu_scandetails_share).isVisible());

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.dialog_password_ask_passphrase)).setText("wrong");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != ask);
        assertTrue(texts(details.getWindow().getDecorView()).contains("The document could not be decrypted"));

        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.dialog_password_ask_passphrase)).setText("secret");
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> showsThePicture(details));

        Activity cancelled = start(ScanDetailsActivity.class, new Intent(Intent.ACTION_VIEW, file));
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(again, cancel);
        cancel.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(cancelled.isFinishing());
    }
}
