/*
 * Wires a CartView's required child views by id and routes their clicks into it. addButton and
 * cartAdd call onAddButtonClick, removeButton and cartBin call onRemoveButtonCLick, and a long
 * press on removeButton calls onRemoveButtonLongClick. unbind clears the target's fields and then
 * detaches the listeners; it works once and throws on a second call.
 */
package pl.com.ralmetra.centauros.basic.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class CartView_ViewBinding implements Unbinder {
  private CartView target;

  /**
   * These view fields are kept apart from the target's fields because unbind nulls those first and
   * still needs these views to remove the listeners.
   */
  private View viewAddButton;

  private View viewRemoveButton;

  private View viewCartBin;

  private View viewCartAdd;

  public CartView_ViewBinding(final CartView target, View source) {
    this.target = target;

    View view;
    target.stockCount = Utils.findRequiredViewAsType(source, R.id.stockCount, "field 'stockCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onAddButtonClick'");
    target.addButton = view;
    viewAddButton = view;
    // ButterKnife's debouncing listener suppresses further debounced clicks until the main thread
    // has moved past the current one, so a fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeButton, "field 'removeButton', method 'onRemoveButtonCLick', and method 'onRemoveButtonLongClick'");
    target.removeButton = view;
    viewRemoveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveButtonCLick();
      }
    });
    // The long-click result comes from the target, whose true return consumes the press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onRemoveButtonLongClick();
      }
    });
    // The bin is a second entry point to the same removal handler that removeButton uses.
    view = Utils.findRequiredView(source, R.id.cartBin, "field 'cartBin' and method 'onRemoveButtonCLick'");
    target.cartBin = view;
    viewCartBin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveButtonCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cartAdd, "field 'cartAdd' and method 'onAddButtonClick'");
    target.cartAdd = view;
    viewCartAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClick();
      }
    });
    // progress is required but gets no listener.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    CartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockCount = null;
    target.addButton = null;
    target.removeButton = null;
    target.cartBin = null;
    target.cartAdd = null;
    target.progress = null;

    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
    viewRemoveButton.setOnClickListener(null);
    viewRemoveButton.setOnLongClickListener(null);
    viewRemoveButton = null;
    viewCartBin.setOnClickListener(null);
    viewCartBin = null;
    viewCartAdd.setOnClickListener(null);
    viewCartAdd = null;
  }
}
