/*
 * Hosts a new ScanDetailsFragment without arguments; unlike in MainActivity, nothing from the
 * intent is copied into fragment arguments.
 */
package info.easyapps.cryptoscan.scandetails;

import android.os.Bundle;

import app.scandetails.ScanDetailsFragment;
import app.ui.FragmentHostActivity;

/**
 * Shows the .crysc document at the intent's data uri.
 */
public class ScanDetailsActivity extends FragmentHostActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(savedInstanceState, new ScanDetailsFragment());
	}
}
