package info.easyapps.cryptoscan.scanadd;

import android.os.Bundle;

import app.scanadd.ScanAddFragment;
import app.ui.FragmentHostActivity;

import info.easyapps.cryptoscan.R;

public class ScanAddActivity extends FragmentHostActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment);
		if (savedInstanceState == null) {
			showFragment(new ScanAddFragment());
		}
	}
}
