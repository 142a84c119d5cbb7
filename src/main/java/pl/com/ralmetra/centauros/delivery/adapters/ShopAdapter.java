/*
 * Lists shops in a RecyclerView, one shop_item row per ShopInformationV5. Each row shows the city
 * as its name, the trimmed street and the formatted hours. Pressing a row's select button reports
 * the choice to the tracker and then to the ShopSelectListener. updateShops replaces the list with
 * a copy and setShops with the given list itself; both refresh every row.
 */
package pl.com.ralmetra.centauros.delivery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.s.g_2;

import java.util.List;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams;
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder> {
    LayoutInflater inflater;

    ShopInformationV5.Companion.List shops = new ShopInformationV5.Companion.List();
    private g_2 tracker;
    ShopSelectListener listener;

    public ShopAdapter(List<ShopInformationV5> shops, Context context, g_2 tracker){
        this.shops.addAll(shops);
        this.tracker = tracker;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public void onBindViewHolder(ShopViewHolder viewHolder, int i) {
        // A position past the end or a null entry leaves the row showing whatever it showed
        // before.
        if(i < shops.size()){
            ShopInformationV5 shop = shops.get(i);
            if(shop != null){
                viewHolder.bind(shop);
            }
        }
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.shop_item, viewGroup, false);
        return new ShopViewHolder(view);

    }

    public void setListener(ShopSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the shops into a fresh list, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void updateShops(List<ShopInformationV5> shops) {
        this.shops = new ShopInformationV5.Companion.List();
        this.shops.addAll(shops);

        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show up after the next
     * refresh.
     */
    public void setShops(ShopInformationV5.Companion.List newShops){
        this.shops = newShops;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so each holder reads the adapter's tracker and listener at click
     * time.
     */
    public class ShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopName)
        TextView shopName;

        @BindView(R.id.shopAdress)
        TextView shopAdress;

        @BindView(R.id.shopOpenHours)
        TextView shopOpenHours;

        private ShopInformationV5 shop;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ShopInformationV5 shop){
            this.shop = shop;
            // The address must be non-null. When the street is null, shopAdress is cleared.
            shopName.setText(shop.getAddress().getCity());

            if(shop.getAddress().getStreet() != null)
                shopAdress.setText(shop.getAddress().getStreet().trim());
            else
                shopAdress.setText("");

            shopOpenHours.setText(shop.getFormattedHours());

        }

        @OnClick(R.id.selectButton)
        void onClickSelectShop(){
            // Concatenating with "" turns the shop number into a string.
            tracker.k("checkout_select_store",AnalyticsParams.shopParams(shop.getShopNumber() + "", shop.getAddress().getCity()));
            // setListener must have been called before any click, and the row must have been bound
            // so that shop is set.
            listener.onShopSelected(shop);
        }
    }

    public interface ShopSelectListener{
        void onShopSelected(ShopInformationV5 shopInformationV5);
    }


}
