/*
 * Binds the empty-state layout R.layout.fragment_empty_ralmetra_go. inflate creates the tree and
 * passes its root to bind. bind finds four direct views and one included sub-layout, and wraps
 * that sub-layout in a WidgetShopLocationBinding before storing everything in an immutable holder.
 * As with the other bindings, bind throws, naming the first missing id, instead of returning a
 * partial result.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * Typed references for R.layout.fragment_empty_ralmetra_go. btShopLocation is a nested binding,
 * not a view, so its children are reached through WidgetShopLocationBinding.
 */
public final class FragmentEmptyRalmetraGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetShopLocationBinding btShopLocation;

  @NonNull
  public final AppCompatImageView imgEmptyList;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and filled only from bind. The nested binding is stored already
   * built, so its own fields are ready when this object exists.
   */
  private FragmentEmptyRalmetraGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetShopLocationBinding btShopLocation,
      @NonNull AppCompatImageView imgEmptyList, @NonNull MaterialButton scanButton,
      @NonNull TextView textView8, @NonNull TextView title) {
    this.rootView = rootView;
    this.btShopLocation = btShopLocation;
    this.imgEmptyList = imgEmptyList;
    this.scanButton = scanButton;
    this.textView8 = textView8;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the ConstraintLayout root cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentEmptyRalmetraGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyRalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. A requested
    // attach is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_empty_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyRalmetraGoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup. A break leaves the failing id for the message after the
    // block.
    missingId: {
      id = R.id.bt_shop_location;
      // The sub-layout root is first fetched as a plain View, so any view class with this id
      // passes the null check.
      View btShopLocation = ViewBindings.findChildViewById(rootView, id);
      if (btShopLocation == null) {
        break missingId;
      }
      // WidgetShopLocationBinding.bind runs on the found view before img_empty_list and the later
      // ids are looked up. Whatever it does, including any exception of its own, happens ahead of
      // those checks.
      WidgetShopLocationBinding btShopLocationBinding = WidgetShopLocationBinding.bind(btShopLocation);

      id = R.id.img_empty_list;
      AppCompatImageView imgEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyList == null) {
        break missingId;
      }

      id = R.id.scan_button;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here. A root of another class throws ClassCastException even after
      // every lookup succeeded.
      return new FragmentEmptyRalmetraGoBinding((ConstraintLayout) rootView, btShopLocationBinding,
          imgEmptyList, scanButton, textView8, title);
    }
    // This runs only after a break. The numeric id is turned into its resource name for the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
