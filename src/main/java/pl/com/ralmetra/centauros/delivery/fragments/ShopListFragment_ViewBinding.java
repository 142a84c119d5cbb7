/*
 * Wires ShopListFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's fields. It also attaches a TextWatcher that forwards every text
 * change to onChangeFilter, and a debounced click listener that calls goToMapFragment. unbind
 * reverses this: it nulls the fragment's view fields and detaches both listeners through views
 * kept in this object's own fields. A second unbind throws IllegalStateException.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

public class ShopListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ShopListFragment target;

  /**
   * Kept with the watcher below so unbind can remove exactly this watcher from exactly this view.
   */
  private View editTextView;

  private TextWatcher editTextWatcher;

  private View nearestShopButtonView;

  public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.shopsFilterContainer = Utils.findRequiredViewAsType(source, R.id.shops_filter_container, "field 'shopsFilterContainer'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onChangeFilter'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onChangeFilter(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.nearest_shop_floating_button, "field 'nearestShopFloatingButton' and method 'goToMapFragment'");
    target.nearestShopFloatingButton = Utils.castView(view, R.id.nearest_shop_floating_button, "field 'nearestShopFloatingButton'", FloatingActionButton.class);
    nearestShopButtonView = view;
    // The debouncing listener collapses rapid repeat taps, so the map is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToMapFragment();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recentChoosedHeader = Utils.findRequiredViewAsType(source, R.id.header_choosed_shop, "field 'recentChoosedHeader'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.shopsFilterContainer = null;
    target.editText = null;
    target.nearestShopFloatingButton = null;
    target.toolbar = null;
    target.recentChoosedHeader = null;
    target.header = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    // The button's listener is removed before the stored reference is dropped.
    nearestShopButtonView.setOnClickListener(null);
    nearestShopButtonView = null;
  }
}
