/*
 * Binds the activity_user_card_details layout to twenty-three typed view fields plus its
 * ConstraintLayout root. inflate reads the layout and passes the root to bind. bind looks every
 * view up by id in a fixed order inside a labelled block. The first lookup that returns null
 * leaves the block with that id still in the local variable, and the id's resource name goes into
 * a NullPointerException. The constructor runs only when all lookups succeed, so each public field
 * of a built binding is non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import org.apmem.tools.layouts.FlowLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * View binding for activity_user_card_details.xml.
 */
public final class ActivityUserCardDetailsBinding implements ViewBinding {
  @SuppressWarnings("NullableProblems")
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToGoogleWalletButton;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Typed as plain View, so callers get only the generic View methods on this background, not
   * those of a specific widget.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final ImageView cardBarcodeImage;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView checkHowToHelp;

  @NonNull
  public final MaterialDivider gPayDividerView;

  @NonNull
  public final TextView goToRossne;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final TextView loyaltyClubMessage;

  @NonNull
  public final TextView loyaltyPoints;

  @NonNull
  public final NestedScrollView nestedScrollView4;

  @NonNull
  public final EmojiAppCompatTextView pointsLabel;

  @NonNull
  public final FlowLayout pointsLayout;

  @NonNull
  public final View rossneBackground;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget: setting its visibility sets
   * the visibility of the views it references, so one call here can show or hide several views at
   * once.
   */
  @NonNull
  public final Group rossneDiscountGroup;

  @NonNull
  public final MaterialDivider rossneDividerView;

  @NonNull
  public final EmojiAppCompatTextView rossneLabel;

  @NonNull
  public final TextView rossnePoints;

  @NonNull
  public final TextView scanCardLabel;

  @NonNull
  public final MaterialButton selectOrganization;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this private constructor, and only after every argument has been found, which
   * is what makes the non-null field annotations hold.
   */
  private ActivityUserCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToGoogleWalletButton, @NonNull AppCompatImageView banner,
      @NonNull BottomNavigationView bottomNav, @NonNull View cardBackground,
      @NonNull ImageView cardBarcodeImage, @NonNull TextView cardNumberLabel,
      @NonNull TextView checkHowToHelp, @NonNull MaterialDivider gPayDividerView,
      @NonNull TextView goToRossne, @NonNull RalmetraProgressBar loader,
      @NonNull TextView loyaltyClubMessage, @NonNull TextView loyaltyPoints,
      @NonNull NestedScrollView nestedScrollView4, @NonNull EmojiAppCompatTextView pointsLabel,
      @NonNull FlowLayout pointsLayout, @NonNull View rossneBackground,
      @NonNull Group rossneDiscountGroup, @NonNull MaterialDivider rossneDividerView,
      @NonNull EmojiAppCompatTextView rossneLabel, @NonNull TextView rossnePoints,
      @NonNull TextView scanCardLabel, @NonNull MaterialButton selectOrganization,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addToGoogleWalletButton = addToGoogleWalletButton;
    this.banner = banner;
    this.bottomNav = bottomNav;
    this.cardBackground = cardBackground;
    this.cardBarcodeImage = cardBarcodeImage;
    this.cardNumberLabel = cardNumberLabel;
    this.checkHowToHelp = checkHowToHelp;
    this.gPayDividerView = gPayDividerView;
    this.goToRossne = goToRossne;
    this.loader = loader;
    this.loyaltyClubMessage = loyaltyClubMessage;
    this.loyaltyPoints = loyaltyPoints;
    this.nestedScrollView4 = nestedScrollView4;
    this.pointsLabel = pointsLabel;
    this.pointsLayout = pointsLayout;
    this.rossneBackground = rossneBackground;
    this.rossneDiscountGroup = rossneDiscountGroup;
    this.rossneDividerView = rossneDividerView;
    this.rossneLabel = rossneLabel;
    this.rossnePoints = rossnePoints;
    this.scanCardLabel = scanCardLabel;
    this.selectOrganization = selectOrganization;
    this.toolbar = toolbar;
  }

  @Override
  @SuppressWarnings("NullableProblems")
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root field, the same view bind received, for use as the activity's
    // content view or a parent's child.
    return rootView;
  }

  @NonNull
  public static ActivityUserCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root
    // itself rather than the parent. The addView below attaches it, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_user_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCardDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in this order; when several views are missing, only the first one in this order
    // is reported.
    missingId: {
      id = R.id.addToGoogleWalletButton;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view of another class carrying this id therefore throws ClassCastException here, not the
      // missing-view error.
      MaterialButton addToGoogleWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGoogleWalletButton == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardBarcodeImage;
      ImageView cardBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBarcodeImage == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.checkHowToHelp;
      TextView checkHowToHelp = ViewBindings.findChildViewById(rootView, id);
      if (checkHowToHelp == null) {
        break missingId;
      }

      id = R.id.gPayDividerView;
      MaterialDivider gPayDividerView = ViewBindings.findChildViewById(rootView, id);
      if (gPayDividerView == null) {
        break missingId;
      }

      id = R.id.goToRossne;
      TextView goToRossne = ViewBindings.findChildViewById(rootView, id);
      if (goToRossne == null) {
        break missingId;
      }

      id = R.id.loader;
      // R.id values are shared by name across layouts, but this lookup only searches under this
      // root, so a loader in another layout is never picked up.
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loyaltyClubMessage;
      TextView loyaltyClubMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyClubMessage == null) {
        break missingId;
      }

      id = R.id.loyaltyPoints;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.nestedScrollView4;
      NestedScrollView nestedScrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView4 == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      EmojiAppCompatTextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      // Id and field are spelled differently here (points_layout versus pointsLayout), so
      // searching the layout for the field name will not find the view.
      id = R.id.points_layout;
      FlowLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.rossneBackground;
      View rossneBackground = ViewBindings.findChildViewById(rootView, id);
      if (rossneBackground == null) {
        break missingId;
      }

      // Same spelling split as above: the id is rossne_discount_group while the field is
      // rossneDiscountGroup.
      id = R.id.rossne_discount_group;
      Group rossneDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (rossneDiscountGroup == null) {
        break missingId;
      }

      id = R.id.rossneDividerView;
      MaterialDivider rossneDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rossneDividerView == null) {
        break missingId;
      }

      id = R.id.rossneLabel;
      EmojiAppCompatTextView rossneLabel = ViewBindings.findChildViewById(rootView, id);
      if (rossneLabel == null) {
        break missingId;
      }

      id = R.id.rossnePoints;
      TextView rossnePoints = ViewBindings.findChildViewById(rootView, id);
      if (rossnePoints == null) {
        break missingId;
      }

      id = R.id.scanCardLabel;
      TextView scanCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLabel == null) {
        break missingId;
      }

      id = R.id.selectOrganization;
      MaterialButton selectOrganization = ViewBindings.findChildViewById(rootView, id);
      if (selectOrganization == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, after all twenty-three lookups have passed. A root of
      // another class throws ClassCastException at this point.
      return new ActivityUserCardDetailsBinding((ConstraintLayout) rootView, addToGoogleWalletButton,
          banner, bottomNav, cardBackground, cardBarcodeImage, cardNumberLabel, checkHowToHelp,
          gPayDividerView, goToRossne, loader, loyaltyClubMessage, loyaltyPoints, nestedScrollView4,
          pointsLabel, pointsLayout, rossneBackground, rossneDiscountGroup, rossneDividerView,
          rossneLabel, rossnePoints, scanCardLabel, selectOrganization, toolbar);
    }
    // Example: if banner is absent but addToGoogleWalletButton is present, id equals R.id.banner
    // on leaving the block. The message then ends with the banner's full package:id/banner
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
