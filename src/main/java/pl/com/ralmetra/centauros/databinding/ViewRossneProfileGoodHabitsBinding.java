/*
 * Inflates the view_rossne_profile_good_habits layout, or wraps a view already inflated from it,
 * keeping a top background image, a button and a description text. Each inflate call ends in bind.
 * bind resolves background_top, button and description in order and throws a NullPointerException
 * with the resource name of the first absent id. The root must be a MaterialCardView, which
 * getRoot returns.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProfileGoodHabitsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView backgroundTop;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  private ViewRossneProfileGoodHabitsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView backgroundTop, @NonNull MaterialButton button,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.backgroundTop = backgroundTop;
    this.button = button;
    this.description = description;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProfileGoodHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller is responsible for adding the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileGoodHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rossne_profile_good_habits, parent, false);
    // parent must be non-null here; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProfileGoodHabitsBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Once an earlier id is missing, later lookups are never tried; with background_top absent,
    // for example, nothing else is searched.
    missingId: {
      id = R.id.background_top;
      AppCompatImageView backgroundTop = ViewBindings.findChildViewById(rootView, R.id.background_top);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      // Construction happens only inside the block, after all three lookups succeed.
      return new ViewRossneProfileGoodHabitsBinding((MaterialCardView) rootView, backgroundTop,
          button, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
