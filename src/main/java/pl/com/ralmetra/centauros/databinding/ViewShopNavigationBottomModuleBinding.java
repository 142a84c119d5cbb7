/*
 * Wraps the view_shop_navigation_bottom_module layout, whose root is a MaterialCardView, in a
 * binding with typed final fields for its buttons, section containers, number and title texts and
 * a ShopNavigationProductView. inflate builds the tree and passes the root to bind. bind resolves
 * twenty children by id in a fixed sequence and also exposes the root itself as cardView. It
 * either returns a binding with every field set or throws naming the first id it could not find,
 * so callers can use any field without null checks.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationProductView;

public final class ViewShopNavigationBottomModuleBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as MaterialCardView, so callers reach card members
   * without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout buttonsSection;

  /**
   * The same object as rootView rather than a child. bind takes it by casting the root instead of
   * by an id lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton checkAvailabilityOtherShop;

  @NonNull
  public final AppCompatTextView department;

  @NonNull
  public final AppCompatTextView departmentTitle;

  @NonNull
  public final MaterialButton localizeAgainButton;

  @NonNull
  public final CardView position;

  @NonNull
  public final AppCompatTextView positionNumber;

  @NonNull
  public final ConstraintLayout positionSection;

  @NonNull
  public final AppCompatTextView positionTitle;

  @NonNull
  public final CardView productDepartment;

  @NonNull
  public final ConstraintLayout productSection;

  /**
   * Uses the app's own ShopNavigationProductView type, so the view under R.id.product_view must be
   * that class or a subclass, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final ShopNavigationProductView productView;

  @NonNull
  public final CardView rack;

  @NonNull
  public final AppCompatTextView rackNumber;

  @NonNull
  public final AppCompatTextView rackTitle;

  @NonNull
  public final MaterialButton searchOtherProductButton;

  @NonNull
  public final CardView shelf;

  @NonNull
  public final AppCompatTextView shelfNumber;

  @NonNull
  public final AppCompatTextView shelfTitle;

  @NonNull
  public final MaterialButton showRoadToProductButton;

  /**
   * Arguments are positional and many share a type, such as the AppCompatTextView number and title
   * fields. An order mismatch in the call inside bind would still compile, yet wire the wrong view
   * to a field, for example rackTitle into rackNumber.
   */
  private ViewShopNavigationBottomModuleBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout buttonsSection, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton checkAvailabilityOtherShop, @NonNull AppCompatTextView department,
      @NonNull AppCompatTextView departmentTitle, @NonNull MaterialButton localizeAgainButton,
      @NonNull CardView position, @NonNull AppCompatTextView positionNumber,
      @NonNull ConstraintLayout positionSection, @NonNull AppCompatTextView positionTitle,
      @NonNull CardView productDepartment, @NonNull ConstraintLayout productSection,
      @NonNull ShopNavigationProductView productView, @NonNull CardView rack,
      @NonNull AppCompatTextView rackNumber, @NonNull AppCompatTextView rackTitle,
      @NonNull MaterialButton searchOtherProductButton, @NonNull CardView shelf,
      @NonNull AppCompatTextView shelfNumber, @NonNull AppCompatTextView shelfTitle,
      @NonNull MaterialButton showRoadToProductButton) {
    this.rootView = rootView;
    this.buttonsSection = buttonsSection;
    this.cardView = cardView;
    this.checkAvailabilityOtherShop = checkAvailabilityOtherShop;
    this.department = department;
    this.departmentTitle = departmentTitle;
    this.localizeAgainButton = localizeAgainButton;
    this.position = position;
    this.positionNumber = positionNumber;
    this.positionSection = positionSection;
    this.positionTitle = positionTitle;
    this.productDepartment = productDepartment;
    this.productSection = productSection;
    this.productView = productView;
    this.rack = rack;
    this.rackNumber = rackNumber;
    this.rackTitle = rackTitle;
    this.searchOtherProductButton = searchOtherProductButton;
    this.shelf = shelf;
    this.shelfNumber = shelfNumber;
    this.shelfTitle = shelfTitle;
    this.showRoadToProductButton = showRoadToProductButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopNavigationBottomModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopNavigationBottomModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the card root itself. A parent, when given, only
    // supplies layout parameters for that container type.
    View root = inflater.inflate(R.layout.view_shop_navigation_bottom_module, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException. The one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopNavigationBottomModuleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so breaking out leaves it naming the first missing
    // view, and every later lookup is skipped. For example, if everything up to department_title
    // resolves but localize_again_button does not, the block exits with id =
    // R.id.localize_again_button.
    missingId: {
      // buttons_section is searched before the root cast below, so a missing buttons_section is
      // reported even when the root has the wrong type.
      id = R.id.buttons_section;
      ConstraintLayout buttonsSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSection == null) {
        break missingId;
      }

      // This cast sets no id, so a failure is never reported against it. A root that is not a
      // MaterialCardView throws ClassCastException here, after buttons_section was already found.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.check_availability_other_shop;
      // The lookup's result type follows this variable, so a view under this id that is not a
      // MaterialButton throws ClassCastException rather than breaking out with a missing id.
      MaterialButton checkAvailabilityOtherShop = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailabilityOtherShop == null) {
        break missingId;
      }

      id = R.id.department;
      AppCompatTextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_title;
      AppCompatTextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.localize_again_button;
      MaterialButton localizeAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (localizeAgainButton == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of the id names, and that order decides which id is
      // reported when several views are absent. For example, if both rack and shelf are missing,
      // only id/rack appears.
      id = R.id.position;
      CardView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_number;
      AppCompatTextView positionNumber = ViewBindings.findChildViewById(rootView, id);
      if (positionNumber == null) {
        break missingId;
      }

      id = R.id.position_section;
      ConstraintLayout positionSection = ViewBindings.findChildViewById(rootView, id);
      if (positionSection == null) {
        break missingId;
      }

      id = R.id.position_title;
      AppCompatTextView positionTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionTitle == null) {
        break missingId;
      }

      id = R.id.product_department;
      CardView productDepartment = ViewBindings.findChildViewById(rootView, id);
      if (productDepartment == null) {
        break missingId;
      }

      id = R.id.product_section;
      ConstraintLayout productSection = ViewBindings.findChildViewById(rootView, id);
      if (productSection == null) {
        break missingId;
      }

      id = R.id.product_view;
      ShopNavigationProductView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.rack;
      CardView rack = ViewBindings.findChildViewById(rootView, id);
      if (rack == null) {
        break missingId;
      }

      id = R.id.rack_number;
      AppCompatTextView rackNumber = ViewBindings.findChildViewById(rootView, id);
      if (rackNumber == null) {
        break missingId;
      }

      id = R.id.rack_title;
      AppCompatTextView rackTitle = ViewBindings.findChildViewById(rootView, id);
      if (rackTitle == null) {
        break missingId;
      }

      id = R.id.search_other_product_button;
      MaterialButton searchOtherProductButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOtherProductButton == null) {
        break missingId;
      }

      id = R.id.shelf;
      CardView shelf = ViewBindings.findChildViewById(rootView, id);
      if (shelf == null) {
        break missingId;
      }

      id = R.id.shelf_number;
      AppCompatTextView shelfNumber = ViewBindings.findChildViewById(rootView, id);
      if (shelfNumber == null) {
        break missingId;
      }

      id = R.id.shelf_title;
      AppCompatTextView shelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (shelfTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all twenty ids resolved, so the binding
      // never holds a null view.
      id = R.id.show_road_to_product_button;
      MaterialButton showRoadToProductButton = ViewBindings.findChildViewById(rootView, id);
      if (showRoadToProductButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and cardView end up as the
      // same instance.
      return new ViewShopNavigationBottomModuleBinding((MaterialCardView) rootView, buttonsSection,
          cardView, checkAvailabilityOtherShop, department, departmentTitle, localizeAgainButton,
          position, positionNumber, positionSection, positionTitle, productDepartment,
          productSection, productView, rack, rackNumber, rackTitle, searchOtherProductButton, shelf,
          shelfNumber, shelfTitle, showRoadToProductButton);
    }
    // Converts the int id into its package:type/entry resource name. In the example the message
    // ends in id/localize_again_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
