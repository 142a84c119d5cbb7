/*
 * Binds the take_and_go_order_history_change_payment layout: a toolbar, a header text and a
 * loader. It also binds four payment-method rows (card, Blik, Blik one-click and Google Pay), plus
 * cancel and choose buttons. Each row is a LinearLayout group holding an ImageView logo and a
 * VectorDrawableTextView name. The inflate methods produce a tree and forward its root to bind.
 * bind checks seventeen child ids in a fixed order and builds the binding only after all of them
 * are found. The first absent id aborts the whole bind with a NullPointerException, so callers
 * never receive a partly filled binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.take_and_go_order_history_change_payment that the code binds, all of them required.
 */
public final class TakeAndGoOrderHistoryChangePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHeader;

  /**
   * Typed as the app's RalmetraProgressBar, so the layout element with id loader must be that
   * class or a subclass of it.
   */
  @NonNull
  public final RalmetraProgressBar loader;

  /**
   * Each of the four groups is followed by its logo and name. Code that shows or hides a payment
   * option works through these three fields per method.
   */
  @NonNull
  public final LinearLayout paymentMethodCardGroup;

  @NonNull
  public final ImageView paymentMethodCardLogo;

  @NonNull
  public final VectorDrawableTextView paymentMethodCardName;

  @NonNull
  public final LinearLayout paymentMethodBlikGroup;

  @NonNull
  public final ImageView paymentMethodBlikLogo;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikName;

  @NonNull
  public final LinearLayout paymentMethodBlikOneClickGroup;

  @NonNull
  public final ImageView paymentMethodBlikOneClickLogo;

  @NonNull
  public final VectorDrawableTextView paymentMethodBlikOneClickName;

  @NonNull
  public final LinearLayout paymentMethodGooglePayGroup;

  @NonNull
  public final ImageView paymentMethodGooglePayLogo;

  @NonNull
  public final VectorDrawableTextView paymentMethodGooglePayName;

  /**
   * The two action buttons are the last views looked up in bind.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChoose;

  /**
   * Only bind calls this, after every lookup has returned non-null. Several parameters share a
   * type (four LinearLayouts, four ImageViews, four VectorDrawableTextViews), so a reordered
   * argument in bind would still compile but wire the wrong view to a field.
   */
  private TakeAndGoOrderHistoryChangePaymentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView txtHeader, @NonNull RalmetraProgressBar loader, @NonNull LinearLayout paymentMethodCardGroup, @NonNull ImageView paymentMethodCardLogo, @NonNull VectorDrawableTextView paymentMethodCardName, @NonNull LinearLayout paymentMethodBlikGroup, @NonNull ImageView paymentMethodBlikLogo, @NonNull VectorDrawableTextView paymentMethodBlikName, @NonNull LinearLayout paymentMethodBlikOneClickGroup, @NonNull ImageView paymentMethodBlikOneClickLogo, @NonNull VectorDrawableTextView paymentMethodBlikOneClickName, @NonNull LinearLayout paymentMethodGooglePayGroup, @NonNull ImageView paymentMethodGooglePayLogo, @NonNull VectorDrawableTextView paymentMethodGooglePayName, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnChoose) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
    this.loader = loader;
    this.paymentMethodCardGroup = paymentMethodCardGroup;
    this.paymentMethodCardLogo = paymentMethodCardLogo;
    this.paymentMethodCardName = paymentMethodCardName;
    this.paymentMethodBlikGroup = paymentMethodBlikGroup;
    this.paymentMethodBlikLogo = paymentMethodBlikLogo;
    this.paymentMethodBlikName = paymentMethodBlikName;
    this.paymentMethodBlikOneClickGroup = paymentMethodBlikOneClickGroup;
    this.paymentMethodBlikOneClickLogo = paymentMethodBlikOneClickLogo;
    this.paymentMethodBlikOneClickName = paymentMethodBlikOneClickName;
    this.paymentMethodGooglePayGroup = paymentMethodGooglePayGroup;
    this.paymentMethodGooglePayLogo = paymentMethodGooglePayLogo;
    this.paymentMethodGooglePayName = paymentMethodGooglePayName;
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy, so it is the view to set as
    // content or add to a container.
    return rootView;
  }

  @NonNull
  public static TakeAndGoOrderHistoryChangePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching. The root then gets no LayoutParams until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeAndGoOrderHistoryChangePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value as the layout
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.take_and_go_order_history_change_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeAndGoOrderHistoryChangePaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run toolbar first and btnChoose last. When several views are missing, only the
      // earliest is reported; for example, a layout lacking both txtHeader and btnCancel reports
      // txtHeader.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.paymentMethodCardGroup;
      LinearLayout paymentMethodCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodCardLogo;
      ImageView paymentMethodCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardLogo == null) {
        break missingId;
      }

      id = R.id.paymentMethodCardName;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // VectorDrawableTextView fails with a ClassCastException at this assignment, not with the
      // missing-view message.
      VectorDrawableTextView paymentMethodCardName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardName == null) {
        break missingId;
      }

      id = R.id.paymentMethodBlikGroup;
      LinearLayout paymentMethodBlikGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodBlikLogo;
      ImageView paymentMethodBlikLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikLogo == null) {
        break missingId;
      }

      id = R.id.paymentMethodBlikName;
      VectorDrawableTextView paymentMethodBlikName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikName == null) {
        break missingId;
      }

      id = R.id.paymentMethodBlikOneClickGroup;
      LinearLayout paymentMethodBlikOneClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodBlikOneClickLogo;
      ImageView paymentMethodBlikOneClickLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickLogo == null) {
        break missingId;
      }

      id = R.id.paymentMethodBlikOneClickName;
      VectorDrawableTextView paymentMethodBlikOneClickName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickName == null) {
        break missingId;
      }

      // The Google Pay group is checked only after every card and Blik view has been found.
      id = R.id.paymentMethodGooglePayGroup;
      LinearLayout paymentMethodGooglePayGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodGooglePayLogo;
      ImageView paymentMethodGooglePayLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayLogo == null) {
        break missingId;
      }

      id = R.id.paymentMethodGooglePayName;
      VectorDrawableTextView paymentMethodGooglePayName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayName == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChoose;
      MaterialButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      // Reached only when all seventeen locals are non-null. The cast requires the layout root to
      // be a LinearLayout.
      return new TakeAndGoOrderHistoryChangePaymentBinding((LinearLayout) rootView, toolbar, txtHeader, loader, paymentMethodCardGroup, paymentMethodCardLogo, paymentMethodCardName, paymentMethodBlikGroup, paymentMethodBlikLogo, paymentMethodBlikName, paymentMethodBlikOneClickGroup, paymentMethodBlikOneClickLogo, paymentMethodBlikOneClickName, paymentMethodGooglePayGroup, paymentMethodGooglePayLogo, paymentMethodGooglePayName, btnCancel, btnChoose);
    }
    // id holds the value set just before the failing lookup, so getResourceName turns it into a
    // name such as <package>:id/btnChoose.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with null fields, keeps the non-null promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
