/*
 * Binds the child birth date layout to typed fields: a ScrollView root holding a BirthdateView, a
 * confirm button and four other views. Both inflate overloads end in bind, which finds each
 * required view by id in field order. bind throws a NullPointerException naming the first view
 * that is missing, and otherwise passes them all to the private constructor.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.rossne.views.BirthdateView;

public final class FragmentRossneChildBirthDateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BirthdateView birthdayDate;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private FragmentRossneChildBirthDateBinding(@NonNull ScrollView rootView,
      @NonNull BirthdateView birthdayDate, @NonNull MaterialButton confirmButton,
      @NonNull LinearLayout content, @NonNull RalmetraProgressBar loading, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.birthdayDate = birthdayDate;
    this.confirmButton = confirmButton;
    this.content = content;
    this.loading = loading;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRossneChildBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRossneChildBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated layout; a requested attach is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rossne_child_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRossneChildBirthDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up by the id birthday_date, not by the field name. If the view under that id is not
      // a BirthdateView, the assignment throws ClassCastException before the null check is
      // reached.
      id = R.id.birthday_date;
      BirthdateView birthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDate == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the cast requires the root to be a ScrollView.
      return new FragmentRossneChildBirthDateBinding((ScrollView) rootView, birthdayDate,
          confirmButton, content, loading, logo, title);
    }
    // id still holds the id of the failed lookup, so the message names that view; for example, a
    // layout lacking birthday_date yields that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
