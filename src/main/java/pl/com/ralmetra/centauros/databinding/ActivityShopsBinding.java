/*
 * Binds the activity_shops layout, whose root is a FrameLayout, to typed fields for an included
 * app bar, a fragment container and a progress bar. Both inflate overloads build the view tree and
 * hand it to bind, and bind can also be called on a view the caller already holds. bind resolves
 * each required child by ID in a fixed order and throws on the first one it cannot find, so a
 * binding it returns has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityShopsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FindShopAppbarBinding appBarLayoutContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RalmetraProgressBar loading;

  private ActivityShopsBinding(@NonNull FrameLayout rootView,
      @NonNull FindShopAppbarBinding appBarLayoutContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull RalmetraProgressBar loading) {
    this.rootView = rootView;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.fragmentContainer = fragmentContainer;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left to
    // the explicit addView below. Passing attachToParent as true with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.activity_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in this order: appBarLayoutContainer, fragmentContainer, loading. If the first
    // two exist but loading does not, id still holds R.id.loading when the block is left, so that
    // name is reported.
    missingId: {
      id = R.id.appBarLayoutContainer;
      View appBarLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutContainer == null) {
        break missingId;
      }
      // The app bar view is wrapped in its own binding before the remaining lookups run, so a
      // later missing view still throws after this wrapping has been done.
      FindShopAppbarBinding binding_appBarLayoutContainer = FindShopAppbarBinding.bind(appBarLayoutContainer);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ActivityShopsBinding((FrameLayout) rootView, binding_appBarLayoutContainer,
          fragmentContainer, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
