/*
 * Fills the three view fields of a PriceInfoViewHolder by looking up each id in the given row
 * view, checking the view's type, and clears them again in unbind.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.basic.views.PriceTextView;

public class PriceInfoViewHolder_ViewBinding implements Unbinder {
    private PriceInfoViewHolder target;

    public PriceInfoViewHolder_ViewBinding(PriceInfoViewHolder priceInfoViewHolder, View view) {
        this.target = priceInfoViewHolder;
        // findRequiredViewAsType fails when the id is absent or the view has another class, and
        // the quoted field name goes into that error message.
        priceInfoViewHolder.title = Utils.findRequiredViewAsType(view, R.id.text, "field 'title'", TextView.class);
        priceInfoViewHolder.price = Utils.findRequiredViewAsType(view, 2131363357, "field 'price'", PriceTextView.class);
        priceInfoViewHolder.promotionDetails = Utils.findRequiredViewAsType(view, 2131364110, "field 'promotionDetails'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Only one unbind is allowed per binding: the target and its fields are nulled together,
        // so a second call finds target null and throws.
        PriceInfoViewHolder priceInfoViewHolder = this.target;
        if (priceInfoViewHolder != null) {
            this.target = null;
            priceInfoViewHolder.title = null;
            priceInfoViewHolder.price = null;
            priceInfoViewHolder.promotionDetails = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
