/*
 * Binds the five views of the fragment_ralmetra_go_finish_process layout, a ConstraintLayout root
 * plus two buttons, a close image and a description text, to typed non-null fields. Inflating
 * through either overload always finishes in bind, which performs the lookups and builds the
 * instance only when all four children exist.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentRalmetraGoFinishProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView description;

  private FragmentRalmetraGoFinishProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnFinish,
      @NonNull AppCompatImageView close, @NonNull TextView description) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.close = close;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraGoFinishProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraGoFinishProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params, but attaching happens separately
    // below so that bind always runs on the inflated root; attachToParent true expects a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ralmetra_go_finish_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraGoFinishProcessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order: btn_cancel, btn_finish, close, description; if several are
      // absent, only the earliest in this order is reported.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type still
      // passes every lookup and then fails here with ClassCastException.
      return new FragmentRalmetraGoFinishProcessBinding((ConstraintLayout) rootView, btnCancel,
          btnFinish, close, description);
    }
    // id still holds the ID that failed, and getResourceName expands it to its full
    // package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
