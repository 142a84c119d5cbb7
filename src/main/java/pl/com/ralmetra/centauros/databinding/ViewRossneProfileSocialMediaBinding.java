/*
 * Holds typed references to the children of R.layout.view_rossne_profile_social_media: three image
 * views named facebook, podcast and youtube, plus three text views, all under a ConstraintLayout
 * root. inflate builds the tree without attaching it, adds it to the given parent if asked, then
 * passes it to bind. bind looks up each id and calls the private constructor only when all six are
 * found. Callers then read the public fields, or use getRoot to place the whole tree.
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

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProfileSocialMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView academyButton;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final AppCompatImageView facebook;

  @NonNull
  public final AppCompatImageView podcast;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatImageView youtube;

  private ViewRossneProfileSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView academyButton, @NonNull TextView bottomText,
      @NonNull AppCompatImageView facebook, @NonNull AppCompatImageView podcast,
      @NonNull TextView text, @NonNull AppCompatImageView youtube) {
    this.rootView = rootView;
    this.academyButton = academyButton;
    this.bottomText = bottomText;
    this.facebook = facebook;
    this.podcast = podcast;
    this.text = text;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProfileSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while leaving the
    // add step to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.view_rossne_profile_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProfileSocialMediaBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.academy_button;
      TextView academyButton = ViewBindings.findChildViewById(rootView, id);
      if (academyButton == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.facebook;
      AppCompatImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.podcast;
      AppCompatImageView podcast = ViewBindings.findChildViewById(rootView, id);
      if (podcast == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.youtube;
      AppCompatImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even when all six children exist.
      return new ViewRossneProfileSocialMediaBinding((ConstraintLayout) rootView, academyButton,
          bottomText, facebook, podcast, text, youtube);
    }
    // For example, if bottom_text is absent the chain stops there with id = R.id.bottom_text, the
    // message ends in the resource name of the form package:id/bottom_text, and facebook, podcast,
    // text and youtube are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
