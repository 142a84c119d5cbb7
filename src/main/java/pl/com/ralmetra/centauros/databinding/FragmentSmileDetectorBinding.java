/*
 * Binds the smile detector screen, with its texture view, mask view, title and description texts
 * and a progress bar inside a card, to typed final fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind resolves all six children in a fixed order and returns
 * the binding, or throws naming the first missing id. Nothing is reassigned after construction, so
 * each binding keeps pointing at the tree it was built from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.smileDetector.views.MaskView;

public final class FragmentSmileDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaskView mask;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView progressContainer;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView title;

  private FragmentSmileDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull MaskView mask,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialCardView progressContainer,
      @NonNull TextureView textureView, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.mask = mask;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.textureView = textureView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view even when it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentSmileDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmileDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, letting the parent only shape layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_smile_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmileDetectorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is description, mask, progressBar, progress_container, textureView, title; the first
    // null breaks out with id left on that view, so missing mask and title together reports mask.
    missingId: {
      id = R.id.description;
      // findChildViewById searches below rootView only, never matching the root itself.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mask;
      MaskView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      MaterialCardView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six views were found; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentSmileDetectorBinding((ConstraintLayout) rootView, description, mask,
          progressBar, progressContainer, textureView, title);
    }
    // Only reached by a break, so id names the missing view; getResourceName turns it into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
