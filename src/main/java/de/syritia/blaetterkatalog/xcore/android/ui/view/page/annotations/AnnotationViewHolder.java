/*
 * Shows one annotation row in a RecyclerView list and turns taps into callbacks. The constructor
 * wires row, move and delete clicks to an InteractionListener and sets up the comment field, and
 * bind fills the type label, creation date, icon and comment from an AnnotationListItem. When the
 * Done action is used in the comment field, the holder updates the bound item's text, saves it
 * through AnnotationManager, posts an AnnotationCommentChangedEvent on the bus and hides the
 * keyboard.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationCommentChangedEvent;

public class AnnotationViewHolder extends RecyclerView.ViewHolder {

    private TextView tvType;
    private TextView tvDate;
    private EditText comment;
    private ImageView icon;

    private XCoreTranslator xCoreTranslator;

    /**
     * Item from the last bind call; the editor listener reads it, so bind must run before the
     * comment can be edited.
     */
    private AnnotationListItem annotation;

    /**
     * A null listener makes the row, move and delete clicks do nothing; the manager, catalog id
     * and bus are held by the editor listener for saving and posting.
     */
    AnnotationViewHolder(final View itemView, final InteractionListener listener, final XCoreTranslator translator, final AnnotationManager am, final String catalogId, final Bus b) {
        super(itemView);
        xCoreTranslator = translator;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(AnnotationViewHolder.this);
                }
            }
        });

        View moveButton = itemView.findViewById(R.id.annotation_move_button);
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMove(AnnotationViewHolder.this);
                }

            }
        });

        View deleteButton = itemView.findViewById(R.id.annotation_delete_button);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(AnnotationViewHolder.this);
                }

            }
        });

        tvType = (TextView)itemView.findViewById(R.id.annotation_type);
        tvDate = (TextView)itemView.findViewById(R.id.annotation_date);
        comment = (EditText)itemView.findViewById(R.id.annotation_comment);
        // Done is the only action the editor listener reacts to; the raw input type keeps plain
        // text with suggestions turned off.
        comment.setImeOptions(EditorInfo.IME_ACTION_DONE);
        comment.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The save runs before the post, so bus subscribers run after the file has been
                // rewritten, when the write succeeded.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String newComment = v.getText().toString();
                    annotation.setText(newComment);
                    // The catalogId given to the holder serves as the external document id that
                    // names the annotation file.
                    am.saveAnnotation(annotation, catalogId, annotation.getPageId());
                    b.post(new AnnotationCommentChangedEvent(annotation.getPageId(), annotation.getId(), newComment));
                    comment.clearFocus();
                    InputMethodManager inputMethodManager =(InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Returning false reports the action as not consumed, so the framework can still
                // apply its own default handling.
                return false;
            }
        });
        icon = (ImageView)itemView.findViewById(R.id.annotation_type_image);
    }

    public void bind (final AnnotationListItem annotation) {
        this.annotation = annotation;

        tvType.setText(getStringFromAnnotationType(annotation.getType()));
        tvDate.setText(annotation.getCreationDate());

        // Only notes show the editable comment; other types get an emptied, hidden field so a
        // recycled row shows no stale text.
        if (annotation.getType() == AnnotationListItem.ANNOTATION_TYPE_NOTE) {
            comment.setText(annotation.getText());
            comment.clearFocus();
            comment.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.balloon);
        }else {
            comment.setText("");
            comment.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.pencil);
        }
    }

    /**
     * Labels come from translator keys; any type other than note or drawing gets an empty label.
     */
    private String getStringFromAnnotationType (int annotationType) {
        switch (annotationType) {
            case AnnotationListItem.ANNOTATION_TYPE_NOTE:
                return xCoreTranslator.translate("annotation_cell_type_comment");
            case AnnotationListItem.ANNOTATION_TYPE_DRAWING:
                return xCoreTranslator.translate("annotation_cell_type_drawing");
            default:
                return "";
        }
    }

    /**
     * Each callback receives this holder and is called only when a listener was passed to the
     * constructor.
     */
    interface InteractionListener {
        void onSelect(RecyclerView.ViewHolder viewHolder);
        void onMove(RecyclerView.ViewHolder viewHolder);
        void onDelete(RecyclerView.ViewHolder viewHolder);
    }
}
