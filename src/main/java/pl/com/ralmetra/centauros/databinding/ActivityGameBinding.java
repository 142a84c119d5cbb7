/*
 * Holds typed references to the activity_game layout: its ConstraintLayout root, an
 * AdvancedWebView, a RalmetraProgressBar and a Toolbar. inflate builds the layout and passes its
 * root to bind, which looks up the three children by id in order. bind throws NullPointerException
 * naming the first one missing and otherwise constructs the binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvancedWebView gameWebView;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvancedWebView gameWebView, @NonNull RalmetraProgressBar progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gameWebView = gameWebView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own ConstraintLayout; attaching happens
    // below, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, else the cast in the return throws
   * ClassCastException after all three lookups succeed.
   */
  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is game_web_view while the field is gameWebView, so layout edits must keep this
      // exact id.
      id = R.id.game_web_view;
      AdvancedWebView gameWebView = ViewBindings.findChildViewById(rootView, id);
      if (gameWebView == null) {
        break missingId;
      }

      id = R.id.progress;
      // If the view with this id exists but is not a RalmetraProgressBar, this assignment throws
      // ClassCastException rather than reporting a missing view.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGameBinding((ConstraintLayout) rootView, gameWebView, progress, toolbar);
    }
    // Only the first absent id in the order game_web_view, progress, toolbar is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
