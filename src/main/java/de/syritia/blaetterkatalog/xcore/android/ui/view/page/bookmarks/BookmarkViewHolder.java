/*
 * Shows one bookmark as a list row with a page label, an editable comment and a thumbnail. It
 * reports row taps, delete taps and comment edits to an InteractionListener. The constructor wires
 * the click handlers and the comment watcher once per view. bind then swaps in whichever bookmark
 * the recycled row currently shows, and the watcher writes edited text back into that bound
 * bookmark. Until bind has run, typing is only normalised and reaches no bookmark.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;

class BookmarkViewHolder extends RecyclerView.ViewHolder {

    private TextView label;
    private EditText textInput;
    private ImageView thumbnail;
    /**
     * Translated page prefix with a trailing space, built once in the constructor and put in front
     * of every label in bind.
     */
    private String pageNamePrefix;
    private Picasso picasso;
    /**
     * Bookmark last passed to bind; it stays null until then, and while null the comment watcher
     * skips the write-back and the listener call.
     */
    private Bookmark bookmark;

    public BookmarkViewHolder(final View itemView, Picasso picasso, final InteractionListener listener, final XCoreTranslator translator) {
        super(itemView);

        this.picasso = picasso;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(BookmarkViewHolder.this);
                }
            }
        });

        itemView.findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(BookmarkViewHolder.this);
                }
            }
        });

        label = itemView.findViewById(R.id.page_label);
        thumbnail = itemView.findViewById(R.id.page_thumbnail);
        TextView commentLabel = itemView.findViewById(R.id.page_comment_label);
        commentLabel.setText(translator.translate("bookmark_panel_cell_comment_prefix"));
        // The added space separates prefix and label, so a prefix "Page" and a label "12" render
        // as "Page 12".
        pageNamePrefix = translator.translate("bookmark_panel_cell_page_prefix") + " ";

        textInput = itemView.findViewById(R.id.page_comment_input);
        textInput.setHint(translator.translate("bookmark_panel_cell_comment_placeholder"));

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Walks backwards and replaces each newline with a space, so the comment stays on
                // one line; pasted "a\nb" becomes "a b". Each replace re-enters this watcher, and
                // that nested pass finds no newline left.
                for (int i = s.length(); i > 0; i--) {
                    if (s.subSequence(i - 1, i).toString().equals("\n")) {
                        s.replace(i - 1, i, " ");
                    }
                }

                if (bookmark != null) {
                    // Compares trimmed text, so adding or removing only outer spaces neither
                    // stores nor reports a change. When the stored comment already equals its
                    // trimmed form, the setText in bind causes no report either.
                    if (!bookmark.comment.equals(textInput.getText().toString().trim())) {

                        bookmark.comment = textInput.getText().toString().trim();
                        if (listener != null) {
                            listener.onCommentChanged(BookmarkViewHolder.this);
                        }
                    }
                }
            }
        });
    }

    public void bind(Bookmark bookmark, boolean isHighlighted) {
        this.bookmark = bookmark;

        if (isHighlighted) {
            // Highlighted rows show the whole prefix-plus-label text in bold through an HTML b
            // tag.
            label.setText(Html.fromHtml("<b>" + pageNamePrefix + bookmark.label + "</b>"));
        } else {
            label.setText(pageNamePrefix + bookmark.label);
        }

        textInput.setText(bookmark.comment);
        Log.debug("Clear Focus", "Focus clear on bind");
        // Clears focus after the text is replaced, so a reused row does not come up with its input
        // focused.
        textInput.clearFocus();
        // The thumbnail location is resolved through FileLoaderFactory and loaded by Picasso,
        // which shows the placeholder drawable until loading completes.
        picasso.load(FileLoaderFactory.getFileUri(bookmark.thumbnailUri)).placeholder(getPlaceholderDrawable()).into(thumbnail);
    }

    private Drawable getPlaceholderDrawable() {
        return AppCompatResources.getDrawable(itemView.getContext(), R.drawable.item_placeholder);
    }

    /**
     * Callbacks receive the holder itself, so the receiver reads the adapter position and the data
     * it needs from it.
     */
    interface InteractionListener {
        void onSelect(RecyclerView.ViewHolder holder);

        void onDelete(RecyclerView.ViewHolder holder);

        void onCommentChanged(RecyclerView.ViewHolder holder);
    }
}
