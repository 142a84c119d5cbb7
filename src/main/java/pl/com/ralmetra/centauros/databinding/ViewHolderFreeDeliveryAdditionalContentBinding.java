/*
 * Gives callers the view_holder_free_delivery_additional_content layout's LinearLayout root and
 * two TextViews, description and title, as typed fields. Callers either inflate here, which passes
 * the new hierarchy to bind, or call bind on a root they already hold. bind resolves description
 * first and then title, and builds the binding only when both exist. If either is missing, it
 * throws with that id's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_free_delivery_additional_content with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderFreeDeliveryAdditionalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ViewHolderFreeDeliveryAdditionalContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFreeDeliveryAdditionalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to build params from
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFreeDeliveryAdditionalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_free_delivery_additional_content, parent, false);
    // parent is used only on this branch, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFreeDeliveryAdditionalContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // description is looked up before title, so if both are missing the exception reports
      // description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both arguments are TextViews matched only by position; swapping them would compile and
      // bind title text to the description field.
      return new ViewHolderFreeDeliveryAdditionalContentBinding((LinearLayout) rootView,
          description, title);
    }
    // Example: a root with description but no title leaves id at R.id.title, so the message ends
    // in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
