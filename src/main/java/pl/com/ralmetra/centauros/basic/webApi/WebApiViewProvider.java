/*
 * Lets callbacks reach the host screen: the snackbar anchor view, a Context for strings, the
 * activity, cache utilities and an error-dialog slot.
 */
package pl.com.ralmetra.centauros.basic.webApi;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import pl.com.ralmetra.centauros.basic.utils.CacheUtils;

public interface WebApiViewProvider {
    View snackBarBaseView();

    CacheUtils getCacheUtils();

    DialogFragment getErrorDialog();

    void setErrorDialog(DialogFragment errorDialog);

    Context getContext();

    AppCompatActivity getActivity();
}
