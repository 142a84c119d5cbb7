/*
 * Connects a SetProductView to child views of a source view with Butterknife. The constructor
 * looks up nine views by resource ID and stores each one in a field of the target. It also puts
 * click listeners on four of them, and each listener calls the matching onClick method of the
 * target. The binding keeps its own references to the target and to those four views, so unbind
 * can null the target's fields and remove the listeners. The layout must contain every ID with a
 * view of the right type, because each lookup is required.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import pl.com.ralmetra.centauros.R;

public class SetProductView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    private SetProductView target;

    /**
     * Kept apart from the target's fields so that unbind can still reach the clickable views and
     * remove their listeners.
     */
    private View productImageView;
    private View addOpinionView;
    private View editOpinionView;
    private View shareToWorkplaceView;

    public SetProductView_ViewBinding(final SetProductView target, View source) {
        this.target = target;

        View view;
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productBrand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'productBrand'", TextView.class);
        target.sliderProductCaption = Utils.findRequiredViewAsType(source, R.id.slider_product_caption, "field 'sliderProductCaption'", TextView.class);
        target.productUnit = Utils.findRequiredViewAsType(source, R.id.product_unit, "field 'productUnit'", TextView.class);
        // The view is looked up once, then cast into the field and reused for the listener; the
        // description names both the field and the method for the lookup's error message.
        view = Utils.findRequiredView(source, R.id.premiere_product_image, "field 'productImage' and method 'onClickProductImage'");
        target.productImage = Utils.castView(view, R.id.premiere_product_image, "field 'productImage'", ImageView.class);
        productImageView = view;
        // Butterknife's debouncing listener drops clicks that come in quick succession, so a fast
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProductImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_opinion, "field 'addOpinion' and method 'onClickAddOpinion'");
        target.addOpinion = Utils.castView(view, R.id.add_opinion, "field 'addOpinion'", Button.class);
        addOpinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddOpinion();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_opinion, "field 'editOpinion' and method 'onClickEditOpinion'");
        target.editOpinion = Utils.castView(view, R.id.edit_opinion, "field 'editOpinion'", Button.class);
        editOpinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEditOpinion();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_to_workplace, "field 'shareToWorkplace' and method 'onClickShareToWorkplace'");
        target.shareToWorkplace = Utils.castView(view, R.id.share_to_workplace, "field 'shareToWorkplace'", ImageView.class);
        shareToWorkplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareToWorkplace();
            }
        });
        // Bound without a listener, so unbind only nulls this field.
        target.opinionAddedImageView = Utils.findRequiredViewAsType(source, R.id.opinion_added_image_view, "field 'opinionAddedImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetProductView target = this.target;
        // A second unbind finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productName = null;
        target.productBrand = null;
        target.sliderProductCaption = null;
        target.productUnit = null;
        target.productImage = null;
        target.addOpinion = null;
        target.editOpinion = null;
        target.shareToWorkplace = null;
        target.opinionAddedImageView = null;

        // Removing the listeners drops the anonymous classes that capture the target.
        productImageView.setOnClickListener(null);
        productImageView = null;
        addOpinionView.setOnClickListener(null);
        addOpinionView = null;
        editOpinionView.setOnClickListener(null);
        editOpinionView = null;
        shareToWorkplaceView.setOnClickListener(null);
        shareToWorkplaceView = null;

    }
}
