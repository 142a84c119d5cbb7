/*
 * Binds the content_main layout. bind looks up four required child views by id and returns a
 * binding that holds them along with the root ConstraintLayout. If a view is missing, it reports
 * the first missing id by name and returns no partial binding. The inflate overloads inflate the
 * layout, optionally add it to parent, and then delegate to bind.
 */
package co.lorralor.pointsavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorralor.pointsavatar.R;

public final class ContentMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button finishButton;

  public final LinearLayout linearLayout;

  public final Button showUnityButton;

  public final Button showUnityGameButton;

  private ContentMainBinding(final ConstraintLayout rootView, final Button finishButton,
      final LinearLayout linearLayout, final Button showUnityButton,
      final Button showUnityGameButton) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.linearLayout = linearLayout;
    this.showUnityButton = showUnityButton;
    this.showUnityGameButton = showUnityGameButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentMainBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentMainBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached, so addView below is the only attach step. With attachToParent true, a
    // null parent makes addView throw.
    final View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentMainBinding bind(final View rootView) {
    // Tracks the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this labeled block, id names
    // the view that was missing. For example, if finish_button is found but linear_Layout is not,
    // id holds R.id.linear_Layout and the two later lookups never run.
    missingId: {
      id = R.id.finish_button;
      final Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.linear_Layout;
      final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.show_unity_button;
      final Button showUnityButton = ViewBindings.findChildViewById(rootView, id);
      if (showUnityButton == null) {
        break missingId;
      }

      id = R.id.show_unity_game_button;
      final Button showUnityGameButton = ViewBindings.findChildViewById(rootView, id);
      if (showUnityGameButton == null) {
        break missingId;
      }

      return new ContentMainBinding((ConstraintLayout) rootView, finishButton, linearLayout,
          showUnityButton, showUnityGameButton);
    }
    // Reached only through a break. Resolving the id to its resource name lets the exception
    // message point straight at the absent layout entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
