/*
 * Turns the activity_ralmetra_go_splash layout into typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up eight required children
 * by id and passes them, with the root, to the private constructor. bind can also be called on a
 * tree inflated elsewhere, as long as its root is a ConstraintLayout and every id is present under
 * it. The fields are final, so each keeps pointing at the same view for the life of the binding.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Binds the views of activity_ralmetra_go_splash. The root appears twice: getRoot() returns
 * rootView_, and the public rootView field holds the same ConstraintLayout instance, because bind
 * passes the cast root for both.
 */
public final class ActivityRalmetraGoSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton dontShowAgainButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView topImage;

  private ActivityRalmetraGoSplashBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView bottomImage, @NonNull final TextView bottomText,
      @NonNull final AppCompatImageView close, @NonNull final MaterialButton dontShowAgainButton,
      @NonNull final TextView headerText, @NonNull final MaterialButton okButton,
      @NonNull final RalmetraProgressBar progress, @NonNull final ConstraintLayout rootView2,
      @NonNull final AppCompatImageView topImage) {
    this.rootView_ = rootView;
    this.bottomImage = bottomImage;
    this.bottomText = bottomText;
    this.close = close;
    this.dontShowAgainButton = dontShowAgainButton;
    this.headerText = headerText;
    this.okButton = okButton;
    this.progress = progress;
    this.rootView = rootView2;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRalmetraGoSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes and
    // leaves the tree unattached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraGoSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new root rather than parent,
    // which is what bind needs. A non-null parent still supplies layout parameters for the root,
    // and attachment happens just below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ralmetra_go_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraGoSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return, and any null lookup breaks out with id
    // still holding the view that failed, so only the first missing view in this order is
    // reported. Example: if bottom_text is absent, bottom_image passes, id is R.id.bottom_text at
    // the break, and close and the later views are never searched.
    missingId: {
      id = R.id.bottom_image;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dont_show_again_button;
      MaterialButton dontShowAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast here, before top_image is looked up. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even if top_image is also missing.
      // The constructor call repeats the cast, giving two references to one object.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new ActivityRalmetraGoSplashBinding((ConstraintLayout) rootView, bottomImage,
          bottomText, close, dontShowAgainButton, headerText, okButton, progress, rootView2,
          topImage);
    }
    // getResourceName gives the full package:type/entry name for the failed id. It is only reached
    // on failure, so a successful bind never asks Resources for names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
