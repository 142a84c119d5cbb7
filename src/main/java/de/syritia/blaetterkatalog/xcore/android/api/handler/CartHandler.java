/*
 * Declares the cart operations the UI relies on: the add-to-cart target, button and list labels,
 * adding, editing, removing and listing cart items keyed by article number, building a cart URL
 * from form entries and items, and callbacks for cart clicks, badge updates and fragment manager
 * access.
 */
package de.syritia.blaetterkatalog.xcore.android.api.handler;

import androidx.fragment.app.FragmentManager;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFormItem;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartItem;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;

import java.util.ArrayList;

public interface CartHandler {
	void setAdd2CartTarget(String add2CartTarget);
	String getAdd2CartTarget();

	void setCartClickedHandler(CartClickedHandler cartClickedHandler);

	String getLabelAdd();
	String getLabelCancel();
	String getLabelAddToCart();
	String getCartListTitle();

	void setUpdateCartBadgeListener(CartFragment.OnCartBadgeUpdateListener updateCartBadgeListener);
	/**
	 * The module's list listener calls this with null data and doAdd2CartDirectly false, so
	 * implementations must accept a null map.
	 */
	void handleAdd2Cart(String articleNumber, StringMap data, boolean doAdd2CartDirectly);
	void openCart();
	void removeItemFromCart(String articleNumber);
	void editAmount(int amount, String articleNumber);
	CartItem getCartItem(String articleNumber);

	ArrayList<CartFormItem> getFormEntries();
	void addFormEntries();
	String getCartUrl(ArrayList<CartFormItem> formEntries,ArrayList<CartItem> cartItems);
	ArrayList<CartItem> getCartItems();
	ArrayList<CartItem> getCartItemsWithTestCartItems();
	void updateItemFromCart(CartItem item);
	void clearCartItems();
	void updateOrPersistCartItem(CartItem item);

	void setFragmentManagerProvider(FragmentManagerProvider fragmentManagerProvider);

	/**
	 * Lets the handler ask for a FragmentManager when it needs one instead of being given one up
	 * front.
	 */
	interface FragmentManagerProvider {
		FragmentManager getFragmentManager();
	}

	interface CartClickedHandler {
		void onCartClicked();
	}
}
