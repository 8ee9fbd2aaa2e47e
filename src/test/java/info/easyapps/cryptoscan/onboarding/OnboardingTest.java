package info.easyapps.cryptoscan.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import app.ids.ResourceIds;

import com.karumi.dexter.DexterActivity;

import info.easyapps.cryptoscan.AppTest;
import info.easyapps.cryptoscan.R;
import info.easyapps.cryptoscan.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class OnboardingTest extends AppTest {
    /** Taps the button and answers the system's permission dialog, refusing the camera if asked. */
    private void askPermissions(OnboardingActivity onboarding, boolean refuseCamera) {
        onboarding.findViewById(R.id.onboarding_start_button).performClick();
        Activity dexter = startNext();
        assertTrue(dexter instanceof DexterActivity);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int index = 0; index < results.length; index++) {
            String permission = request.requestedPermissions[index];
            if (refuseCamera && permission.equals(android.Manifest.permission.CAMERA)) {
                results[index] = PackageManager.PERMISSION_DENIED;
                shadowOf(app).denyPermissions(permission);
            } else {
                shadowOf(app).grantPermissions(permission);
            }
        }
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    @Test
    public void freshStartEndsOnOnboarding() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));

        assertTrue(main.isFinishing());
        assertTrue(startNext() instanceof OnboardingActivity);
    }

    @Test
    public void grantingThePermissionsEndsOnboarding() {
        OnboardingActivity onboarding = start(OnboardingActivity.class, null);

        askPermissions(onboarding, false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean("onboarding_shown", false) && prefs.getBoolean("first_run", false));
        assertTrue(onboarding.isFinishing());
        assertTrue(startNext() instanceof MainActivity);
        MainActivity next = start(MainActivity.class, null);
        assertFalse(next.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusingAPermissionKeepsOnboarding() {
        OnboardingActivity onboarding = start(OnboardingActivity.class, null);

        askPermissions(onboarding, true);

        assertTrue(texts(onboarding.getWindow().getDecorView())
                .contains("Scanning needs the camera and storage permissions"));
        assertFalse(onboarding.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
        askPermissions(onboarding, false);
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void rootViewIdIsTheOneTheAppPins() {
        assertEquals(ResourceIds.onboardingRootView, R.id.onboardingRootView);
    }
}
