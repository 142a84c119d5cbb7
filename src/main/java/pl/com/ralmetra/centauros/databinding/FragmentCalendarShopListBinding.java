/*
 * Holds typed references to the views of the calendar shop list layout: app bar, toolbar, search
 * field and its container, delivery information text and the shop list. inflate inflates the
 * layout and hands its root to bind, and bind can also be called directly on a view tree inflated
 * elsewhere. bind checks the six children in order and builds the binding only when all are
 * present, so every public field is non-null. The root must be a CoordinatorLayout, which getRoot
 * returns.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/** A view binding for {@link View} layouts. */
public final class FragmentCalendarShopListBinding implements ViewBinding {
  /**
   * Not among the looked-up children; it is the view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputContainer;

  @NonNull
  public final TextView shopDeliveryInformation;

  @NonNull
  public final RecyclerView shopsList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCalendarShopListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputContainer,
      @NonNull TextView shopDeliveryInformation, @NonNull RecyclerView shopsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.searchInput = searchInput;
    this.searchInputContainer = searchInputContainer;
    this.shopDeliveryInformation = shopDeliveryInformation;
    this.shopsList = shopsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so root is the inflated layout root
    // rather than the parent; the parent is only used to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_calendar_shop_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarShopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // Each assignment relies on the view under its id having the declared type; a mismatch
      // throws ClassCastException at that line.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputContainer;
      TextInputLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.shop_delivery_information;
      TextView shopDeliveryInformation = ViewBindings.findChildViewById(rootView, id);
      if (shopDeliveryInformation == null) {
        break missingId;
      }

      id = R.id.shopsList;
      RecyclerView shopsList = ViewBindings.findChildViewById(rootView, id);
      if (shopsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, and throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentCalendarShopListBinding((CoordinatorLayout) rootView, appBarLayout,
          searchInput, searchInputContainer, shopDeliveryInformation, shopsList, toolbar);
    }
    // Every failed check breaks out right after setting id, so id names the first missing view in
    // lookup order, not all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
