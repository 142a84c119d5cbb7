/*
 * Looks up a photo preview, a file name and a play button in a source view and stores them on a
 * FileInfoView. Debounced clicks on the delete button go to onClickDelete. unbind, allowed once,
 * nulls those fields and detaches the delete listener.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class FileInfoView_ViewBinding implements Unbinder {
    private FileInfoView target;

    private View deleteButtonView;

    public FileInfoView_ViewBinding(final FileInfoView target, View source) {
        this.target = target;

        View view;
        target.photoPreview = Utils.findRequiredViewAsType(source, R.id.photo_preview, "field 'photoPreview'", ImageView.class);
        target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
        // playButton is only stored as a field here, and no click handler is attached to it in
        // this binding.
        target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.delete_button, "method 'onClickDelete'");
        deleteButtonView = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // re-enables it, so a quick double tap calls onClickDelete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        FileInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoPreview = null;
        target.fileName = null;
        target.playButton = null;

        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
