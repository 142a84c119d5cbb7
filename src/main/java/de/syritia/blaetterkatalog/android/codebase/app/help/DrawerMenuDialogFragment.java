/*
 * Dialog fragment base that applies the app's dialog style, makes the dialog cancelable by back
 * press or outside touch, sizes its window from dimension resources and titles it. The title comes
 * from getTitle, which subclasses override; an empty title falls back to the fragment's tag.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.app.Dialog;
import android.os.Bundle;

import dagger.android.support.DaggerAppCompatDialogFragment;

import de.syritia.blaetterkatalog.android.codebase.app.R;

public class DrawerMenuDialogFragment extends DaggerAppCompatDialogFragment
{

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    @Override
    public Dialog onCreateDialog (final Bundle savedInstanceState)
    {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCancelable(Boolean.TRUE);
        dialog.setCanceledOnTouchOutside(Boolean.TRUE);

        if (!getTitle().isEmpty())
        {
            dialog.setTitle(getTitle());
        }
        else
        {
            dialog.setTitle(getTag());
        }

        return dialog;
    }

    @Override
    public void onResume ()
    {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            // The checks matter because getDialog returns null when the fragment is shown without
            // a dialog, and the window may be absent as well.
            getDialog().getWindow().setLayout(
                    getContext().getResources().getDimensionPixelSize(R.dimen.dialog_width),
                    getContext().getResources().getDimensionPixelSize(R.dimen.dialog_height)
            );
        }

        if (getDialog() != null)
        {
            // Repeats the title choice of onCreateDialog on every resume, so a title that changes
            // afterwards, such as a localized one, is picked up.
            if (!getTitle().isEmpty())
            {
                getDialog().setTitle(getTitle());
            }
            else
            {
                getDialog().setTitle(getTag());
            }
        }
    }


    protected String getTitle ()
    {
        return "";
    }
}
