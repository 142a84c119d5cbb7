/*
 * Binds the widget_barcode_button layout, whose single required child is a Button under a
 * LinearLayout root. The inflate overloads inflate the layout and then delegate to bind, which
 * checks that child before constructing the holder. bind is also what WidgetDiscountBinding calls
 * on its included button view, so this bind's root-type cast and missing-id exception surface
 * there as well.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class for the layout file "widget_barcode_button.xml"
 */
public final class WidgetBarcodeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button widgetButton;

  private WidgetBarcodeButtonBinding(@NonNull LinearLayout rootView, @NonNull Button widgetButton) {
    this.rootView = rootView;
    this.widgetButton = widgetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBarcodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBarcodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches the root by hand only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_barcode_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBarcodeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, widget_button is the only id that can be reported missing.
    missingId: {
      id = R.id.widget_button;
      Button widgetButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetButton == null) {
        break missingId;
      }

      return new WidgetBarcodeButtonBinding((LinearLayout) rootView, widgetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
