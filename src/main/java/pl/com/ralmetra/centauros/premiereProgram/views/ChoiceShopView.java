/*
 * Shows one shop choice: either a placeholder when no shop is set, or the shop's street line and
 * postcode-plus-city line. Taps on the shop container go to a single registered ChoiceListener.
 * The constructor inflates the layout, binds it and calls setInformation with null, so the
 * placeholder shows until a caller passes shop data.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import databinding.ChoiceShopBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.delivery.model.ShopInformation;

public class ChoiceShopView extends LinearLayout {

    ChoiceShopBinding binding;
    private ChoiceListener listener;

    public ChoiceShopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context, null);
    }

    private void setup(Context context, @Nullable ShopInformation shopInformation) {

        View.inflate(context, R.layout.choice_shop, this);

        binding = ChoiceShopBinding.bind(this);

        setInformation(shopInformation);
    }

    public interface ChoiceListener {
        void onChoiceSelected();
    }

    // Click listeners
    private void onShopClick(View view){
        notifyListener();
    }

    // Listeners
    public void notifyListener(){
        // With no listener registered, the tap is dropped silently.
        if(listener != null){
            listener.onChoiceSelected();
        }
    }

    public void setChoiceShopListener(ChoiceListener listener){
        this.listener = listener;
    }

    /**
     * On null, only the placeholder is shown again; the street and city texts keep whatever was
     * set before. Otherwise the city line joins postcode and city with a space, e.g. "12-345" and
     * "Springfield" give "12-345 Springfield".
     */
    public void setInformation(@Nullable ShopInformation shopInformation){
        if(shopInformation == null){
            binding.noShopView.setVisibility(View.VISIBLE);
        } else {
            binding.noShopView.setVisibility(View.GONE);
            binding.streetText.setText(shopInformation.getStreet());
            binding.cityText.setText(shopInformation.getPostCode() + " " + shopInformation.getCity());
        }
        binding.shopContainer.setOnClickListener(this::onShopClick);
    }
}
