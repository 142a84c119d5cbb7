/*
 * Wraps a view tree inflated from R.layout.voucher_view and exposes its eleven child views as
 * typed, non-null fields, so callers do not repeat findViewById lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind can also be used on a view already
 * inflated elsewhere. bind checks every required id in a fixed order and only then calls the
 * private constructor, so a binding never exists with a view missing. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class for the layout file "voucher_view.xml"
 */
public final class VoucherViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it stays private because the ViewBinding
   * accessor is the only way it is exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cmpNameBig;

  @NonNull
  public final TextView cmpNamePost;

  @NonNull
  public final TextView cmpNamePre;

  @NonNull
  public final TextView cmpNameSmall;

  @NonNull
  public final ImageView couponNewBackground;

  @NonNull
  public final TextView description;

  @NonNull
  public final Group group2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView unit;

  /**
   * Only bind calls this, after checking every view; it just stores the references, so none of the
   * fields is ever null.
   */
  private VoucherViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cmpNameBig,
      @NonNull TextView cmpNamePost, @NonNull TextView cmpNamePre, @NonNull TextView cmpNameSmall,
      @NonNull ImageView couponNewBackground, @NonNull TextView description, @NonNull Group group2,
      @NonNull Guideline guideline, @NonNull TextView header, @NonNull TextView productName,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.cmpNameBig = cmpNameBig;
    this.cmpNamePost = cmpNamePost;
    this.cmpNamePre = cmpNamePre;
    this.cmpNameSmall = cmpNameSmall;
    this.couponNewBackground = couponNewBackground;
    this.description = description;
    this.group2 = group2;
    this.guideline = guideline;
    this.header = header;
    this.productName = productName;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent while leaving attachment to the next step; attachToParent true needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.voucher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that failed. For
    // example, if cmp_name_big is found but cmp_name_post is absent, id holds R.id.cmp_name_post
    // and the later ids are never checked.
    missingId: {
      id = R.id.cmp_name_big;
      TextView cmpNameBig = ViewBindings.findChildViewById(rootView, id);
      if (cmpNameBig == null) {
        break missingId;
      }

      id = R.id.cmp_name_post;
      TextView cmpNamePost = ViewBindings.findChildViewById(rootView, id);
      if (cmpNamePost == null) {
        break missingId;
      }

      id = R.id.cmp_name_pre;
      TextView cmpNamePre = ViewBindings.findChildViewById(rootView, id);
      if (cmpNamePre == null) {
        break missingId;
      }

      id = R.id.cmp_name_small;
      TextView cmpNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (cmpNameSmall == null) {
        break missingId;
      }

      id = R.id.coupon_new_background;
      ImageView couponNewBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponNewBackground == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new VoucherViewBinding((ConstraintLayout) rootView, cmpNameBig, cmpNamePost,
          cmpNamePre, cmpNameSmall, couponNewBackground, description, group2, guideline, header,
          productName, unit);
    }
    // Turns the numeric id into its resource name, so the exception message names the layout id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
