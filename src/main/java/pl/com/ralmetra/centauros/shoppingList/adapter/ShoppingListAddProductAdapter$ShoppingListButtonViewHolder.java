/*
 * View holder whose annotated methods are called by the matching _ViewBinding class when
 * btn_new_list or btn_confirm is clicked.
 */
package pl.com.ralmetra.centauros.shoppingList.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import pl.com.ralmetra.centauros.R;

public class ShoppingListAddProductAdapter$ShoppingListButtonViewHolder  extends RecyclerView.b0{


    protected ShoppingListAddProductAdapter$ShoppingListButtonViewHolder() {
        super(null);
    }


    @OnClick(R.id.btn_new_list)
    void  onClickNewList() {
        throw null;
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirm(){
        throw null;
    }
}
