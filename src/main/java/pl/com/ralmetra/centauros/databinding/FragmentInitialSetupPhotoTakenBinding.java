/*
 * Binds the fragment_initial_setup_photo_taken layout to typed fields for a Button, a TextView and
 * an ImageView beneath a LinearLayout root. Callers get an instance from either inflate overload,
 * which builds the tree and forwards it to bind, or by calling bind on an existing tree; the
 * constructor is private. bind checks open_dashboard_button, title and user_photo in that order
 * and throws on the first one it cannot find.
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
 * Binding for fragment_initial_setup_photo_taken with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentInitialSetupPhotoTakenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openDashboardButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userPhoto;

  private FragmentInitialSetupPhotoTakenBinding(@NonNull LinearLayout rootView,
      @NonNull Button openDashboardButton, @NonNull TextView title, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.openDashboardButton = openDashboardButton;
    this.title = title;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialSetupPhotoTakenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialSetupPhotoTakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initial_setup_photo_taken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialSetupPhotoTakenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.open_dashboard_button;
      Button openDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (openDashboardButton == null) {
        break missingId;
      }

      id = R.id.title;
      // The TextView cast is applied on assignment, so a view with id title of another class
      // throws ClassCastException here.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_photo;
      // When user_photo is missing, id was set to it just before this lookup, so the exception
      // message names user_photo.
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new FragmentInitialSetupPhotoTakenBinding((LinearLayout) rootView,
          openDashboardButton, title, userPhoto);
    }
    // This line is reached only after a break, when id holds the resource id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
