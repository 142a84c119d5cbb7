/*
 * Holder for one shopping list row with a checkbox; its binding fills checkBox and calls
 * onCheckBoxClick with that checkbox whenever its checked state changes.
 */
package pl.com.ralmetra.centauros.shoppingList.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import pl.com.ralmetra.centauros.R;

public class ShoppingListAddProductAdapter$ShoppingListViewHolder extends RecyclerView.b0{

    @BindView(R.id.checkbox)
    CheckBox checkBox;


    protected ShoppingListAddProductAdapter$ShoppingListViewHolder() {
        super(null);
    }

    @OnCheckedChanged(R.id.checkbox)
    void onCheckBoxClick(CheckBox checkBox){
        throw null;
    }

}
