/*
 * Binds the eighteen child views of the fragment_ralmetra_go_geo_location layout, under a
 * NestedScrollView root, to typed non-null fields. The fields include buttons, text views, two
 * ConstraintLayout Group helpers, a progress bar and a custom timer view. Callers either inflate
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * converge in bind, which must find every child before it calls the private constructor. A layout
 * that drops or renames any of these IDs makes bind throw, naming the first ID it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.timer.RalmetraGoLocationTimer;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentRalmetraGoGeoLocationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView agreementsList;

  @NonNull
  public final MaterialButton btnGoScanQR;

  @NonNull
  public final MaterialButton btnGoScanQRFirstLoad;

  @NonNull
  public final MaterialButton buttonGoRalmetraGo;

  @NonNull
  public final MaterialButton buttonShopClosedOk;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView city;

  /**
   * A ConstraintLayout Group helper; changing its visibility changes the visibility of every view
   * it references in the layout XML.
   */
  @NonNull
  public final Group groupAllLayout;

  @NonNull
  public final Group groupComponents;

  @NonNull
  public final AppCompatImageView imageScan;

  @NonNull
  public final MaterialCardView infoShopClosed;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final AppCompatImageView point;

  @NonNull
  public final RalmetraGoLocationTimer scanTimer;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtShopAddress;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes the root plus eighteen children, all already checked for null by bind, which is the only
   * caller.
   */
  private FragmentRalmetraGoGeoLocationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView agreementsList, @NonNull MaterialButton btnGoScanQR,
      @NonNull MaterialButton btnGoScanQRFirstLoad, @NonNull MaterialButton buttonGoRalmetraGo,
      @NonNull MaterialButton buttonShopClosedOk, @NonNull LinearLayout buttonsContainer,
      @NonNull TextView city, @NonNull Group groupAllLayout, @NonNull Group groupComponents,
      @NonNull AppCompatImageView imageScan, @NonNull MaterialCardView infoShopClosed,
      @NonNull RalmetraProgressBar loader, @NonNull AppCompatImageView point,
      @NonNull RalmetraGoLocationTimer scanTimer, @NonNull TextView street,
      @NonNull TextView txtDescription, @NonNull TextView txtShopAddress, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.agreementsList = agreementsList;
    this.btnGoScanQR = btnGoScanQR;
    this.btnGoScanQRFirstLoad = btnGoScanQRFirstLoad;
    this.buttonGoRalmetraGo = buttonGoRalmetraGo;
    this.buttonShopClosedOk = buttonShopClosedOk;
    this.buttonsContainer = buttonsContainer;
    this.city = city;
    this.groupAllLayout = groupAllLayout;
    this.groupComponents = groupComponents;
    this.imageScan = imageScan;
    this.infoShopClosed = infoShopClosed;
    this.loader = loader;
    this.point = point;
    this.scanTimer = scanTimer;
    this.street = street;
    this.txtDescription = txtDescription;
    this.txtShopAddress = txtShopAddress;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraGoGeoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout attributes have no container to resolve against, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraGoGeoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so the same bind call works whether
    // or not the root ends up in the parent; true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ralmetra_go_geo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraGoGeoLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The eighteen lookups run in alphabetical order of field name, and that order decides which
      // ID is reported when more than one is missing.
      id = R.id.agreements_list;
      RecyclerView agreementsList = ViewBindings.findChildViewById(rootView, id);
      if (agreementsList == null) {
        break missingId;
      }

      id = R.id.btnGoScanQR;
      MaterialButton btnGoScanQR = ViewBindings.findChildViewById(rootView, id);
      if (btnGoScanQR == null) {
        break missingId;
      }

      id = R.id.btnGoScanQRFirstLoad;
      MaterialButton btnGoScanQRFirstLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnGoScanQRFirstLoad == null) {
        break missingId;
      }

      id = R.id.buttonGoRalmetraGo;
      MaterialButton buttonGoRalmetraGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoRalmetraGo == null) {
        break missingId;
      }

      id = R.id.button_shop_closed_ok;
      MaterialButton buttonShopClosedOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonShopClosedOk == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // Groups are looked up like any other child, so the Group elements must carry these IDs in
      // the layout.
      id = R.id.groupAllLayout;
      Group groupAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupAllLayout == null) {
        break missingId;
      }

      id = R.id.group_components;
      Group groupComponents = ViewBindings.findChildViewById(rootView, id);
      if (groupComponents == null) {
        break missingId;
      }

      id = R.id.image_scan;
      AppCompatImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.info_shop_closed;
      MaterialCardView infoShopClosed = ViewBindings.findChildViewById(rootView, id);
      if (infoShopClosed == null) {
        break missingId;
      }

      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.scan_timer;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // ID that is not a RalmetraGoLocationTimer fails with ClassCastException instead of the
      // missing-view error.
      RalmetraGoLocationTimer scanTimer = ViewBindings.findChildViewById(rootView, id);
      if (scanTimer == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_shop_address;
      TextView txtShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShopAddress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all eighteen lookups have succeeded,
      // so a wrong root type surfaces last.
      return new FragmentRalmetraGoGeoLocationBinding((NestedScrollView) rootView, agreementsList,
          btnGoScanQR, btnGoScanQRFirstLoad, buttonGoRalmetraGo, buttonShopClosedOk,
          buttonsContainer, city, groupAllLayout, groupComponents, imageScan, infoShopClosed,
          loader, point, scanTimer, street, txtDescription, txtShopAddress, txtTitle);
    }
    // Runs only after a break, with id set to the failed lookup; a missing txt_title, for
    // instance, yields the message plus its package:id/txt_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
