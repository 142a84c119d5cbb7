/*
 * Inflates fragment_settings_addresses and collects seven of its child views into final fields: a
 * list, a progress indicator, an add button, a separate empty-state container, an image and two
 * text views. Both inflate overloads finish in bind. bind checks the children in a fixed order,
 * throws a NullPointerException for the first id it cannot find, and otherwise builds the instance
 * through the private constructor. The class sets no view state itself; it only holds references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentSettingsAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addAddress;

  /**
   * A child container found by id like the other views, and a different object from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView33;

  /**
   * Only bind calls this constructor, so every field of an instance was found non-null in the
   * inflated tree.
   */
  private FragmentSettingsAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addAddress, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView imageView12, @NonNull RalmetraProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView26,
      @NonNull TextView textView33) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.emptyView = emptyView;
    this.imageView12 = imageView12;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.textView26 = textView26;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAddressesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAddressesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root that bind expects; a non-null
    // parent still supplies LayoutParams, and addView below performs any attaching.
    View root = inflater.inflate(R.layout.fragment_settings_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAddressesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.add_address;
      // findChildViewById is generic, so this assignment casts to MaterialButton. A view with this
      // id but another class throws ClassCastException instead of breaking out of the block.
      MaterialButton addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.progress;
      // R.id.progress is an app-wide constant that other layouts also use; the search stays
      // beneath this rootView, so it finds this layout's view.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      return new FragmentSettingsAddressesBinding((ConstraintLayout) rootView, addAddress,
          emptyView, imageView12, progress, recyclerView, textView26, textView33);
    }
    // With progress and textView33 both missing, lookups stop at progress, so only it is named and
    // textView33 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
