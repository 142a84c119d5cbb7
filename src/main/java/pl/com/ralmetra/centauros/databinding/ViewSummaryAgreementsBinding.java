/*
 * Wraps a layout whose LinearLayout root is itself the agreements container, so bind needs no
 * child lookups and cannot fail on a missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewSummaryAgreementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so views added here become children of getRoot.
   */
  @NonNull
  public final LinearLayout agreementsContainer;

  private ViewSummaryAgreementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreementsContainer) {
    this.rootView = rootView;
    this.agreementsContainer = agreementsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_summary_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryAgreementsBinding bind(@NonNull View rootView) {
    // The casts below would accept null, so without this check a binding holding null fields could
    // be built despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout agreementsContainer = (LinearLayout) rootView;
    return new ViewSummaryAgreementsBinding((LinearLayout) rootView, agreementsContainer);
  }
}
