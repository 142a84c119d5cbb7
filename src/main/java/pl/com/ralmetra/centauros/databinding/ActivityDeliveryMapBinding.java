/*
 * Holds typed references to the list and map buttons, the RalmetraAutoComplete search field, the
 * toolbar and a plain View underline of activity_delivery_map. inflate creates the tree and
 * delegates to bind; bind looks up the five ids in order and builds the binding only if every one
 * is present, otherwise it throws with the name of the first id not found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraAutoComplete;

/**
 * Binding for activity_delivery_map with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityDeliveryMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button listButton;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final RalmetraAutoComplete searchInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so a view of any class with the underline id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  /**
   * Stores the arguments as given; bind has already rejected nulls.
   */
  private ActivityDeliveryMapBinding(@NonNull LinearLayout rootView,
      @NonNull Button listButton, @NonNull Button mapButton,
      @NonNull RalmetraAutoComplete searchInput, @NonNull Toolbar toolbar, @NonNull View underline) {
    this.rootView = rootView;
    this.listButton = listButton;
    this.mapButton = mapButton;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.list_button;
      Button listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.map_button;
      Button mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The view under search_input must be a RalmetraAutoComplete or a subclass; any other class
      // fails this assignment with ClassCastException before the null check runs.
      RalmetraAutoComplete searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.underline;
      // Since the target type is View, this lookup can fail only by the id being absent, never by
      // a class mismatch.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ActivityDeliveryMapBinding((LinearLayout) rootView,
          listButton, mapButton, searchInput, toolbar, underline);
    }
    // The message names the resource, e.g. ending in :id/map_button when only the map button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
