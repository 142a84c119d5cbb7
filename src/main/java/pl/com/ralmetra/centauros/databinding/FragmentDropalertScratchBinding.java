/*
 * Gives typed, non-null references to the action button, image, scratch-card container and two
 * text views of the fragment_dropalert_scratch layout, whose root must be a ConstraintLayout. The
 * inflate overloads build the tree and pass it to bind. bind checks the five IDs in order and
 * either constructs the binding or throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import pl.com.ralmetra.centauros.R;

public final class FragmentDropalertScratchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScratchCardLayout scratchCardLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentDropalertScratchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView image,
      @NonNull ScratchCardLayout scratchCardLayout, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.scratchCardLayout = scratchCardLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropalertScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropalertScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. It is attached by
    // hand below only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dropalert_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropalertScratchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    // For example, if actionButton and image are found but scratchCardLayout is not, id is left at
    // R.id.scratchCardLayout, and the two text views are never searched.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scratchCardLayout;
      // This third-party view class is found by ID and checked only by the cast into this
      // variable.
      ScratchCardLayout scratchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scratchCardLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed. A root of another
      // class therefore fails with ClassCastException, not with the missing-view error.
      return new FragmentDropalertScratchBinding((ConstraintLayout) rootView, actionButton, image,
          scratchCardLayout, subtitleTextView, titleTextView);
    }
    // The resource name ends in the form id/entry, such as id/titleTextView, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
