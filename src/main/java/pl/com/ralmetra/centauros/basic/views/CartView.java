/*
 * Shows cart controls for one product: add, remove, bin and a quantity counter, whose visibility
 * follows the quantity reported by a CartViewAdapter. refresh rebuilds and binds the children,
 * then lets the adapter redraw. Clicks pass the adapter's current item back to it, and the click
 * handlers read the adapter without a null check.
 */
package pl.com.ralmetra.centauros.basic.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.product.model.Product;

public class CartView extends LinearLayout {
    /**
     * Only the value 0 makes refresh inflate the layout from getLayoutId.
     */
    int inflateMode;
    private int gravity;

    @BindView(R.id.addButton)
    View addButton;
    @BindView(R.id.stockCount)
    TextView stockCount;
    @BindView(R.id.removeButton)
    View removeButton;
    @BindView(R.id.cartBin)
    View cartBin;
    @BindView(R.id.cartAdd)
    View cartAdd;
    @BindView(R.id.progress)
    View progress;
    CartViewAdapter<Product> cartViewAdapter;

    protected CartView() {
        super(null);
    }

    public void refresh() {
        setOrientation(HORIZONTAL);
        setGravity(gravity);
        // Existing children are cleared first so that repeated refresh calls do not stack copies
        // of the layout.
        removeAllViews();
        if (inflateMode == 0) {
            inflate(getContext(), getLayoutId(), this);
        }
        ButterKnife.bind(this);
        // Without an adapter the view is only laid out. With one, the adapter gets onViewBound and
        // then onViewReady before the counter is drawn.
        if (cartViewAdapter != null) {
            cartViewAdapter.onViewBound();
            cartViewAdapter.onViewReady();
            updateCartState();
        }
    }

    @OnClick({R.id.addButton, R.id.cartAdd})
    public void onAddButtonClick() {
        cartViewAdapter.onAddClick(cartViewAdapter.getItem());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cartViewAdapter != null) {
            cartViewAdapter.onViewDetached();
        }
        super.onDetachedFromWindow();
    }

    @OnClick({R.id.removeButton, R.id.cartBin})
    public void onRemoveButtonCLick() {
        cartViewAdapter.onRemoveClick(cartViewAdapter.getItem());
    }

    @OnLongClick(R.id.removeButton)
    public boolean onRemoveButtonLongClick() {
        cartViewAdapter.onRemoveLongClick(cartViewAdapter.getItem());
        // Returning true consumes the long press, so a normal click is not also delivered.
        return true;
    }

    /**
     * With inCart false, a quantity of 0 or below shows addButton and a positive quantity swaps it
     * for cartAdd. With inCart true, addButton is hidden but keeps its space.
     */
    private void setAddProductIcon(boolean inCart) {
        int amount = cartViewAdapter.getQuantity();
        if (inCart) {
            addButton.setVisibility(INVISIBLE);
            cartAdd.setVisibility(GONE);
        } else {
            if (amount <= 0) {
                addButton.setVisibility(VISIBLE);
                cartAdd.setVisibility(GONE);
            } else {
                addButton.setVisibility(GONE);
                cartAdd.setVisibility(VISIBLE);
            }
        }
    }

    public void setCartViewAdapter(CartViewAdapter cartViewAdapter) {
        cartViewAdapter.setCartView(this);
        refresh();
    }

    /**
     * Example: quantity 1 shows the bin and hides the minus button. Quantity 3 shows removeButton
     * and the text "3". Quantity 0 hides the counter and both remove controls.
     */
    public void updateCartState() {
        int amount = cartViewAdapter.getQuantity();
        setAddProductIcon(false);
        if (amount <= 0) {
            stockCount.setVisibility(GONE);
            removeButton.setVisibility(GONE);
            cartBin.setVisibility(GONE);
        } else {
            if (amount == 1) {
                cartBin.setVisibility(VISIBLE);
                removeButton.setVisibility(GONE);
            } else {
                cartBin.setVisibility(GONE);
                removeButton.setVisibility(VISIBLE);
            }
            stockCount.setVisibility(VISIBLE);
            stockCount.setText(amount + "");
            stockCount.setVisibility(VISIBLE);
        }
    }

    /**
     * Subclasses may return another layout, but it needs the same view ids for binding to succeed.
     */
    protected int getLayoutId() {
        return R.layout.cart_view;
    }

    public CartViewAdapter getCartViewAdapter() {
        return cartViewAdapter;
    }

    public View getProgress() {
        return progress;
    }
}
