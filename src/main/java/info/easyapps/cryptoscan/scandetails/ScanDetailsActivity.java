package info.easyapps.cryptoscan.scandetails;

import android.os.Bundle;

import app.scandetails.ScanDetailsFragment;
import app.ui.FragmentHostActivity;

import info.easyapps.cryptoscan.R;

/**
 * Shows the .crysc document at the intent's data uri.
 */
public class ScanDetailsActivity extends FragmentHostActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment);
		if (savedInstanceState == null) {
			showFragment(new ScanDetailsFragment());
		}
	}
}
