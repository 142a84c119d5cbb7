/*
 * Asks the user whether to attach a video or an image and reports the answer through
 * FileChoiceListener. The listener is set with setListener before the dialog is shown. With no
 * listener set, either button only closes the dialog.
 */
package pl.com.ralmetra.centauros.premiereProgram.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.com.ralmetra.centauros.R;

public class ChooseFileDialog extends DialogFragment {

    public interface FileChoiceListener {
        void onImageChosen();
        void onVideoChosen();
    }

    FileChoiceListener listener;

    public void setListener(FileChoiceListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage("Jaki plik chcesz dołączyć?");

        // The positive button means a video and the negative button means an image; both close the
        // dialog after the callback.
        builder.setPositiveButton("Film", (dialog, which) -> {
            if (listener != null) listener.onVideoChosen();
        });

        builder.setNegativeButton("Zdjęcie", (dialog, which) -> {
            if (listener != null) listener.onImageChosen();
        });

        return builder.create();
    }
}
