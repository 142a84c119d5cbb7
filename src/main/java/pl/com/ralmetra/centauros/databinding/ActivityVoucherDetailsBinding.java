/*
 * Gives typed, non-null references to every required view in the activity_voucher_details layout,
 * so callers never look views up themselves. inflate builds the layout and passes its root to
 * bind; callers that already hold a built root can call bind directly. bind looks up each child by
 * id and then hands the results to the private constructor, which stores them in final fields.
 * After construction the references never change, and getRoot returns the top view to use as the
 * screen content.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.voucher.views.ActivateVoucherView;

public final class ActivityVoucherDetailsBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever view it receives to ConstraintLayout to fill this
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ActivateVoucherView bottomModule;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RalmetraProgressBar couponMainProgress;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyListLabel1;

  @NonNull
  public final TextView emptyListLabel11;

  @NonNull
  public final TextView emptyListLabel2;

  @NonNull
  public final ConstraintLayout emptyVoucherLayout;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton scanCardButton;

  @NonNull
  public final SwitchMaterial switch2;

  @NonNull
  public final View switchBackground;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility changes made on it are applied to
   * every view it references in the layout.
   */
  @NonNull
  public final Group switchGroup;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout voucherErrorLayout;

  private ActivityVoucherDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ActivateVoucherView bottomModule,
      @NonNull ConstraintLayout container, @NonNull RalmetraProgressBar couponMainProgress,
      @NonNull ImageView emptyListImage, @NonNull TextView emptyListLabel1,
      @NonNull TextView emptyListLabel11, @NonNull TextView emptyListLabel2,
      @NonNull ConstraintLayout emptyVoucherLayout, @NonNull MaterialButton errorButton,
      @NonNull ImageView errorImage, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton scanCardButton, @NonNull SwitchMaterial switch2,
      @NonNull View switchBackground, @NonNull Group switchGroup, @NonNull TextView switchText,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout voucherErrorLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomModule = bottomModule;
    this.container = container;
    this.couponMainProgress = couponMainProgress;
    this.emptyListImage = emptyListImage;
    this.emptyListLabel1 = emptyListLabel1;
    this.emptyListLabel11 = emptyListLabel11;
    this.emptyListLabel2 = emptyListLabel2;
    this.emptyVoucherLayout = emptyVoucherLayout;
    this.errorButton = errorButton;
    this.errorImage = errorImage;
    this.recyclerView = recyclerView;
    this.scanCardButton = scanCardButton;
    this.switch2 = switch2;
    this.switchBackground = switchBackground;
    this.switchGroup = switchGroup;
    this.switchText = switchText;
    this.toolbar = toolbar;
    this.voucherErrorLayout = voucherErrorLayout;
  }

  /**
   * Returns the stored root field, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater does not turn the
   * root element's layout_ attributes into layout params.
   */
  @NonNull
  public static ActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes the inflater return the layout's own root rather than parent,
    // which still supplies layout params when given; attaching is done separately so bind receives
    // that root either way.
    View root = inflater.inflate(R.layout.activity_voucher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss, so the error names only one view; if
   * toolbar and voucher_error_layout were both absent, the message would name toolbar because it
   * is checked first.
   */
  @NonNull
  public static ActivityVoucherDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failure one shared exit: each step writes its id into id
    // before searching, so after any break, id still holds the resource id of the view that was
    // not found.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_module;
      ActivateVoucherView bottomModule = ViewBindings.findChildViewById(rootView, id);
      if (bottomModule == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coupon_main_progress;
      RalmetraProgressBar couponMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (couponMainProgress == null) {
        break missingId;
      }

      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyListLabel1;
      TextView emptyListLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel1 == null) {
        break missingId;
      }

      id = R.id.emptyListLabel11;
      TextView emptyListLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel11 == null) {
        break missingId;
      }

      id = R.id.emptyListLabel2;
      TextView emptyListLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel2 == null) {
        break missingId;
      }

      id = R.id.empty_voucher_layout;
      ConstraintLayout emptyVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyVoucherLayout == null) {
        break missingId;
      }

      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_card_button;
      MaterialButton scanCardButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCardButton == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchMaterial switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switchBackground;
      View switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      id = R.id.switchGroup;
      Group switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucher_error_layout;
      ConstraintLayout voucherErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherErrorLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast of rootView happens only here,
      // so a root that is not a ConstraintLayout fails with a ClassCastException, not a
      // missing-view error.
      return new ActivityVoucherDetailsBinding((ConstraintLayout) rootView, bottomContainer,
          bottomModule, container, couponMainProgress, emptyListImage, emptyListLabel1,
          emptyListLabel11, emptyListLabel2, emptyVoucherLayout, errorButton, errorImage,
          recyclerView, scanCardButton, switch2, switchBackground, switchGroup, switchText,
          toolbar, voucherErrorLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, e.g. a
    // missing toolbar yields "Missing required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on the returned binding
    // and on all of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
