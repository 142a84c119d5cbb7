/*
 * Binds the welcome screen layout, rooted in a ScrollView, to six typed views, including a
 * RodoInfoView. inflate forwards the inflated root to bind. bind checks every id in order and
 * either returns a complete binding or throws for the first view it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentCrmWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  /**
   * rodoView is the only custom view unique to this screen; its id is R.id.rodo_view, while the
   * shared fields use ids such as confirmButton and content.
   */
  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final TextView title;

  private FragmentCrmWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayout content,
      @NonNull RalmetraProgressBar loading, @NonNull ImageView logo,
      @NonNull RodoInfoView rodoView, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.content = content;
    this.loading = loading;
    this.logo = logo;
    this.rodoView = rodoView;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so nothing is attached and the root's layout params are not
   * resolved.
   */
  @NonNull
  public static FragmentCrmWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the root itself can be bound. The parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crm_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmWelcomeBinding bind(@NonNull View rootView) {
    // The last id tried stays here after a break. If loading and logo are found but rodo_view is
    // not, the message names R.id.rodo_view.
    int id;
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast requires a ScrollView root.
      return new FragmentCrmWelcomeBinding((ScrollView) rootView, confirmButton, content, loading,
          logo, rodoView, title);
    }
    // getResourceName gives the failing id a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
