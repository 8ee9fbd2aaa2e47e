package app.ui;

import a.b.k.e;
import a.m.a.k;
import a.m.a.r;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import info.easyapps.cryptoscan.R;

public class FragmentHostActivity extends e {
	public void showFragment(Fragment fragment) {
		k fragmentManager = (k) f();
		// A new transaction object is built on every call, so none is reused.
		r fragmentTransaction = new a.m.a.a_2(fragmentManager);
		fragmentTransaction.a(R.id.contentFrame, fragment, null, 1);
		fragmentTransaction.a();
	}

	/**
	 * Sets the layout holding contentFrame and, on a first start, shows the fragment in it.
	 */
	public void showContent(Bundle savedInstanceState, Fragment fragment) {
		setContentView(R.layout.activity_fragment);
		if (savedInstanceState == null) {
			showFragment(fragment);
		}
	}
}
