/*
 * Binds the view_rossne_date layout, a ConstraintLayout root with two text views, rossneDate and
 * rossneDateLabel. inflate creates the tree and passes its root to bind. bind looks both views up
 * by id and throws naming the first absent one; otherwise it constructs the binding with the root
 * cast to ConstraintLayout.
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
 * Instances come only from bind through the private constructor, and all fields are final, so a
 * binding keeps pointing at one tree.
 */
public final class ViewRossneDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rossneDate;

  @NonNull
  public final TextView rossneDateLabel;

  private ViewRossneDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rossneDate,
      @NonNull TextView rossneDateLabel) {
    this.rootView = rootView;
    this.rossneDate = rossneDate;
    this.rossneDateLabel = rossneDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root rather than parent, which is the view
    // bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_rossne_date, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rossneDate;
      TextView rossneDate = ViewBindings.findChildViewById(rootView, id);
      if (rossneDate == null) {
        break missingId;
      }

      id = R.id.rossneDateLabel;
      TextView rossneDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rossneDateLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewRossneDateBinding((ConstraintLayout) rootView, rossneDate, rossneDateLabel);
    }
    // rossneDate is checked first, so if both text views are absent the message names rossneDate,
    // and only rossneDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
