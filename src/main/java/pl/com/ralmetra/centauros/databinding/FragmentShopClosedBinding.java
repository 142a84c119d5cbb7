/*
 * Binds the shop-closed layout to typed view references. inflate creates the tree from its layout
 * resource and hands the root to bind. bind finds eight required children by id and passes them to
 * the private constructor. An instance exists only when every lookup succeeds and the root is a
 * ConstraintLayout; otherwise bind throws, naming the first absent id in the order the checks run.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class FragmentShopClosedBinding implements ViewBinding {
  /**
   * Returned by getRoot with the concrete ConstraintLayout type, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView infoShopClosed;

  @NonNull
  public final AppCompatImageView point;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView street;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called only from bind with views already checked for null, so none of the final fields is ever
   * null.
   */
  private FragmentShopClosedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView infoShopClosed, @NonNull AppCompatImageView point,
      @NonNull MaterialButton primaryButton, @NonNull TextView street,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.city = city;
    this.description = description;
    this.icon = icon;
    this.infoShopClosed = infoShopClosed;
    this.point = point;
    this.primaryButton = primaryButton;
    this.street = street;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, which bind needs for its lookups
    // and cast; attaching happens separately when requested.
    View root = inflater.inflate(R.layout.fragment_shop_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopClosedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is updated before each search, so a break leaves it holding the first view not found;
    // with city present and description absent, the error names description and skips the rest.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.description;
      // description and title are declared as AppCompatTextView while city and street are plain
      // TextView; the layout's views must match these classes or the typed assignment throws
      // ClassCastException.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_shop_closed;
      MaterialCardView infoShopClosed = ViewBindings.findChildViewById(rootView, id);
      if (infoShopClosed == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout passes all the lookups and then fails on this
      // cast.
      return new FragmentShopClosedBinding((ConstraintLayout) rootView, city, description, icon,
          infoShopClosed, point, primaryButton, street, title);
    }
    // Runs only after a break; the resource name of the recorded id makes the exception readable
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
