/*
 * Wraps the views of the viewholder_rossne_settings_kid layout so callers reach them as typed
 * fields instead of calling findViewById. Either inflate builds the view tree and hands it to
 * bind, or bind is called on a tree that already exists. bind looks up the four text views by id,
 * stops at the first one missing, and otherwise returns an instance holding them. The root must be
 * a MaterialCardView, and that one object is stored as both rootView and materialCard.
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

public final class ViewholderRossneSettingsKidBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthdayHeader;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameHeader;

  private ViewholderRossneSettingsKidBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView birthday, @NonNull TextView birthdayHeader,
      @NonNull MaterialCardView materialCard, @NonNull TextView name,
      @NonNull TextView nameHeader) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayHeader = birthdayHeader;
    this.materialCard = materialCard;
    this.name = name;
    this.nameHeader = nameHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRossneSettingsKidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneSettingsKidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not the parent, while a
    // non-null parent still supplies layout params; when attachToParent is true the view is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.viewholder_rossne_settings_kid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneSettingsKidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view not found; for example, with
      // no birthday_header in the tree, the error names birthday_header and the name lookups never
      // run.
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_header;
      TextView birthdayHeader = ViewBindings.findChildViewById(rootView, id);
      if (birthdayHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      MaterialCardView materialCard = (MaterialCardView) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_header;
      TextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      return new ViewholderRossneSettingsKidBinding((MaterialCardView) rootView, birthday,
          birthdayHeader, materialCard, name, nameHeader);
    }
    // getResourceName turns the int id into text of the form "package:id/birthday_header" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
