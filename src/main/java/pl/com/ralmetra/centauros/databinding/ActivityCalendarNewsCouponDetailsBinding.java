/*
 * Gives the activity_calendar_news_coupon_details layout a typed holder for its root and sixteen
 * child views. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * id below the root in a fixed order and either builds an instance or throws an exception naming
 * the first id it could not find. The instance only keeps references, so nothing here reacts if
 * views are later removed from the tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;

/**
 * Binding for activity_calendar_news_coupon_details with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCalendarNewsCouponDetailsBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot hands it back as the
   * view the caller places on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final LinearLayout couponDescriptionContainer;

  @NonNull
  public final InitCouponView couponView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout emptyCouponLayout;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each argument
   * has already passed its null check there.
   */
  private ActivityCalendarNewsCouponDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView couponDescription,
      @NonNull LinearLayout couponDescriptionContainer, @NonNull InitCouponView couponView,
      @NonNull TextView description, @NonNull LinearLayout emptyCouponLayout,
      @NonNull Button errorButton, @NonNull TextView header, @NonNull ImageView imageView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull LinearLayout productContainer, @NonNull TextView productDescription,
      @NonNull TextView productName, @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.couponDescription = couponDescription;
    this.couponDescriptionContainer = couponDescriptionContainer;
    this.couponView = couponView;
    this.description = description;
    this.emptyCouponLayout = emptyCouponLayout;
    this.errorButton = errorButton;
    this.header = header;
    this.imageView = imageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.productContainer = productContainer;
    this.productDescription = productDescription;
    this.productName = productName;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * Narrowing the ViewBinding return type to LinearLayout lets callers use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so layout_
   * attributes on the root tag are ignored; the three-argument form with a parent keeps them.
   */
  @NonNull
  public static ActivityCalendarNewsCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarNewsCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar_news_coupon_details, parent, false);
    // When this is true, the root joins parent before bind runs, so if bind then throws, the
    // inflated view stays attached; when it is false, the caller adds getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is missing, and ClassCastException if the root
   * is not a LinearLayout or a found view does not fit its field type.
   */
  @NonNull
  public static ActivityCalendarNewsCouponDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both coupon_view and toolbar are missing,
      // the block breaks at coupon_view and the message names coupon_view.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_description_container;
      LinearLayout couponDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponDescriptionContainer == null) {
        break missingId;
      }

      // The generic lookup casts the found view to InitCouponView, so if the layout gives
      // coupon_view an incompatible type, the failure happens at this assignment.
      id = R.id.coupon_view;
      InitCouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_coupon_layout;
      LinearLayout emptyCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponLayout == null) {
        break missingId;
      }

      id = R.id.error_button;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed, and the root cast comes after
      // them, so a missing child is reported before a wrong root type.
      return new ActivityCalendarNewsCouponDetailsBinding((LinearLayout) rootView,
          buttonContainer, couponDescription, couponDescriptionContainer, couponView, description,
          emptyCouponLayout, errorButton, header, imageView, negativeButton, positiveButton,
          productContainer, productDescription, productName, progress, toolbar);
    }
    // Here id still holds its value from the break, which is the missing view's id, and
    // getResourceName turns it into package:type/entry form; the label and this String share a
    // name legally because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
