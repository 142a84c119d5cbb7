/*
 * Wraps the inflated registration step 3 layout in one object that holds its root ConstraintLayout
 * and ten child views as fields. Both inflate overloads end in bind, which looks up every child by
 * id and calls the private constructor only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. An instance therefore always has every field
 * set, each pointing into the tree that getRoot returns.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

public final class FragmentRalmetraRunRegistrationStep3Binding implements ViewBinding {
  /**
   * The view handed to bind, kept narrowed to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView SelectedShop;

  @NonNull
  public final RalmetraRunInfoView annonymousInfo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout inEditView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton selectShopButton;

  @NonNull
  public final TextView selectShopTitle;

  @NonNull
  public final MaterialCardView shopSelect;

  @NonNull
  public final TextView textView27;

  private FragmentRalmetraRunRegistrationStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SelectedShop, @NonNull RalmetraRunInfoView annonymousInfo,
      @NonNull MaterialButton cancelButton, @NonNull ImageView icon,
      @NonNull ConstraintLayout inEditView, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton selectShopButton, @NonNull TextView selectShopTitle,
      @NonNull MaterialCardView shopSelect, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.SelectedShop = SelectedShop;
    this.annonymousInfo = annonymousInfo;
    this.cancelButton = cancelButton;
    this.icon = icon;
    this.inEditView = inEditView;
    this.nextButton = nextButton;
    this.selectShopButton = selectShopButton;
    this.selectShopTitle = selectShopTitle;
    this.shopSelect = shopSelect;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentRalmetraRunRegistrationStep3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentRalmetraRunRegistrationStep3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root rather than the parent, which bind
    // needs; the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_registration_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order of the fields, so if both cancelButton and nextButton are absent
    // the error names cancelButton; id holds the last id tried, and the code after this block is
    // reached only through a break.
    missingId: {
      id = R.id.SelectedShop;
      // The search covers only views under rootView, so the same id constant used in other layouts
      // does not clash here.
      TextView SelectedShop = ViewBindings.findChildViewById(rootView, id);
      if (SelectedShop == null) {
        break missingId;
      }

      id = R.id.annonymousInfo;
      RalmetraRunInfoView annonymousInfo = ViewBindings.findChildViewById(rootView, id);
      if (annonymousInfo == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inEditView;
      ConstraintLayout inEditView = ViewBindings.findChildViewById(rootView, id);
      if (inEditView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.selectShopButton;
      MaterialButton selectShopButton = ViewBindings.findChildViewById(rootView, id);
      if (selectShopButton == null) {
        break missingId;
      }

      id = R.id.selectShopTitle;
      TextView selectShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectShopTitle == null) {
        break missingId;
      }

      id = R.id.shopSelect;
      MaterialCardView shopSelect = ViewBindings.findChildViewById(rootView, id);
      if (shopSelect == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all ten child lookups have passed.
      return new FragmentRalmetraRunRegistrationStep3Binding((ConstraintLayout) rootView,
          SelectedShop, annonymousInfo, cancelButton, icon, inEditView, nextButton,
          selectShopButton, selectShopTitle, shopSelect, textView27);
    }
    // getResourceName gives a package:type/entry string, so a missing icon produces "Missing
    // required view with ID: pl.com.ralmetra.centauros:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
