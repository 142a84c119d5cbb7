/*
 * Wraps the activity_amoya_welcome layout. inflate builds the tree and passes its root to bind.
 * bind looks up the back-home button, the start button and the Lottie circles animation by id, in
 * that order, and keeps them as final fields. The first id that cannot be found stops bind with a
 * NullPointerException naming that id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_amoya_welcome with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityAmoyaWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LottieAnimationView circlesAmoya;

  private ActivityAmoyaWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackHome, @NonNull Button btnStart,
      @NonNull LottieAnimationView circlesAmoya) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnStart = btnStart;
    this.circlesAmoya = circlesAmoya;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_amoya_welcome, parent, false);
    if (attachToParent) {
      // The parent given to the inflater above lets it build matching layout params, even though
      // the view is added to the parent only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back_home;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Example: with both buttons present but circles_amoya absent, id is R.id.circles_amoya when
      // the break happens, so the message ends in id/circles_amoya.
      id = R.id.circles_amoya;
      LottieAnimationView circlesAmoya = ViewBindings.findChildViewById(rootView, id);
      if (circlesAmoya == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new ActivityAmoyaWelcomeBinding((LinearLayout) rootView,
          btnBackHome, btnStart, circlesAmoya);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
