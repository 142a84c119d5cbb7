/*
 * Wraps the fragment_initial_setup_welcome layout. inflate builds the view tree from the layout
 * resource and passes it to bind, which looks up the dashboard button, the photo image view and
 * the title under the root and stores them in final fields. bind can also take a tree inflated
 * elsewhere, as long as its root is a LinearLayout. Callers reach the widgets through the public
 * fields and the whole tree through getRoot.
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
 * Binding for fragment_initial_setup_welcome with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentInitialSetupWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openDashboardButton;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView title;

  private FragmentInitialSetupWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button openDashboardButton, @NonNull ImageView takePhotoButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.openDashboardButton = openDashboardButton;
    this.takePhotoButton = takePhotoButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialSetupWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialSetupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initial_setup_welcome, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child and keeps the LayoutParams the
      // inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialSetupWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.open_dashboard_button;
      // The generic return is cast to Button on assignment, so a view of another type with this id
      // throws ClassCastException instead of reaching the null check.
      Button openDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (openDashboardButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new FragmentInitialSetupWelcomeBinding((LinearLayout) rootView,
          openDashboardButton, takePhotoButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
