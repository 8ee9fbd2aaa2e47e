package info.easyapps.cryptoscan.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import info.easyapps.cryptoscan.AppTest;
import info.easyapps.cryptoscan.main.MainActivity;

import org.junit.Test;

public class OnboardingTest extends AppTest {
    @Test
    public void freshStartEndsOnOnboarding() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));

        assertTrue(main.isFinishing());
        assertTrue(startNext() instanceof OnboardingActivity);
    }
}
