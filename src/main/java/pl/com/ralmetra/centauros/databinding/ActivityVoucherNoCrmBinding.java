/*
 * Gives typed, non-null references to the four required children of the activity_voucher_no_crm
 * layout. inflate builds the layout and passes its root to bind, which looks up each child by id
 * in turn. bind then either constructs the binding or throws an exception naming the first absent
 * view. The fields are final and set once, so the references stay tied to the root they were bound
 * against.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;
import pl.droidsonroids.gif.GifImageView;

public final class ActivityVoucherNoCrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton registerCrmButton;

  @NonNull
  public final RodoInfoView rodoView;

  /**
   * Reached only from bind, after all four lookups returned non-null.
   */
  private ActivityVoucherNoCrmBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView icon, @NonNull AppCompatTextView message,
      @NonNull MaterialButton registerCrmButton, @NonNull RodoInfoView rodoView) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.registerCrmButton = registerCrmButton;
    this.rodoView = rodoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherNoCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityVoucherNoCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the inflater returns the layout root
    // itself and bind is given that root, not the parent.
    View root = inflater.inflate(R.layout.activity_voucher_no_crm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherNoCrmBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, break leaves the block with id still set to the view just searched for, which
    // the code after the block reports.
    missingId: {
      id = R.id.icon;
      GifImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.register_crm_button;
      MaterialButton registerCrmButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCrmButton == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root of another type shows up as a
      // ClassCastException here.
      return new ActivityVoucherNoCrmBinding((ConstraintLayout) rootView, icon, message,
          registerCrmButton, rodoView);
    }
    // Converts the numeric id into its package:id/name resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
