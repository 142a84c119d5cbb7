/*
 * Wraps the activity_amoya_self_love_result layout. inflate builds the view tree and hands its
 * root to bind. bind looks up the back button, gradient, background image, content text and title
 * by id, in that order, and stores them in final fields. If a lookup fails, bind stops at that
 * view and throws a NullPointerException that names the missing id, so no partly filled binding is
 * ever returned.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_amoya_self_love_result with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityAmoyaSelfLoveResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityAmoyaSelfLoveResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull View backgroundGradient,
      @NonNull ImageView backgroundImage, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaSelfLoveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaSelfLoveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_amoya_self_love_result, parent, false);
    // The parent given to the inflater above lets it build matching layout params, even though the
    // view is added to the parent only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaSelfLoveResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if tv_content is absent, the first three lookups succeed, id is left as
      // R.id.tv_content, the break skips the constructor, and the message ends with that id's
      // resource name, id/tv_content.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background_gradient;
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new ActivityAmoyaSelfLoveResultBinding((LinearLayout) rootView,
          backButton, backgroundGradient, backgroundImage, tvContent, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
