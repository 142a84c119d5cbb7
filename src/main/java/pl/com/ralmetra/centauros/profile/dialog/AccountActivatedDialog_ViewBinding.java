/*
 * Attaches a debounced click listener to the dialog's OK button that calls onClickOK on the
 * target; no field of the dialog is set. The binding keeps the button so unbind can remove the
 * listener, and calling unbind twice throws IllegalStateException.
 */
package pl.com.ralmetra.centauros.profile.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import pl.com.ralmetra.centauros.R;

public class AccountActivatedDialog_ViewBinding implements Unbinder {
    private AccountActivatedDialog target;

    private View okButtonView;

    public AccountActivatedDialog_ViewBinding(final AccountActivatedDialog target, View source) {
        this.target = target;

        View view;
        // Only the method is named, because no field receives the button.
        view = Utils.findRequiredView(source, R.id.OKBtn, "method 'onClickOK'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOK();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        okButtonView.setOnClickListener(null);
        okButtonView = null;

    }
}
