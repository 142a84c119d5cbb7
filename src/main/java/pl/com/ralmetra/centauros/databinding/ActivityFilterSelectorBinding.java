/*
 * Both inflate forms hand the new tree to bind, which resolves five ids in a fixed order and
 * either builds the binding or throws for the first one missing. The fields are final, so a
 * binding keeps pointing at the same views for its whole lifetime.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_filter_selector: its toolbar (title, back and the selected-brands count) and the
 * confirm button.
 */
public final class ActivityFilterSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandCount;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ActivityFilterSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView brandCount,
      @NonNull MaterialButton confirmButton, @NonNull Toolbar toolbar, @NonNull TextView toolbarBack,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.brandCount = brandCount;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterSelectorBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; a break then leaves the block, and the code after it
    // reports that stored id.
    int id;
    missingId: {
      id = R.id.brand_count;
      TextView brandCount = ViewBindings.findChildViewById(rootView, id);
      if (brandCount == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // Must be a MaterialButton or a subclass; an ordinary Button with this id fails this
      // assignment with ClassCastException.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_back and toolbar_title are searched from the root like the rest, not inside
      // toolbar, so they count as found wherever they sit in the tree.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityFilterSelectorBinding((LinearLayout) rootView, brandCount, confirmButton,
          toolbar, toolbarBack, toolbarTitle);
    }
    // With toolbar_title as the only missing view, id here equals R.id.toolbar_title and the
    // message ends in :id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
