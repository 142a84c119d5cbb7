/*
 * Wraps the views of the viewholder_rossne_settings_pregnant layout as typed fields. inflate
 * builds the tree and passes it to bind; bind can also be called on an existing tree. bind fetches
 * the three text views by id in a fixed order and throws, naming the id, on the first one absent.
 * The MaterialCardView root is kept twice, as rootView and as materialCard.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderRossneSettingsPregnantBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView birthdate;

  @NonNull
  public final TextView birthdateHeader;

  @NonNull
  public final TextView changeStatus;

  /**
   * Holds the root itself, cast in bind, so it refers to the same card as getRoot().
   */
  @NonNull
  public final MaterialCardView materialCard;

  private ViewholderRossneSettingsPregnantBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView birthdate, @NonNull TextView birthdateHeader,
      @NonNull TextView changeStatus, @NonNull MaterialCardView materialCard) {
    this.rootView = rootView;
    this.birthdate = birthdate;
    this.birthdateHeader = birthdateHeader;
    this.changeStatus = changeStatus;
    this.materialCard = materialCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRossneSettingsPregnantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneSettingsPregnantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the returned view is the layout root; a given parent only lends
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_rossne_settings_pregnant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneSettingsPregnantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that, if for instance change_status is missing, the
      // thrown message names change_status rather than an earlier id.
      id = R.id.birthdate;
      TextView birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthdate_header;
      TextView birthdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (birthdateHeader == null) {
        break missingId;
      }

      id = R.id.change_status;
      TextView changeStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeStatus == null) {
        break missingId;
      }

      // This cast, and the one passed to the constructor, throw ClassCastException when the layout
      // root is some other view type.
      MaterialCardView materialCard = (MaterialCardView) rootView;

      return new ViewholderRossneSettingsPregnantBinding((MaterialCardView) rootView, birthdate,
          birthdateHeader, changeStatus, materialCard);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
