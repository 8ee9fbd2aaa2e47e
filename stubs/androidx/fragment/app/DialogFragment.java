// Stand-in for androidx's DialogFragment: a framework DialogFragment.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
