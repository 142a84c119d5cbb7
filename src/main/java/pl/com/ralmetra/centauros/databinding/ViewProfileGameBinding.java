/*
 * Binds the view_profile_game layout, which is inflated straight into a parent supplied by the
 * caller, so that parent serves as the binding's root. inflate adds the inflated views to parent
 * and then calls bind on parent. bind looks up five views beneath it in order and throws a
 * NullPointerException naming the first missing ID. No overload inflates without a parent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewProfileGameBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate or bind, not a
   * view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonGame;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout profileGameBackground;

  @NonNull
  public final TextView title;

  private ViewProfileGameBinding(@NonNull View rootView, @NonNull MaterialButton buttonGame,
      @NonNull TextView description, @NonNull ImageView logo,
      @NonNull ConstraintLayout profileGameBackground, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGame = buttonGame;
    this.description = description;
    this.logo = logo;
    this.profileGameBackground = profileGameBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here with the message "parent", before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because parent itself is bound next.
    inflater.inflate(R.layout.view_profile_game, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileGameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonGame;
      MaterialButton buttonGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonGame == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.profile_game_background;
      ConstraintLayout profileGameBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileGameBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View whose descendants carry these five IDs with
      // matching types is accepted as the root.
      return new ViewProfileGameBinding(rootView, buttonGame, description, logo,
          profileGameBackground, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
