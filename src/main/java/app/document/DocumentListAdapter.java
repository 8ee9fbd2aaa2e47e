/*
 * Shows Document entries in a RecyclerView: each row is inflated from item_document and filled
 * with a title, a relative timestamp, a description and an icon that depends on the type. Each
 * holder keeps the Document it last bound, so a tap or a context-menu pick hands that document to
 * the listener. The listener is stored as a BaseDao but cast to FragmentWrapper for every
 * callback. List updates go through ListAdapter, which uses Document.DIFF_CALLBACK to decide which
 * rows changed.
 */
package app.document;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.base.BaseDao;
import app.data.entity.Document;
import app.main.MainFragment.FragmentWrapper;

import info.easyapps.cryptoscan.R;

/**
 * Only one view type is used, so every holder is a DocumentViewHolder and onBindViewHolder casts
 * to it without checking.
 */
public class DocumentListAdapter extends ListAdapter<Document, RecyclerView.ViewHolder> {

    /**
     * This is passed unchanged to every holder, and it must also implement FragmentWrapper,
     * because taps and menu picks cast it to that type.
     */
    public final BaseDao mListener;

    public DocumentListAdapter
            (
                    BaseDao listener
            ) {
        super(Document.DIFF_CALLBACK);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document, parent, false);
        return new DocumentViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder holder,
            final int position) {

        DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;

        Document document = getItem(position);

        // A null entry skips binding entirely, so the row keeps whatever the holder showed before.
        if (document != null) {

            // The document is stored before the views are filled, so a later tap or menu pick on
            // this recycled row refers to the document now shown.
            documentViewHolder.document = document;

            documentViewHolder.titleView.setText(document.documentTitle);
            // The stored timestamp is read as milliseconds since the epoch and shown relative to
            // now, for example "5 minutes ago".
            documentViewHolder.timestampView.setText(DateUtils
                    .getRelativeTimeSpanString(document.timestamp));
            documentViewHolder.descriptionView.setText(document.documentDescription);

            // Type 1 gets the image icon tinted with the accent colour, and type 2 gets the folder
            // icon tinted with the primary colour. Any other value leaves the icon and tint from
            // the previous binding.
            switch (document.documentType) {
                case 1: // file
                    documentViewHolder.iconView.setImageDrawable(documentViewHolder
                            .iconView.getContext()
                            .getDrawable(R.drawable.ic_image));
                    documentViewHolder.iconView.setColorFilter(ContextCompat.getColor
                                    (documentViewHolder.iconView.getContext(), R.color.colorAccent),
                            PorterDuff.Mode.SRC_ATOP);
                    break;


                case 2: // folder
                    documentViewHolder.iconView.setImageDrawable(documentViewHolder
                            .iconView
                            .getContext()
                            .getDrawable(R.drawable.ic_folder));
                    documentViewHolder.iconView.setColorFilter(ContextCompat
                                    .getColor(documentViewHolder
                                            .iconView
                                            .getContext(), R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP);
                    break;
            }
        }
    }

    public static class DocumentViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnCreateContextMenuListener {

        public final BaseDao listener;
        public final TextView titleView;
        public final TextView timestampView;
        public final TextView descriptionView;
        public final ImageView iconView;

        public Document document;

        @Override
        public void onClick
                (
                        final View view) {

            // Every tapped title gets the same transition name, set just before the view is passed
            // to onItemClicked along with the document.
            titleView.setTransitionName("document_title");

            ((FragmentWrapper) listener).onItemClicked(document, titleView);
        }

        /**
         * The row's context must be an Activity, since the menu inflater is reached through that
         * cast.
         */
        @Override
        public void onCreateContextMenu
                (
                        final ContextMenu menu,
                        final View view,
                        final ContextMenu.ContextMenuInfo info
                ) {

            ((Activity) view.getContext())
                    .getMenuInflater()
                    .inflate(R.menu.menu_document_action, menu);

            // One handler serves every item. Ids other than delete, show key and share fall
            // through, and they are still reported as handled by returning true.
            MenuItem.OnMenuItemClickListener menuItemClickListener = item -> {

                if (item.getItemId() == R.id.menu_document_delete) {

                    ((FragmentWrapper) listener).onDocumentDeleteClick(document);
                } else if (item.getItemId() == R.id.menu_document_show_key) {
                    ((FragmentWrapper) listener).onDocumentShowKeyClick(document);
                } else if (item.getItemId() == R.id.menu_document_share) {
                    ((FragmentWrapper) listener).onDocumentShareClick(document);
                }
                return true;
            };

            // The handler is attached to each inflated item, so a pick is consumed here before it
            // reaches the activity's onContextItemSelected.
            for (int index = 0; index < menu.size(); index++) {
                menu.getItem(index).setOnMenuItemClickListener(
                        menuItemClickListener);
            }
        }

        public DocumentViewHolder
                (
                        View itemView,
                        BaseDao listener
                ) {

            super(itemView);

            this.listener = listener;

            // Registering the holder on itemView makes a tap anywhere on the row call onClick, and
            // a long press build the context menu.
            itemView.setOnCreateContextMenuListener(this);
            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.item_document_title);
            timestampView = itemView.findViewById(R.id.item_document_timestamp);
            descriptionView = itemView.findViewById(R.id.item_document_description);
            iconView = itemView.findViewById(R.id.item_document_icon);
        }
    }
}
