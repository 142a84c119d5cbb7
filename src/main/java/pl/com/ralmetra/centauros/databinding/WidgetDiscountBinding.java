/*
 * Binds the widget_discount layout, which includes the barcode button layout as a nested view.
 * bind finds each required child in a fixed order. For the widget_discount_button view it
 * delegates to WidgetBarcodeButtonBinding.bind, so that field holds a nested binding rather than a
 * raw view. Construction happens only after all four lookups pass, and the root must be a
 * RelativeLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class for the layout file "widget_discount.xml"
 */
public final class WidgetDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding of the included button layout; its widgetButton field reaches the Button
   * inside.
   */
  @NonNull
  public final WidgetBarcodeButtonBinding widgetDiscountButton;

  @NonNull
  public final TextView widgetDiscountDiscountValue;

  @NonNull
  public final TextView widgetDiscountTextJoinToCrm;

  @NonNull
  public final ImageView widgetImage;

  private WidgetDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetBarcodeButtonBinding widgetDiscountButton,
      @NonNull TextView widgetDiscountDiscountValue, @NonNull TextView widgetDiscountTextJoinToCrm,
      @NonNull ImageView widgetImage) {
    this.rootView = rootView;
    this.widgetDiscountButton = widgetDiscountButton;
    this.widgetDiscountDiscountValue = widgetDiscountDiscountValue;
    this.widgetDiscountTextJoinToCrm = widgetDiscountTextJoinToCrm;
    this.widgetImage = widgetImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout parameters; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.widget_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any break leaves id set to the view that was not found, and the code after the block turns
    // that id into the exception message.
    missingId: {
      id = R.id.widget_discount_button;
      View widgetDiscountButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetDiscountButton == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A button root that is not a LinearLayout, or that lacks
      // widget_button, therefore throws from the nested bind, naming widget_button in the second
      // case, even if widget_discount_discount_value is also missing.
      WidgetBarcodeButtonBinding binding_widgetDiscountButton = WidgetBarcodeButtonBinding.bind(widgetDiscountButton);

      id = R.id.widget_discount_discount_value;
      TextView widgetDiscountDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (widgetDiscountDiscountValue == null) {
        break missingId;
      }

      id = R.id.widget_discount_text_join_to_crm;
      TextView widgetDiscountTextJoinToCrm = ViewBindings.findChildViewById(rootView, id);
      if (widgetDiscountTextJoinToCrm == null) {
        break missingId;
      }

      id = R.id.widget_image;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every view was found.
      return new WidgetDiscountBinding((RelativeLayout) rootView, binding_widgetDiscountButton,
          widgetDiscountDiscountValue, widgetDiscountTextJoinToCrm, widgetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
