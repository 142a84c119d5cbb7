/*
 * Holds typed references to the fragment_hms_map layout, a ConstraintLayout screen built around a
 * com.huawei.hms.maps MapView. It also has a search field and its container, a location button, a
 * RalmetraProgressBar, a toolbar, a shopInfo container, a select button, and text views such as
 * shopName, shopAddress, distance and openHoursDetails. Both inflate overloads end in bind, which
 * looks up all 17 ids in field order. It builds the instance through the private constructor only
 * when every one is found. The binding only stores the MapView and calls none of its methods.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.maps.MapView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentHmsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name follows R.id.TopBar as it stands. It is a ConstraintLayout separate from
   * the toolbar field.
   */
  @NonNull
  public final ConstraintLayout TopBar;

  /**
   * A ConstraintLayout Barrier is a virtual helper positioned from the edges of the views it
   * references. It is typed Barrier here, while bottomBarrier below is a plain View.
   */
  @NonNull
  public final Barrier addressHoursTopBarrier;

  /**
   * Typed only as View, so any view class the layout puts under bottomBarrier passes bind's cast.
   */
  @NonNull
  public final View bottomBarrier;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerTop;

  @NonNull
  public final FloatingActionButton locationButtonHms;

  @NonNull
  public final MapView mapviewMapviewdemo;

  @NonNull
  public final RalmetraProgressBar mapviewProgress;

  @NonNull
  public final TextView openHoursDetails;

  @NonNull
  public final TextInputLayout searchInputContainerMapHms;

  @NonNull
  public final TextInputEditText searchInputMapHms;

  @NonNull
  public final MaterialButton selectShopButton;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final ConstraintLayout shopInfo;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHmsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TopBar, @NonNull Barrier addressHoursTopBarrier,
      @NonNull View bottomBarrier, @NonNull TextView distance, @NonNull TextView header,
      @NonNull TextView headerTop, @NonNull FloatingActionButton locationButtonHms,
      @NonNull MapView mapviewMapviewdemo, @NonNull RalmetraProgressBar mapviewProgress,
      @NonNull TextView openHoursDetails, @NonNull TextInputLayout searchInputContainerMapHms,
      @NonNull TextInputEditText searchInputMapHms, @NonNull MaterialButton selectShopButton,
      @NonNull TextView shopAddress, @NonNull ConstraintLayout shopInfo, @NonNull TextView shopName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.TopBar = TopBar;
    this.addressHoursTopBarrier = addressHoursTopBarrier;
    this.bottomBarrier = bottomBarrier;
    this.distance = distance;
    this.header = header;
    this.headerTop = headerTop;
    this.locationButtonHms = locationButtonHms;
    this.mapviewMapviewdemo = mapviewMapviewdemo;
    this.mapviewProgress = mapviewProgress;
    this.openHoursDetails = openHoursDetails;
    this.searchInputContainerMapHms = searchInputContainerMapHms;
    this.searchInputMapHms = searchInputMapHms;
    this.selectShopButton = selectShopButton;
    this.shopAddress = shopAddress;
    this.shopInfo = shopInfo;
    this.shopName = shopName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the layout's root attributes have no container to build params from, and the view
   * stays detached.
   */
  @NonNull
  public static FragmentHmsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHmsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if wanted, is done with addView so
    // that bind always gets the inflated ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_hms_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHmsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup stops the block, leaving id at the missing view. For example, with no
    // headerTop view, TopBar through header were found and the message names headerTop.
    missingId: {
      id = R.id.TopBar;
      ConstraintLayout TopBar = ViewBindings.findChildViewById(rootView, id);
      if (TopBar == null) {
        break missingId;
      }

      id = R.id.addressHoursTopBarrier;
      // The lookup result is cast to Barrier, so a different helper class under this id throws
      // ClassCastException instead of breaking to the error path.
      Barrier addressHoursTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressHoursTopBarrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      View bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTop;
      TextView headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = R.id.locationButtonHms;
      FloatingActionButton locationButtonHms = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonHms == null) {
        break missingId;
      }

      id = R.id.mapview_mapviewdemo;
      // Found like any other child. A MapView class from another maps library under this id would
      // fail the cast.
      MapView mapviewMapviewdemo = ViewBindings.findChildViewById(rootView, id);
      if (mapviewMapviewdemo == null) {
        break missingId;
      }

      id = R.id.mapview_progress;
      // The layout must use RalmetraProgressBar here; a platform ProgressBar under this id fails
      // the cast.
      RalmetraProgressBar mapviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapviewProgress == null) {
        break missingId;
      }

      id = R.id.openHoursDetails;
      TextView openHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (openHoursDetails == null) {
        break missingId;
      }

      id = R.id.searchInputContainerMapHms;
      // The container and the edit text are looked up independently, so both ids must exist in the
      // layout.
      TextInputLayout searchInputContainerMapHms = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainerMapHms == null) {
        break missingId;
      }

      id = R.id.searchInputMapHms;
      TextInputEditText searchInputMapHms = ViewBindings.findChildViewById(rootView, id);
      if (searchInputMapHms == null) {
        break missingId;
      }

      id = R.id.selectShopButton;
      MaterialButton selectShopButton = ViewBindings.findChildViewById(rootView, id);
      if (selectShopButton == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shopInfo;
      ConstraintLayout shopInfo = ViewBindings.findChildViewById(rootView, id);
      if (shopInfo == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after all 17 lookups, so a missing child is reported before a
      // non-ConstraintLayout root would throw ClassCastException.
      return new FragmentHmsMapBinding((ConstraintLayout) rootView, TopBar, addressHoursTopBarrier,
          bottomBarrier, distance, header, headerTop, locationButtonHms, mapviewMapviewdemo,
          mapviewProgress, openHoursDetails, searchInputContainerMapHms, searchInputMapHms,
          selectShopButton, shopAddress, shopInfo, shopName, toolbar);
    }
    // The message carries the full name from getResourceName, such as package:id/shopName, which
    // points to the first missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
