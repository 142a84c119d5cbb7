/*
 * Holds typed references to the view_checkout_top layout: two plain Views, three
 * FloatingActionButtons and six TextViews under a ConstraintLayout root. It exposes the same
 * fields, looked up by the same ids, as ViewCheckoutEkpTopBinding, so code written against one set
 * of field names can target either layout. Both inflate overloads end in bind, which resolves all
 * eleven children in a fixed order and throws naming the first one missing, so a built binding
 * never holds a null view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewCheckoutTopBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View checkoutTop1To2;

  @NonNull
  public final View checkoutTop2To3;

  @NonNull
  public final FloatingActionButton checkoutTopFab1;

  @NonNull
  public final FloatingActionButton checkoutTopFab2;

  @NonNull
  public final FloatingActionButton checkoutTopFab3;

  @NonNull
  public final TextView checkoutTopText1;

  @NonNull
  public final TextView checkoutTopText2;

  @NonNull
  public final TextView checkoutTopText3;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  /**
   * Private, so the only way to get an instance is through bind, which supplies each view in
   * lookup order.
   */
  private ViewCheckoutTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkoutTop1To2, @NonNull View checkoutTop2To3,
      @NonNull FloatingActionButton checkoutTopFab1, @NonNull FloatingActionButton checkoutTopFab2,
      @NonNull FloatingActionButton checkoutTopFab3, @NonNull TextView checkoutTopText1,
      @NonNull TextView checkoutTopText2, @NonNull TextView checkoutTopText3,
      @NonNull TextView textView36, @NonNull TextView textView37, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.checkoutTop1To2 = checkoutTop1To2;
    this.checkoutTop2To3 = checkoutTop2To3;
    this.checkoutTopFab1 = checkoutTopFab1;
    this.checkoutTopFab2 = checkoutTopFab2;
    this.checkoutTopFab3 = checkoutTopFab3;
    this.checkoutTopText1 = checkoutTopText1;
    this.checkoutTopText2 = checkoutTopText2;
    this.checkoutTopText3 = checkoutTopText3;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attach stays false so bind gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_checkout_top, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so after a break it names the missing view; with several
      // absent, the earliest in this order is reported.
      id = R.id.checkout_top_1_to_2;
      View checkoutTop1To2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTop1To2 == null) {
        break missingId;
      }

      id = R.id.checkout_top_2_to_3;
      View checkoutTop2To3 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTop2To3 == null) {
        break missingId;
      }

      id = R.id.checkout_top_fab_1;
      FloatingActionButton checkoutTopFab1 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTopFab1 == null) {
        break missingId;
      }

      id = R.id.checkout_top_fab_2;
      FloatingActionButton checkoutTopFab2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTopFab2 == null) {
        break missingId;
      }

      id = R.id.checkout_top_fab_3;
      FloatingActionButton checkoutTopFab3 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTopFab3 == null) {
        break missingId;
      }

      id = R.id.checkout_top_text_1;
      TextView checkoutTopText1 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTopText1 == null) {
        break missingId;
      }

      id = R.id.checkout_top_text_2;
      TextView checkoutTopText2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTopText2 == null) {
        break missingId;
      }

      id = R.id.checkout_top_text_3;
      TextView checkoutTopText3 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTopText3 == null) {
        break missingId;
      }

      // Example: if textView36 and textView38 are both absent, the break happens here, so only
      // R.id.textView36 is named in the exception.
      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root is cast to ConstraintLayout, and a
      // different root type throws ClassCastException.
      return new ViewCheckoutTopBinding((ConstraintLayout) rootView, checkoutTop1To2,
          checkoutTop2To3, checkoutTopFab1, checkoutTopFab2, checkoutTopFab3, checkoutTopText1,
          checkoutTopText2, checkoutTopText3, textView36, textView37, textView38);
    }
    // The id left by the failed lookup is turned into a resource name so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
