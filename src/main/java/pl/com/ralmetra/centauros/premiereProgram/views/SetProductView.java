/*
 * Product card inside a set. It shows name, brand, caption, unit and a large image, and forwards
 * add-review, edit-review, share and image-tap actions to a SetProductListener. Which review
 * controls appear depends on the reviewAllowed flag and on the product's review id and
 * editability. The share button depends on workplace sharing for the product plus an existing
 * review. The constructor stores product, flags and listener before inflating and binding, because
 * bind and setupActions read those fields.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import databinding.SetProductBinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.premiereProgram.model.SetProduct;

import pl.com.ralmetra.centauros.basic.utils.ImageUrls;

public class SetProductView extends LinearLayout {

    SetProductBinding binding;
    private Context context;
    private SetProduct product;
    private SetProductListener listener;

    private boolean reviewAllowed;
    private boolean shareAllowed;

    public interface SetProductListener {
        void onPrimaryAction();
        void onSecondaryAction();
        void onTertiaryAction();
        void onEvoAction(int productId);
    }

    public SetProductView(Context context, SetProduct product, boolean reviewAllowed, boolean shareAllowed, SetProductListener listener) {
        super(context);
        this.context = context;
        this.product = product;
        this.reviewAllowed = reviewAllowed;
        this.shareAllowed = shareAllowed;
        this.listener = listener;
        init(context);
        bind(product);
    }

    private void init(Context context){
        View.inflate(context, R.layout.set_product, this);
        binding = SetProductBinding.bind(this);
    }

    // Click listeners
    private void onPrimaryClick(View view){
        notifyPrimary();
    }
    private void onSecondaryClick(View view){
        notifySecondary();
    }
    private void onTertiaryClick(View view){
        notifyTertiary();
    }
    private void onEvoClick(View view){
        notifyEvo();
    }

    // Setup
    public void bind(SetProduct product){
        binding.nameText.setText(product.getName());
        binding.brandText.setText(product.getBrand());
        binding.captionText.setText(product.getCaption());
        binding.unitText.setText(product.getUnit());

        Picasso.get().load(ImageUrls.resolve(product.getLargePictureUrl())).into(binding.productImage);

        setupActions();

        // A review id above zero counts as an existing review; for example, an id of 0 hides the
        // share button even when the product can be shared.
        if (product.canShareToWorkplace() && product.getReviewId() > 0){
            binding.shareButton.setVisibility(VISIBLE);
        } else {
            binding.shareButton.setVisibility(GONE);
        }
    }

    // Listeners
    void notifyPrimary(){
        if(listener != null){
            listener.onPrimaryAction();
        }
    }
    void notifySecondary(){
        if(listener != null){
            listener.onSecondaryAction();
        }
    }
    /**
     * The image tap passes the evo id of the product stored by the constructor.
     */
    void notifyEvo(){
        if(listener != null){
            listener.onEvoAction(product.getEvoID());
        }
    }

    void notifyTertiary(){
        if(listener != null){
            listener.onTertiaryAction();
        }
    }
    /**
     * Reads the product stored by the constructor rather than the one passed to bind, and
     * registers all four click handlers each time it runs. Without reviewAllowed, every review
     * control is hidden. With a review id above zero, the reviewed label shows, and the edit
     * button shows only if the product is editable. Otherwise only the add button shows.
     */
    public void setupActions(){

        binding.addReviewButton.setOnClickListener(this::onPrimaryClick);
        binding.editReviewButton.setOnClickListener(this::onSecondaryClick);
        binding.shareButton.setOnClickListener(this::onTertiaryClick);
        binding.productImage.setOnClickListener(this::onEvoClick);

        if (!reviewAllowed){
            binding.editReviewButton.setVisibility(GONE);
            binding.addReviewButton.setVisibility(GONE);
            binding.reviewedLabel.setVisibility(GONE);
        } else {
            if (this.product.getReviewId() > 0){
                binding.reviewedLabel.setVisibility(VISIBLE);
                binding.addReviewButton.setVisibility(GONE);
                binding.editReviewButton.setVisibility(this.product.isEditable() ? VISIBLE : GONE);
            } else {
                binding.addReviewButton.setVisibility(VISIBLE);
                binding.editReviewButton.setVisibility(GONE);
                binding.reviewedLabel.setVisibility(GONE);
            }
        }
    }

}
