/*
 * Turns the dashboard tab holder layout into typed fields on a ConstraintLayout root. inflate
 * creates the tree from the layout resource and forwards the root to bind. bind checks seven
 * required children by ID in declaration order. If all are present it builds the binding;
 * otherwise it throws a NullPointerException naming the first absent ID. The root cast happens
 * only after every lookup has succeeded.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class HolderDashboardTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FloatingActionButton detailsButton;

  /**
   * Typed as plain View, so any view class carrying the empty_view ID satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  /**
   * A custom view type; its lookup casts, so the layout must use this class or a subclass under
   * the image ID.
   */
  @NonNull
  public final DashboardMediaView image;

  @NonNull
  public final ImageView imagePlayThumb;

  @NonNull
  public final CardView textContainer;

  @NonNull
  public final TextView title;

  private HolderDashboardTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull FloatingActionButton detailsButton,
      @NonNull View emptyView, @NonNull DashboardMediaView image, @NonNull ImageView imagePlayThumb,
      @NonNull CardView textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.detailsButton = detailsButton;
    this.emptyView = emptyView;
    this.image = image;
    this.imagePlayThumb = imagePlayThumb;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is built without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add by hand only when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_dashboard_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardTabBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Order matters for the message. With image and title both absent, the exception names image,
    // since it is looked up before imagePlayThumb, textContainer and title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      FloatingActionButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The ID resource is empty_view while the field is emptyView; the lookup uses the resource
      // name.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.image;
      DashboardMediaView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imagePlayThumb;
      ImageView imagePlayThumb = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayThumb == null) {
        break missingId;
      }

      id = R.id.textContainer;
      CardView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven children were found, so a
      // wrong root type surfaces as ClassCastException only for otherwise complete layouts.
      return new HolderDashboardTabBinding((ConstraintLayout) rootView, description, detailsButton,
          emptyView, image, imagePlayThumb, textContainer, title);
    }
    // The full name in package:type/entry form is looked up from the root's resources for the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
