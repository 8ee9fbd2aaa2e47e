/*
 * Shows the onboarding layout. Its start button asks, through Dexter, for the camera and both
 * storage permissions in one request, and hands the outcome to OnboardingPermissionListener.
 * storeConfig writes first_run as true for the main screen to read later.
 */
package info.easyapps.cryptoscan.onboarding;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.onboarding.OnboardingPermissionListener;

import com.karumi.dexter.Dexter;

import info.easyapps.cryptoscan.R;

/**
 * Asks for the camera and storage permissions before the app is first used.
 */
public class OnboardingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onboarding);
		findViewById(R.id.onboarding_start_button).setOnClickListener(v -> Dexter.withContext(this)
				.withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE)
				.withListener(new OnboardingPermissionListener(this))
				.check());
	}

	/**
	 * Stores the settings of a first run: the main screen's prompt is still to be shown.
	 */
	public static void storeConfig(Activity activity) {
		// apply updates the in-memory preferences at once and writes to disk later, so readers in
		// this process see true immediately.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("first_run", true).apply();
	}
}
