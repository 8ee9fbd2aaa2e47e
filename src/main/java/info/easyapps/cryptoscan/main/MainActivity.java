/*
 * Hosts a MainFragment whose arguments are the starting intent's extras, such as
 * current_directory_id. With no extras, the arguments are null and the list shows folder 0.
 */
package info.easyapps.cryptoscan.main;

import android.os.Bundle;

import app.main.MainFragment;
import app.ui.FragmentHostActivity;

/**
 * Shows one folder's MainFragment; the intent's extras name the folder.
 */
public class MainActivity extends FragmentHostActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainFragment fragment = new MainFragment();
		fragment.setArguments(getIntent().getExtras());
		showContent(savedInstanceState, fragment);
	}
}
