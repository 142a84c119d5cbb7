/*
 * Looks up three text views and a change button in a source view and stores the text views in
 * fields of a ChoiceShopView. Debounced clicks on the button go to its onClickChangeButton. The
 * constructor does all lookups at once and fails if any required id is missing. unbind reverses
 * this once, clearing the fields and detaching the listener.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class ChoiceShopView_ViewBinding implements Unbinder {
    private ChoiceShopView target;

    private View changeButtonView;

    public ChoiceShopView_ViewBinding(final ChoiceShopView target, View source) {
        this.target = target;

        View view;
        target.shopNotChosen = Utils.findRequiredViewAsType(source, R.id.shop_not_chosen, "field 'shopNotChosen'", TextView.class);
        target.ralmetraStreet = Utils.findRequiredViewAsType(source, R.id.ralmetra_street, "field 'ralmetraStreet'", TextView.class);
        target.ralmetraAddress = Utils.findRequiredViewAsType(source, R.id.ralmetra_address, "field 'ralmetraAddress'", TextView.class);
        // The button is kept only in changeButtonView, not on the target, so unbind can still
        // reach it to remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_change_shop, "method 'onClickChangeButton'");
        changeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChangeButton();
            }
        });
    }

    @Override
    public void unbind() {
        ChoiceShopView target = this.target;
        // unbind works once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopNotChosen = null;
        target.ralmetraStreet = null;
        target.ralmetraAddress = null;

        changeButtonView.setOnClickListener(null);
        changeButtonView = null;
    }
}
