/*
 * Wraps the fragment_ralmetra_go_crm_register layout, whose ConstraintLayout root holds an icon, a
 * message text, a register button and a RodoInfoView. Callers either inflate through one of the
 * inflate overloads or pass an existing view tree to bind. Both paths end in bind, which resolves
 * the four children in a fixed order and stops at the first absent one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;

/**
 * Holds the views of fragment_ralmetra_go_crm_register. Each field is non-null, because bind
 * throws first if one is missing.
 */
public final class FragmentRalmetraGoCrmRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton registerCrmButton;

  @NonNull
  public final RodoInfoView rodoView;

  private FragmentRalmetraGoCrmRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull AppCompatTextView message,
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
  public static FragmentRalmetraGoCrmRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraGoCrmRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which is what bind expects.
    // parent only supplies layout params here, and attaching happens in the next step if
    // requested.
    View root = inflater.inflate(R.layout.fragment_ralmetra_go_crm_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraGoCrmRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so when a lookup returns null and control breaks out
    // of this block, id names exactly that view. For example, if icon and message are found but
    // the register button is not, id equals R.id.register_crm_button.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all four lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentRalmetraGoCrmRegisterBinding((ConstraintLayout) rootView, icon, message,
          registerCrmButton, rodoView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
