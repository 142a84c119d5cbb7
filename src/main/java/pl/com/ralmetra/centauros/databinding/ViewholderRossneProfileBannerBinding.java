/*
 * Binds the banner card layout to typed fields for its category, description and title text views
 * and its graphic image. Both inflate overloads inflate the layout and pass its root to bind,
 * which can also be called on a root inflated elsewhere. bind looks up the four children by id in
 * order and builds the holder only when all are found; otherwise it throws naming the first
 * missing id.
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

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderRossneProfileBannerBinding implements ViewBinding {
  /**
   * Card at the top of the tree; bind casts the root to MaterialCardView, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView graphic;

  @NonNull
  public final TextView title;

  private ViewholderRossneProfileBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView category, @NonNull TextView description,
      @NonNull AppCompatImageView graphic, @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.description = description;
    this.graphic = graphic;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRossneProfileBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is returned; parent only supplies
    // layout params, and attachToParent true needs a non-null parent for the addView on the next
    // step.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileBannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If description is absent, id still holds R.id.description at the break, so that id is
    // reported even when graphic and title are missing too.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.graphic;
      AppCompatImageView graphic = ViewBindings.findChildViewById(rootView, id);
      if (graphic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewholderRossneProfileBannerBinding((MaterialCardView) rootView, category,
          description, graphic, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
