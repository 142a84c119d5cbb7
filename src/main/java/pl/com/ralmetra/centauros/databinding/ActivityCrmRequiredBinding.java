/*
 * Binds activity_crm_required: a toolbar, a content label and a join button under a LinearLayout
 * root. inflate builds the tree detached, attaches it by hand when asked and then calls bind. bind
 * resolves content_label, join_button and toolbar in that order and constructs the binding only
 * once all three exist.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_crm_required with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCrmRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind, with views it has already null-checked.
   */
  private ActivityCrmRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentLabel, @NonNull Button joinButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.joinButton = joinButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmRequiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_label;
      TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; otherwise a
      // ClassCastException escapes instead of the missing-view error.
      return new ActivityCrmRequiredBinding((LinearLayout) rootView,
          contentLabel, joinButton, toolbar);
    }
    // If join_button is absent, id still holds its value at the break, so the message names
    // join_button and the toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
