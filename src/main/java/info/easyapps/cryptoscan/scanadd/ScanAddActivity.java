/*
 * Hosts a new ScanAddFragment with no arguments set, passing the saved state to showContent.
 */
package info.easyapps.cryptoscan.scanadd;

import android.os.Bundle;

import app.scanadd.ScanAddFragment;
import app.ui.FragmentHostActivity;

public class ScanAddActivity extends FragmentHostActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(savedInstanceState, new ScanAddFragment());
	}
}
