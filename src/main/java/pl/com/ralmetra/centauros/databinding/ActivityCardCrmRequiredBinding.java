/*
 * Gives typed access to the activity_card_crm_required layout: its LinearLayout root, a view under
 * R.id.register and a toolbar. inflate creates the tree and hands it to bind. bind resolves
 * register first and toolbar second, and throws a NullPointerException with the name of whichever
 * id is missing first.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_card_crm_required with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCardCrmRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever widget carries R.id.register without a narrower
   * cast.
   */
  @NonNull
  public final View register;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCardCrmRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull View register, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.register = register;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardCrmRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCrmRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_crm_required, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is set; a null parent here makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCrmRequiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.register;
      View register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point, so neither child reference passed to the
      // constructor can be null.
      return new ActivityCardCrmRequiredBinding((LinearLayout) rootView, register, toolbar);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
