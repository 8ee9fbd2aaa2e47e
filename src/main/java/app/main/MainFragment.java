/*
 * Shows the documents of one folder in a one-column list and handles the actions on them. onCreate
 * reads the folder id and title from the arguments and sends users who have not finished
 * onboarding to OnboardingActivity. Otherwise it binds the repository's list for that folder to
 * the adapter, and on the first run it shows a prompt pointing at the FAB. onCreateView wires up
 * the list, the header title and the FAB, which starts scanning into the current folder. The
 * toolbar opens an outside file or a NewFolderDialog, and FragmentWrapper passes item clicks,
 * delete, key display and share from the adapter back to this fragment.
 */
package app.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.base.BaseDao;
import app.data.dao.DocumentDaoImpl;
import app.data.entity.Document;
import app.data.repository.DocumentRepository;
import app.viewmodel.DocumentViewModel;
import app.dialog.NewFolderDialog;
import app.dialog.PasswordDialog;
import app.document.DocumentListAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import d.a.a.a.i;
import d.a.a.a.j;
import d.a.a.a.m;

import info.easyapps.cryptoscan.R;
import info.easyapps.cryptoscan.main.MainActivity;
import info.easyapps.cryptoscan.onboarding.OnboardingActivity;
import info.easyapps.cryptoscan.scanadd.ScanAddActivity;
import info.easyapps.cryptoscan.scandetails.ScanDetailsActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MainFragment extends Fragment implements MainView, NewFolderDialog.NewFolderListener {

    public MainPresenter presenter;
    /**
     * Stays 0 when no arguments are given; onCreateView treats any value <= 0 as the top folder.
     */
    public int folderId = 0;
    public String folderTitle;
    /**
     * Stays null when onCreate redirects to onboarding, so onFolderCreated checks it before use.
     */
    public DocumentViewModel folderViewModel;
    public DocumentListAdapter folderAdapter;

    //The callback interface between views and the parent fragment
    public final BaseDao adapterCallback = new FragmentWrapper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            folderId = getArguments().getInt("current_directory_id");
            folderTitle = getArguments().getString("current_directory_title");
        }
        // Built here, before onCreateView, so the list can be handed the adapter when the view is
        // inflated.
        folderAdapter = new DocumentListAdapter(adapterCallback);

        presenter = new MainPresenter(this);
        // The flag defaults to false, so on a fresh install this fragment starts onboarding,
        // finishes its activity, and never sets up the view model or the observer.
        if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("onboarding_shown", false)) {
            Intent intent = new Intent(getContext(), OnboardingActivity.class);
            startActivity(intent, null);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            DocumentViewModel viewModel = folderViewModel = ViewModelProviders.of(this).get(DocumentViewModel.class);
            DocumentRepository repository = viewModel.repository;
            // The folder query replaces the repository's list before anything observes it. The
            // cast means the repository's dao must be a DocumentDaoImpl.
            repository.documents = ((DocumentDaoImpl) repository.dao).getDocumentsByFolder(folderId);
            // Every new list updates the empty text and the adapter, and the first one after
            // onboarding also shows the one-time prompt.
            repository.documents.observe(this, items -> {
                boolean viewVisibility = items.isEmpty();
                TextView emptyTextView = getView().findViewById(R.id.main_empty_text);
                // INVISIBLE rather than GONE, so the empty text keeps its space in the layout.
                emptyTextView.setVisibility(viewVisibility ? View.VISIBLE : View.INVISIBLE);

                // update the cached copy of the items in the adapter
                a.r.d.e differ = folderAdapter.c_4;
                int generation = ++differ.g;
                List previousList = differ.e;
                // Lists are compared by reference, so getting the same list object again changes
                // nothing.
                if (items != previousList) {
                    List previousReadOnlyList = differ.f;
                    // With no earlier list, the new one is stored directly and differ.a.b is
                    // called for the whole range, from 0 to its size, with no background work.
                    if (previousList == null) {
                        differ.e = items;
                        differ.f = Collections.unmodifiableList(items);
                        differ.a.b(0, items.size());
                        differ.a(previousReadOnlyList, null);
                    } else {
                        // Once there is an earlier list, the old list, the new one and the counter
                        // are handed to the executor at differ.b.b instead of being stored here.
                        differ.b.b.execute(new a.r.d.d_2(differ, previousList, items, generation, null));
                    }
                }

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The flag defaults to true, so the prompt is tried once, on the first list after
                // onboarding.
                if (prefs.getBoolean("first_run", true)) {
                    // Build the tap target prompt for the FAB
                    i prompt = null;
                    d.a.a.a.p.c_2 options = new i.e(getActivity());
                    View target = options.c_4 = options.a.a.findViewById(R.id.main_fab);
                    options.d_4 = null;
                    options.b = target != null;
                    options.e = getString(R.string.main_tap_prompt_title);
                    options.f = getString(R.string.main_tap_prompt_text);
                    options.i = ContextCompat.getColor(getContext(), R.color.colorAccent);
                    // Title and text both come from string resources, so in practice the prompt is
                    // built only if the FAB view was found.
                    if (options.b && (options.e != null || options.f != null)) {
                        prompt = new i(options);
                        if (options.q == null) {
                            options.q = new AccelerateDecelerateInterpolator();
                        }
                        d.a.a.a.p.e.a_2 background = options.K;
                        int backgroundColour = options.i;
                        background.e.setColor(backgroundColour);
                        int backgroundAlpha = background.f = Color.alpha(backgroundColour);
                        background.e.setAlpha(backgroundAlpha);
                        d.a.a.a.p.b_2 focal = options.L;
                        int focalColour = options.j;
                        d.a.a.a.p.f.a_2 circleFocal = (d.a.a.a.p.f.a_2) focal;
                        circleFocal.c.setColor(focalColour);
                        int focalAlpha = circleFocal.h = Color.alpha(focalColour);
                        circleFocal.c.setAlpha(focalAlpha);
                        d.a.a.a.p.b_2 focalShape = options.L;
                        // A fixed value of 150 is written to the focal shape.
                        focalShape.b = 150;
                        focalShape.a = options.G;
                        if (focalShape instanceof d.a.a.a.p.f.a_2) {
                            ((d.a.a.a.p.f.a_2) focalShape).f = options.k;
                        }
                    }
                    if (prompt != null) {
                        int promptState = prompt.f;
                        // State 1 or 2 counts as already showing, and such a prompt is not added a
                        // second time.
                        boolean isShowing = promptState == 1 || promptState == 2;
                        if (!isShowing) {
                            // Show the prompt
                            ViewGroup parent = prompt.a.i.a.a();
                            // If a view with this id is already in the parent, prompt.a is called
                            // with the current state before the new view is added.
                            if (prompt.e() || parent.findViewById(m.material_target_prompt_view) != null) {
                                prompt.a(prompt.f);
                            }
                            parent.addView(prompt.a);
                            ViewTreeObserver observer = ((ViewGroup) prompt.a.getParent()).getViewTreeObserver();
                            if (observer.isAlive()) {
                                observer.addOnGlobalLayoutListener(prompt.i);
                            }
                            prompt.b(1);
                            prompt.h();
                            prompt.a(0.0F, 0.0F);
                            prompt.a();
                            (prompt.b = ValueAnimator.ofFloat(0.0F, 1.0F)).setInterpolator(prompt.a.i.q);
                            prompt.b.setDuration(225L);
                            i shownPrompt = prompt;
                            // prompt is assigned twice, so the lambda needs this single-assignment
                            // copy.
                            prompt.b.addUpdateListener(animation -> shownPrompt.d(animation));
                            prompt.b.addListener(new j(prompt));
                            prompt.b.start();
                        }
                    }

                    // The flag is cleared even if no prompt was built, for example when the FAB
                    // was not found, so the prompt is never tried again.
                    prefs.edit().putBoolean("first_run", false).apply();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View V = inflater.inflate(R.layout.fragment_main, container, false);

        RecyclerView recyclerView = V.findViewById(R.id.main_list);
        recyclerView.setAdapter(folderAdapter);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single column.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(glm);

        String title = folderTitle;
        // For example, with folderId 0 the header shows main_folder_name and ignores folderTitle.
        if (folderId <= 0) {
            title = getString(R.string.main_folder_name);
        }
        TextView titleTextView = V.findViewById(R.id.main_folder_title_header_text_view);
        titleTextView.setText(title);
        final FloatingActionButton fab = V.findViewById(R.id.main_fab);
        fab.setOnClickListener(v -> {
            // Two 100 ms steps: the FAB turns 180 degrees while growing to 1.1, then turns another
            // 180 while shrinking back to 1, ending a full turn round. The activity starts as soon
            // as the second step begins.
            fab.animate().rotationBy(180).setDuration(100).scaleX(1.1f).scaleY(1.1f)
                    .withEndAction(() -> {
                        fab.animate().rotationBy(180).setDuration(100).scaleX(1f).scaleY(1f).start();
                        // presenter.view is this fragment, since onCreate built the presenter with
                        // this, so the cast holds.
                        MainFragment fragment = (MainFragment) presenter.view;
                        Intent intent = new Intent(fragment.getContext(), ScanAddActivity.class);
                        // Scans added from here go into the folder on show.
                        intent.putExtra("PARENT_ID", fragment.folderId);
                        fragment.startActivity(intent, null);
                    }).start();
        });
        return V;
    }

    @Override
    public void onFolderCreated(DialogFragment dialog, int parentId, String title, String description) {

        // If the view, either string or the view model is missing, the call is dropped without a
        // message.
        if (getView() != null && title != null && description != null && folderViewModel != null) {

            // An empty title is rejected.
            if (!title.isEmpty()) {
                Document newDocument = new Document(null, title, description, null, null, null, 2, folderId);
                folderViewModel.insert(newDocument);
            } else {
                Snackbar.make(getView(), getString(R.string.dialog_new_folder_empty_name),
                        Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_document_open) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            Intent chooserIntent = Intent.createChooser(intent, "Select file via");
            // Code 2 is the one onActivityResult checks.
            startActivityForResult(chooserIntent, 2);
            return true;
        } else if (item.getItemId() == R.id.menu_new_folder) {
            // The dialog keeps the current folder id in its arguments and returns it to
            // onFolderCreated.
            final NewFolderDialog dialog = new NewFolderDialog(folderId);
            // MainFragment implements NewFolderListener, which NewFolderDialog requires of its target.
            dialog.setTargetFragment(this, 1);
            dialog.show(getFragmentManager(), "new_folder_dialog");
            return true;
        }

        // Returning false leaves other menu items to other handlers.
        return false;
    }

    /**
     * Callback for inflating the Toolbar menu
     *
     * @param menu     The Toolbar menu to be inflated
     * @param inflater A MenuInflater instance
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        //Clear all existing menu items
        menu.clear();
        // Clearing the menu first means earlier items are replaced rather than shown twice.
        inflater.inflate(R.menu.main_toolbar_menu, menu);
    }


    /**
     * Serves as the adapter's callback through adapterCallback. FolderPermissionListener also
     * reaches the fragment through it.
     */
    public static class FragmentWrapper implements BaseDao {
        public final MainFragment fragment;

        public FragmentWrapper(MainFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * A folder opens its own list; a file opens decrypted, its title moving over as a shared
         * element.
         */
        public void onItemClicked(Document document, TextView titleView) {
            // The extra keys match the argument keys read in onCreate, so the new screen lists the
            // clicked folder.
            if (document.documentType == 2) {
                Intent intent = new Intent(fragment.getContext(), MainActivity.class)
                        .putExtra("current_directory_id", document.documentId)
                        .putExtra("current_directory_title", document.documentTitle);
                fragment.startActivity(intent, null);
            } else {
                // The file Uri is built from privatePath, and the document's key goes along as the
                // passphrase.
                Intent intent = new Intent(fragment.getContext(), ScanDetailsActivity.class)
                        .setData(Uri.fromFile(new File(document.privatePath)))
                        .putExtra("passphrase", document.documentKey)
                        .putExtra("private_path", document.privatePath);
                // The transition pairs titleView with the view named document_title in the started
                // activity.
                fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(),
                        titleView, "document_title").toBundle());
            }
        }

        public void onDocumentDeleteClick(Document document) {
            // Uses folderViewModel, which is only set when onboarding has already been shown.
            new DocumentRepository.DeleteDocumentTask(fragment.folderViewModel.repository.dao).execute(document);
        }

        public void onDocumentShowKeyClick(Document document) {
            // The document's key is shown in a read-only dialog.
            new PasswordDialog(document.documentKey).show(fragment.getFragmentManager(), "password_dialog");
        }

        public void onDocumentShareClick(Document document) {
            // The share action only goes on once WRITE_EXTERNAL_STORAGE is granted;
            // FolderPermissionListener handles each outcome.
            Dexter.withContext(fragment.getContext())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new FolderPermissionListener(this, document))
                    .check();
        }
    }
}
