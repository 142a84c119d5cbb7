/*
 * Wraps activity_order_payment so its payment views, loaders and timer are typed fields. inflate
 * builds the tree and passes it to bind, which checks seven ids in order and throws a
 * NullPointerException naming the first one it cannot find. The names cross over: the private
 * rootView_ holds the inflated root returned by getRoot, while the public rootView is a child view
 * found under the id rootView. bind keeps them apart by naming its local for the child rootView_,
 * because its parameter is already called rootView.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.timer.TimerCircularProgressView;

/**
 * Binding for activity_order_payment with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityOrderPaymentBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View blikView;

  /**
   * containerLoader, containerLoaderRgo and loader are three separate ProgressBars under three
   * different ids.
   */
  @NonNull
  public final ProgressBar containerLoader;

  @NonNull
  public final ProgressBar containerLoaderRgo;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View mainView;

  /**
   * Not the layout root: this is the child whose id is rootView, found by bind like the other
   * views.
   */
  @NonNull
  public final View rootView;

  /**
   * Typed as the app's TimerCircularProgressView, so a view of another class under timer makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TimerCircularProgressView timer;

  /**
   * The rootView_ parameter is the root and the rootView parameter is the child; bind passes them
   * in that order.
   */
  private ActivityOrderPaymentBinding(@NonNull LinearLayout rootView_,
      @NonNull View blikView, @NonNull ProgressBar containerLoader,
      @NonNull ProgressBar containerLoaderRgo, @NonNull ProgressBar loader, @NonNull View mainView,
      @NonNull View rootView, @NonNull TimerCircularProgressView timer) {
    this.rootView_ = rootView_;
    this.blikView = blikView;
    this.containerLoader = containerLoader;
    this.containerLoaderRgo = containerLoaderRgo;
    this.loader = loader;
    this.mainView = mainView;
    this.rootView = rootView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root, not the child stored in the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure leaves the root in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go from blik_view to timer; the first id missing in this order is the one named in
      // the exception.
      id = R.id.blik_view;
      View blikView = ViewBindings.findChildViewById(rootView, id);
      if (blikView == null) {
        break missingId;
      }

      id = R.id.container_loader;
      ProgressBar containerLoader = ViewBindings.findChildViewById(rootView, id);
      if (containerLoader == null) {
        break missingId;
      }

      id = R.id.container_loader_rgo;
      ProgressBar containerLoaderRgo = ViewBindings.findChildViewById(rootView, id);
      if (containerLoaderRgo == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.main_view;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The local is named rootView_ because the method parameter already uses rootView; it holds
      // the child with id rootView, not the root.
      id = R.id.rootView;
      View rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.timer;
      TimerCircularProgressView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The parameter rootView, the root, is cast and stored as rootView_, while the local
      // rootView_, the child, becomes the public field rootView.
      return new ActivityOrderPaymentBinding((LinearLayout) rootView,
          blikView, containerLoader, containerLoaderRgo, loader, mainView, rootView_, timer);
    }
    // getResourceName turns the failed id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
