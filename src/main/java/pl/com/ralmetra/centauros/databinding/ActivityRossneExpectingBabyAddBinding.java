/*
 * Inflates activity_rossne_expecting_baby_add and holds its root with the birthday, save and
 * toolbar views. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only after all three ids were found below the root. bind
 * throws NullPointerException naming the first absent id instead of returning a partial binding.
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
import pl.com.ralmetra.centauros.rossne.views.BirthdateView;

/**
 * Binding for activity_rossne_expecting_baby_add with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityRossneExpectingBabyAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BirthdateView birthday;

  @NonNull
  public final View save;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRossneExpectingBabyAddBinding(@NonNull LinearLayout rootView,
      @NonNull BirthdateView birthday, @NonNull View save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRossneExpectingBabyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRossneExpectingBabyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rossne_expecting_baby_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRossneExpectingBabyAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.birthday;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup. In that case this first lookup already fails and birthday is the id
      // reported.
      BirthdateView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        // Example: with birthday present but save absent, id equals R.id.save here, so the message
        // names save and toolbar is never searched.
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRossneExpectingBabyAddBinding((LinearLayout) rootView,
          birthday, save, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
