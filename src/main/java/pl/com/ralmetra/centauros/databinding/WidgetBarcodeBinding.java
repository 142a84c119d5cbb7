/*
 * Binds the widget_barcode layout. The inflate overloads inflate it and pass the root to bind,
 * which looks up seven required child views, casts the root to RelativeLayout and builds a holder
 * whose public final fields give direct, typed access to those views. bind works equally on a root
 * inflated elsewhere, provided it is a RelativeLayout and contains every id. When a view is
 * absent, bind throws a NullPointerException naming the first missing id in its check order
 * instead of returning a partial binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class for the layout file "widget_barcode.xml"
 */
public final class WidgetBarcodeBinding implements ViewBinding {
  /**
   * The layout's root RelativeLayout, handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final TextView widgetBarcodeDiscountText;

  @NonNull
  public final FrameLayout widgetBarcodeFooter;

  @NonNull
  public final LinearLayout widgetBarcodeHeaderContainer;

  @NonNull
  public final ImageView widgetBarcodeImage;

  @NonNull
  public final TextView widgetBarcodeJoinToCrm;

  @NonNull
  public final TextView widgetBarcodeNumber;

  /**
   * Private, so bind's checks are the only route to an instance; every argument has already been
   * verified non-null there.
   */
  private WidgetBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cardContainer, @NonNull TextView widgetBarcodeDiscountText,
      @NonNull FrameLayout widgetBarcodeFooter,
      @NonNull LinearLayout widgetBarcodeHeaderContainer, @NonNull ImageView widgetBarcodeImage,
      @NonNull TextView widgetBarcodeJoinToCrm, @NonNull TextView widgetBarcodeNumber) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.widgetBarcodeDiscountText = widgetBarcodeDiscountText;
    this.widgetBarcodeFooter = widgetBarcodeFooter;
    this.widgetBarcodeHeaderContainer = widgetBarcodeHeaderContainer;
    this.widgetBarcodeImage = widgetBarcodeImage;
    this.widgetBarcodeJoinToCrm = widgetBarcodeJoinToCrm;
    this.widgetBarcodeNumber = widgetBarcodeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters derived from
    // parent; addView then attaches it only when asked, and that branch needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.widget_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block is left by break at the first failed lookup, with id still holding that
    // view's id. The checks run in the order below, so, for example, a missing card_container is
    // reported even if later views are also absent.
    missingId: {
      id = R.id.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.widget_barcode_discount_text;
      TextView widgetBarcodeDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (widgetBarcodeDiscountText == null) {
        break missingId;
      }

      id = R.id.widget_barcode_footer;
      FrameLayout widgetBarcodeFooter = ViewBindings.findChildViewById(rootView, id);
      if (widgetBarcodeFooter == null) {
        break missingId;
      }

      id = R.id.widget_barcode_header_container;
      LinearLayout widgetBarcodeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetBarcodeHeaderContainer == null) {
        break missingId;
      }

      id = R.id.widget_barcode_image;
      ImageView widgetBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetBarcodeImage == null) {
        break missingId;
      }

      id = R.id.widget_barcode_join_to_crm;
      TextView widgetBarcodeJoinToCrm = ViewBindings.findChildViewById(rootView, id);
      if (widgetBarcodeJoinToCrm == null) {
        break missingId;
      }

      id = R.id.widget_barcode_number;
      TextView widgetBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (widgetBarcodeNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new WidgetBarcodeBinding((RelativeLayout) rootView, cardContainer,
          widgetBarcodeDiscountText, widgetBarcodeFooter, widgetBarcodeHeaderContainer,
          widgetBarcodeImage, widgetBarcodeJoinToCrm, widgetBarcodeNumber);
    }
    // getResourceName gives the full resource name for the message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
