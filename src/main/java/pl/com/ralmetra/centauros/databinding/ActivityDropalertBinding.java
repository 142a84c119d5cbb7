/*
 * Binds activity_dropalert and gives typed access to its progress bar, register button and toolbar
 * under a LinearLayout root. Both inflate forms delegate to bind, which resolves the three ids in
 * a fixed order and returns a binding only when all are found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_dropalert with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityDropalertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, so all three views are non-null here.
   */
  private ActivityDropalertBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Button registerButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDropalertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created but added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDropalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dropalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDropalertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // ids are resolved as progress_bar, register_button, toolbar; if both the button and the
      // toolbar are missing, the exception reports register_button because the search stops at the
      // first failure.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has passed; only the root cast can still fail, if the root is not a
      // LinearLayout.
      return new ActivityDropalertBinding((LinearLayout) rootView,
          progressBar, registerButton, toolbar);
    }
    // id is the last value assigned before the break, that is, the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
