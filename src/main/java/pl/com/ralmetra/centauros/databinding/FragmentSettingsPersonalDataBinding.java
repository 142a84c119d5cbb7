/*
 * Binds the personal-data settings layout to typed view references. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up thirteen
 * required children by id in a fixed order and hands them to the private constructor, which stores
 * them in final fields. Any instance therefore comes from a single pass in which every lookup
 * succeeded and the root was a NestedScrollView. Otherwise bind throws, naming the first absent
 * id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.profile.views.CategoriesView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentSettingsPersonalDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final CategoriesView addressCategoriesView;

  /**
   * barrier11 is a constraint helper rather than a drawn widget, but bind still requires it, so a
   * layout without it makes bind throw.
   */
  @NonNull
  public final Barrier barrier11;

  @NonNull
  public final TextView changeAvatar;

  @NonNull
  public final CategoriesView contactCategoriesView;

  @NonNull
  public final MaterialCardView emptyAddress;

  @NonNull
  public final ConstraintLayout emptyAddressContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final CategoriesView myDataCategoriesView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final AppCompatImageView whiteCircle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field is
   * set once and never holds null.
   */
  private FragmentSettingsPersonalDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addAddress, @NonNull CategoriesView addressCategoriesView,
      @NonNull Barrier barrier11, @NonNull TextView changeAvatar,
      @NonNull CategoriesView contactCategoriesView, @NonNull MaterialCardView emptyAddress,
      @NonNull ConstraintLayout emptyAddressContainer, @NonNull TextView header,
      @NonNull CategoriesView myDataCategoriesView, @NonNull MaterialButton nextButton,
      @NonNull RalmetraProgressBar progress, @NonNull CircleImageView userAvatar,
      @NonNull AppCompatImageView whiteCircle) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressCategoriesView = addressCategoriesView;
    this.barrier11 = barrier11;
    this.changeAvatar = changeAvatar;
    this.contactCategoriesView = contactCategoriesView;
    this.emptyAddress = emptyAddress;
    this.emptyAddressContainer = emptyAddressContainer;
    this.header = header;
    this.myDataCategoriesView = myDataCategoriesView;
    this.nextButton = nextButton;
    this.progress = progress;
    this.userAvatar = userAvatar;
    this.whiteCircle = whiteCircle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentSettingsPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false so the layout's own root comes back for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings_personal_data, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPersonalDataBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, and any null breaks out of this labeled block,
    // so the code after it sees the id of the first missing view. For example, if add_address is
    // found but address_categories_view is not, the message names address_categories_view and the
    // later ids are never checked.
    missingId: {
      id = R.id.add_address;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. The assignment types the generic result, so a view of another class
      // under this id throws ClassCastException here.
      TextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address_categories_view;
      CategoriesView addressCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (addressCategoriesView == null) {
        break missingId;
      }

      id = R.id.barrier11;
      Barrier barrier11 = ViewBindings.findChildViewById(rootView, id);
      if (barrier11 == null) {
        break missingId;
      }

      id = R.id.change_avatar;
      TextView changeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.contact_categories_view;
      CategoriesView contactCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (contactCategoriesView == null) {
        break missingId;
      }

      id = R.id.empty_address;
      MaterialCardView emptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddress == null) {
        break missingId;
      }

      id = R.id.empty_address_container;
      ConstraintLayout emptyAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.my_data_categories_view;
      CategoriesView myDataCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (myDataCategoriesView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.white_circle;
      AppCompatImageView whiteCircle = ViewBindings.findChildViewById(rootView, id);
      if (whiteCircle == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView gets through every lookup and then fails on this
      // cast.
      return new FragmentSettingsPersonalDataBinding((NestedScrollView) rootView, addAddress,
          addressCategoriesView, barrier11, changeAvatar, contactCategoriesView, emptyAddress,
          emptyAddressContainer, header, myDataCategoriesView, nextButton, progress, userAvatar,
          whiteCircle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message points to the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
