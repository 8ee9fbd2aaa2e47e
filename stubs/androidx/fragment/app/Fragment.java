// Stand-in for androidx's Fragment under its shrunk member names: a framework Fragment whose
// lifecycle calls the shrunk hooks, and the shrunk names of the calls its subclasses make.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class Fragment extends android.app.Fragment {
    /** The view made by a(LayoutInflater, ViewGroup, Bundle). */
    public View H;
    /** The arguments. */
    public Bundle g_3;
    /** The manager this fragment is added to. */
    public a.m.a.k s;
    /** Set by a hook that ran to its end. */
    public boolean F;
    /** This fragment's view models by class, made by a.b.k.o. */
    public final Map<Class<?>, Object> viewModels = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g_3 = getArguments();
        s = new a.m.a.k(getFragmentManager());
        b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H = a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void a(Bundle savedInstanceState) {
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    public void a(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public Context k() {
        return getContext();
    }

    public Activity g() {
        return getActivity();
    }

    public boolean v() {
        return isAdded();
    }

    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public String a(int resId) {
        return getString(resId);
    }
}
