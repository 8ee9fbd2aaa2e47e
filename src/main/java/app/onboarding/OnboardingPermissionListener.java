/*
 * Handles the outcome of the onboarding permission request. When every requested permission is
 * granted, it stores the config through OnboardingActivity, records in the default shared
 * preferences that onboarding was shown, and replaces onboarding with MainActivity. If any
 * permission is refused, the user stays on the onboarding screen and sees a snackbar instead.
 */
package app.onboarding;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import info.easyapps.cryptoscan.R;
import info.easyapps.cryptoscan.main.MainActivity;
import info.easyapps.cryptoscan.onboarding.OnboardingActivity;

import java.util.List;

public class OnboardingPermissionListener implements MultiplePermissionsListener {
    public final OnboardingActivity activity;

    public OnboardingPermissionListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            OnboardingActivity.storeConfig(activity);

            // The "onboarding_shown" flag is written with apply(), so it is saved in the
            // background and the activity switch below does not wait for it.
            PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                    .putBoolean("onboarding_shown", true).apply();

            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
            // Finishing onboarding stops the back button from returning to it from MainActivity.
            activity.finish();
        } else {
            // The snackbar needs a view to attach to, so it is anchored on the onboarding root
            // view.
            Snackbar.make(
                    activity.findViewById(R.id.onboardingRootView),
                    activity.getString(R.string.onboarding_permissions_denied_message),
                    Snackbar.LENGTH_LONG
            )
                    .show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // No rationale is shown; the request just goes on, so the system permission prompt appears
        // again.
        permissionToken.continuePermissionRequest();
    }
}
