/*
 * Wraps an inflated fragment_gtp_open_question_congrats tree, keeping its root and the
 * go_next_button. inflate loads the layout and passes the root to bind, and bind does the single
 * lookup. A caller holding an inflated tree can call bind directly.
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

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_gtp_open_question_congrats with a LinearLayout root. goNextButton is found once in bind and is non-null on any
 * instance.
 */
public final class FragmentGtpOpenQuestionCongratsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read directly by callers. Because the field is final, binding the layout again needs a new
   * object from bind.
   */
  @NonNull
  public final Button goNextButton;

  private FragmentGtpOpenQuestionCongratsBinding(@NonNull LinearLayout rootView,
      @NonNull Button goNextButton) {
    this.rootView = rootView;
    this.goNextButton = goNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGtpOpenQuestionCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGtpOpenQuestionCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root. The false argument keeps
    // attachment under this method's control.
    View root = inflater.inflate(R.layout.fragment_gtp_open_question_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGtpOpenQuestionCongratsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.go_next_button;
      Button goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      // The lookup above checks only views under the root, so the root's own type is checked by
      // this cast, which throws ClassCastException if it is not a LinearLayout.
      return new FragmentGtpOpenQuestionCongratsBinding((LinearLayout) rootView, goNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
