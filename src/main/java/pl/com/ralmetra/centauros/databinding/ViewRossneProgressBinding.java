/*
 * Binds the progress layout R.layout.view_rossne_progress: a LinearLayout root containing a
 * CircleProgressView from com.moos.library, three text views for discount values and a
 * MaterialButton. Both inflate overloads lead into bind, which finds the five children in
 * declaration order and throws on the first one it cannot find, so a returned binding never holds
 * a null field. After binding, callers fill the text and progress views through the public fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.moos.library.CircleProgressView;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is enforced only by the generic assignment in bind, so a view of another class
   * carrying this id raises ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView nextDiscount;

  @NonNull
  public final MaterialButton rossneProducts;

  private ViewRossneProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull TextView discount,
      @NonNull TextView discountLabel, @NonNull TextView nextDiscount,
      @NonNull MaterialButton rossneProducts) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.nextDiscount = nextDiscount;
    this.rossneProducts = rossneProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here even when not attaching, which lets the inflater build layout params
    // for the root from the parent's type.
    View root = inflater.inflate(R.layout.view_rossne_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.nextDiscount;
      TextView nextDiscount = ViewBindings.findChildViewById(rootView, id);
      if (nextDiscount == null) {
        break missingId;
      }

      id = R.id.rossneProducts;
      MaterialButton rossneProducts = ViewBindings.findChildViewById(rootView, id);
      if (rossneProducts == null) {
        break missingId;
      }

      // This line runs only when all five lookups returned non-null, and the root must itself be a
      // LinearLayout for the cast to succeed.
      return new ViewRossneProgressBinding((LinearLayout) rootView, circleProgressView, discount,
          discountLabel, nextDiscount, rossneProducts);
    }
    // getResourceName turns the stored int id back into its package:type/entry text for the
    // message; for example, a missing nextDiscount gives a name ending in :id/nextDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
