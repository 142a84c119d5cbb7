/*
 * Binds the view_rossne_status layout to two typed TextView fields plus its ConstraintLayout root.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up the label
 * and the text by id and either returns a binding with every field set or throws, so callers never
 * get a half-filled binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Every field is final and set once in the private constructor, so a binding can only come from
 * inflate or bind.
 */
public final class ViewRossneStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rossneStatusLabel;

  @NonNull
  public final TextView rossneStatusText;

  private ViewRossneStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rossneStatusLabel, @NonNull TextView rossneStatusText) {
    this.rootView = rootView;
    this.rossneStatusLabel = rossneStatusLabel;
    this.rossneStatusText = rossneStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent is passed only so the root gets layout
    // parameters suited to that parent, and the inflater returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_rossne_status, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The one-argument inflate passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first view not
    // found. For example, a root holding rossneStatusLabel but not rossneStatusText exits with id
    // = R.id.rossneStatusText.
    missingId: {
      id = R.id.rossneStatusLabel;
      TextView rossneStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (rossneStatusLabel == null) {
        break missingId;
      }

      id = R.id.rossneStatusText;
      TextView rossneStatusText = ViewBindings.findChildViewById(rootView, id);
      if (rossneStatusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewRossneStatusBinding((ConstraintLayout) rootView, rossneStatusLabel,
          rossneStatusText);
    }
    // getResourceName turns the int id into a package:type/entry string, so in the example the
    // message ends in id/rossneStatusText instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
