/*
 * RecyclerView row holder for one price line: a title, a PriceTextView for the amount and a text
 * for promotion details. PriceInfoViewHolder_ViewBinding fills these three fields from the row's
 * view.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.R;

import pl.com.ralmetra.centauros.basic.views.PriceTextView;

public class PriceInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text)
    TextView title;
    @BindView(pl.com.ralmetra.centauros.R.id.price_info_price)
    PriceTextView price;
    @BindView(pl.com.ralmetra.centauros.R.id.price_info_promotion_details)
    TextView promotionDetails;

    protected PriceInfoViewHolder() {
        super(null);
    }
}
