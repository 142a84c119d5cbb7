/*
 * Binds the holder_search_inspiration layout to typed fields: a ConstraintLayout root holding an
 * ImageView and a TextView. inflate creates the view tree and passes it to bind, which resolves
 * the children in a fixed order and builds the instance only when both exist. Otherwise bind
 * throws with the missing view's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderSearchInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchInspiratonImage;

  @NonNull
  public final TextView searchInspiratonName;

  private HolderSearchInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchInspiratonImage, @NonNull TextView searchInspiratonName) {
    this.rootView = rootView;
    this.searchInspiratonImage = searchInspiratonImage;
    this.searchInspiratonName = searchInspiratonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are derived from a container, so the root's own
    // layout_ attributes take effect only when a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_search_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchInspirationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_inspiraton_image;
      // The result is cast to ImageView at this assignment, so a view with this ID but another
      // type throws ClassCastException instead of breaking out as missing.
      ImageView searchInspiratonImage = ViewBindings.findChildViewById(rootView, id);
      if (searchInspiratonImage == null) {
        break missingId;
      }

      id = R.id.search_inspiraton_name;
      TextView searchInspiratonName = ViewBindings.findChildViewById(rootView, id);
      if (searchInspiratonName == null) {
        break missingId;
      }

      return new HolderSearchInspirationBinding((ConstraintLayout) rootView, searchInspiratonImage,
          searchInspiratonName);
    }
    // For example, if search_inspiraton_name is absent, id still holds that ID here and the
    // message ends with id/search_inspiraton_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
