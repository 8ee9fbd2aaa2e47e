/*
 * Hosts fragments in the activity_fragment layout: showContent sets that layout and adds the given
 * fragment to its contentFrame through showFragment.
 */
package app.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import info.easyapps.cryptoscan.R;

public class FragmentHostActivity extends AppCompatActivity {
	public void showFragment(Fragment fragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.contentFrame, fragment, null);
		fragmentTransaction.commit();
	}

	/**
	 * Sets the layout holding contentFrame and, on a first start, shows the fragment in it.
	 */
	public void showContent(Bundle savedInstanceState, Fragment fragment) {
		setContentView(R.layout.activity_fragment);
		// On recreation the fragment manager restores the earlier fragment, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			showFragment(fragment);
		}
	}
}
