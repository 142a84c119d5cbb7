/*
 * Binds the inspiration card layout to typed fields for its category and description text views
 * and its graphic image. The inflate overloads inflate the layout and pass the root to bind, the
 * single place where children are resolved. bind checks the three ids in order, builds the holder
 * from a MaterialCardView root only when every child is found, and otherwise throws naming the
 * first id it could not find.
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

public final class ViewholderRossneProfileInspirationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to MaterialCardView, so the layout's root must be a
   * card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView graphic;

  private ViewholderRossneProfileInspirationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView category, @NonNull TextView description,
      @NonNull AppCompatImageView graphic) {
    this.rootView = rootView;
    this.category = category;
    this.description = description;
    this.graphic = graphic;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRossneProfileInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is what bind gets; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileInspirationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With category present but description and graphic missing, the break leaves id at
    // R.id.description, which is the name reported.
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

      return new ViewholderRossneProfileInspirationBinding((MaterialCardView) rootView, category,
          description, graphic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
