/*
 * Binds activity_dark_mode: a toolbar plus three MaterialCardView and CheckBox pairs for dark,
 * device and white mode, under a LinearLayout root. inflate creates the tree and calls bind. bind
 * resolves the seven ids and builds the binding only once each is present; otherwise it throws,
 * naming the first one missing. The binding only exposes the views. Nothing here links a card to
 * its check box or keeps the three boxes mutually exclusive, so any such behaviour belongs to the
 * caller.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_dark_mode with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityDarkModeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public fields expose its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox darkModeRb;

  @NonNull
  public final MaterialCardView deviceCardView;

  @NonNull
  public final CheckBox deviceModeRb;

  @NonNull
  public final MaterialCardView dmCardView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView whiteCardView;

  @NonNull
  public final CheckBox whiteModeRb;

  /**
   * The three CheckBox and three MaterialCardView parameters can be swapped without a compile
   * error, so the call in bind must keep this order.
   */
  private ActivityDarkModeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox darkModeRb, @NonNull MaterialCardView deviceCardView,
      @NonNull CheckBox deviceModeRb, @NonNull MaterialCardView dmCardView,
      @NonNull Toolbar toolbar, @NonNull MaterialCardView whiteCardView,
      @NonNull CheckBox whiteModeRb) {
    this.rootView = rootView;
    this.darkModeRb = darkModeRb;
    this.deviceCardView = deviceCardView;
    this.deviceModeRb = deviceModeRb;
    this.dmCardView = dmCardView;
    this.toolbar = toolbar;
    this.whiteCardView = whiteCardView;
    this.whiteModeRb = whiteModeRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDarkModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in alphabetical order, with toolbar falling between dm_card_view and
    // white_card_view; that order fixes which id a failure reports.
    missingId: {
      id = R.id.dark_mode_rb;
      CheckBox darkModeRb = ViewBindings.findChildViewById(rootView, id);
      if (darkModeRb == null) {
        break missingId;
      }

      id = R.id.device_card_view;
      MaterialCardView deviceCardView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCardView == null) {
        break missingId;
      }

      id = R.id.device_mode_rb;
      CheckBox deviceModeRb = ViewBindings.findChildViewById(rootView, id);
      if (deviceModeRb == null) {
        break missingId;
      }

      id = R.id.dm_card_view;
      MaterialCardView dmCardView = ViewBindings.findChildViewById(rootView, id);
      if (dmCardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.white_card_view;
      MaterialCardView whiteCardView = ViewBindings.findChildViewById(rootView, id);
      if (whiteCardView == null) {
        break missingId;
      }

      id = R.id.white_mode_rb;
      CheckBox whiteModeRb = ViewBindings.findChildViewById(rootView, id);
      if (whiteModeRb == null) {
        break missingId;
      }

      // Only reached with all seven views non-null; a root other than LinearLayout makes the cast
      // throw ClassCastException.
      return new ActivityDarkModeBinding((LinearLayout) rootView,
          darkModeRb, deviceCardView, deviceModeRb, dmCardView, toolbar, whiteCardView,
          whiteModeRb);
    }
    // Example: if dm_card_view is missing, the break leaves id at that value, so the thrown
    // message names dm_card_view even if white_mode_rb is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
