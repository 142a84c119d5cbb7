/*
 * Connects a button view holder to its views. The constructor finds both buttons in the source
 * view and attaches click listeners that forward to the holder's handlers, and unbind detaches
 * them. unbind relies on the views found by the constructor and fails if target is null.
 */
package pl.com.ralmetra.centauros.shoppingList.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import pl.com.ralmetra.centauros.R;

public class ShoppingListAddProductAdapter$ShoppingListButtonViewHolder_ViewBinding implements Unbinder {
    private ShoppingListAddProductAdapter$ShoppingListButtonViewHolder target;

    private View newListButton, confirmButton;

    public ShoppingListAddProductAdapter$ShoppingListButtonViewHolder_ViewBinding(ShoppingListAddProductAdapter$ShoppingListButtonViewHolder holder, View source) {

        this.target = holder;

        // findRequiredView throws if the id is absent from source, and the given text names the
        // handler in its message.
        newListButton = Utils.findRequiredView(source, R.id.btn_new_list, "method 'onClickNewList'");
        // DebouncingOnClickListener filters out a rapid repeat click, so one tap does not run the
        // handler twice.
        newListButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewList();
                throw null;
            }
        });
        confirmButton =Utils.findRequiredView(source, R.id.btn_confirm,"method 'onClickConfirm'");
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickConfirm();
                throw null;
            }
        });

    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listeners drops the references that the views hold back to this binding and
        // to the holder.
        newListButton.setOnClickListener(null);
        newListButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton =null;
    }
}
