/*
 * Binds a list row holder. The constructor looks up the checkbox once, stores it both in the
 * holder's field and locally, and adds a checked-change listener that forwards to the holder.
 * unbind clears the field and removes the listener.
 */
package pl.com.ralmetra.centauros.shoppingList.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import pl.com.ralmetra.centauros.R;

public class ShoppingListAddProductAdapter$ShoppingListViewHolder_ViewBinding implements Unbinder {

    private ShoppingListAddProductAdapter$ShoppingListViewHolder target;
    private View checkBoxView;

    public ShoppingListAddProductAdapter$ShoppingListViewHolder_ViewBinding(ShoppingListAddProductAdapter$ShoppingListViewHolder holder, View source) {

        this.target = holder;

        View view;
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckBoxClick'");
        // castView checks that the found view is a CheckBox before assigning it, and fails with
        // the field name in the message otherwise.
        holder.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        checkBoxView = view;

        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // castParam converts the listener's first argument into the CheckBox that
                // onCheckBoxClick takes as parameter 0; the boolean state is not passed on.
                target.onCheckBoxClick(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onCheckBoxClick", 0, CheckBox.class));
                throw null;
            }
        });

    }

    @Override
    public void unbind() {

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The field is cleared before the listener is removed, and the stored view is needed
        // because the holder's reference is already gone at that point.
        target.checkBox = null;

        ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
        checkBoxView = null;

    }
}
