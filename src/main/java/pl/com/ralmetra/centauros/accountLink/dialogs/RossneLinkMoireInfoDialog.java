/*
 * Builds an alert dialog with its title and message from resources, a close button that only
 * dismisses it, and a details button that opens a web address in another app; if starting that app
 * throws, a long toast appears and the exception is logged as a warning.
 */
package pl.com.ralmetra.centauros.accountLink.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.extensions.IntentExtensionKt;

import timber.log.Timber;

public class RossneLinkMoireInfoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.rossne_link_dialog_title);
        builder.setMessage(R.string.rossne_link_dialog_message);

        // A null listener keeps the default behaviour, which just closes the dialog.
        builder.setNegativeButton(R.string.close, null);
        builder.setPositiveButton(R.string.more_details, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = IntentExtensionKt.ActionView("http://www.drugstore.example/kids");
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), R.string.no_application_error, Toast.LENGTH_LONG).show();
                    Timber.w(ex);
                }
            }
        });

        return builder.create();
    }
}
