/*
 * Holds typed references to the views of the run summary layout, so callers reach them as fields
 * instead of repeating id lookups. Both inflate overloads end in bind. bind fetches each required
 * view by id in a fixed order and, at the first one it cannot find, throws a NullPointerException
 * naming that id's resource name. When every lookup succeeds, bind passes the root and all found
 * views to the private constructor, which only stores them. The binding keeps no other state and
 * never looks views up again, so its fields point at the views that were in the tree when bind
 * ran.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Typed references to the views of the fragment_ralmetra_run_summary layout. Instances come only
 * from bind, which either finds every listed view or throws, so every field is non-null for the
 * life of the binding.
 */
public final class FragmentRalmetraRunSummaryBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. Outside code reaches it only through getRoot, and
   * the type is enforced by the cast bind applies to the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfoLabel;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final TextView birthdateText;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies bind; no narrower
   * type is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RalmetraRunInfoView drinkInfoView;

  @NonNull
  public final MaterialCardView filledContainer;

  /**
   * A Guideline is still a View in the tree, so it is required and looked up like the visible
   * views; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialButton moreInfoButton;

  @NonNull
  public final MaterialButton myRunsButton;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView newCardText;

  @NonNull
  public final MaterialCardView newCardView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton resultsButton;

  @NonNull
  public final TextView selectedShopLabel;

  @NonNull
  public final TextView selectedShopText;

  @NonNull
  public final TextView startNumberLabel;

  @NonNull
  public final TextView startNumberText;

  @NonNull
  public final MaterialButton startRunningButton;

  @NonNull
  public final TextView textView23;

  /**
   * The timeIcon, timeLabel and timeValue fields each come in four variants: one with no suffix
   * and ones with suffixes 1 to 3. Each variant has its own id and its own lookup in bind, so all
   * twelve must exist in the layout.
   */
  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView timeIcon1;

  @NonNull
  public final ImageView timeIcon2;

  @NonNull
  public final ImageView timeIcon3;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeLabel1;

  @NonNull
  public final TextView timeLabel2;

  @NonNull
  public final TextView timeLabel3;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView timeValue1;

  @NonNull
  public final TextView timeValue2;

  @NonNull
  public final TextView timeValue3;

  @NonNull
  public final ImageView topBackground;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view. The parameter order must match the argument order at the
   * single call in bind. Many neighbouring parameters share a type, so a swapped pair would still
   * compile and would put the wrong view in a field.
   */
  private FragmentRalmetraRunSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoLabel, @NonNull TextView additionalInfoText,
      @NonNull TextView birthdateLabel, @NonNull TextView birthdateText, @NonNull View divider,
      @NonNull RalmetraRunInfoView drinkInfoView, @NonNull MaterialCardView filledContainer,
      @NonNull Guideline guideline36, @NonNull MaterialButton helpButton,
      @NonNull MaterialButton moreInfoButton, @NonNull MaterialButton myRunsButton,
      @NonNull TextView nameLabel, @NonNull TextView nameText, @NonNull TextView newCardText,
      @NonNull MaterialCardView newCardView, @NonNull TextView priceLabel,
      @NonNull TextView priceText, @NonNull MaterialButton resultsButton,
      @NonNull TextView selectedShopLabel, @NonNull TextView selectedShopText,
      @NonNull TextView startNumberLabel, @NonNull TextView startNumberText,
      @NonNull MaterialButton startRunningButton, @NonNull TextView textView23,
      @NonNull ImageView timeIcon, @NonNull ImageView timeIcon1, @NonNull ImageView timeIcon2,
      @NonNull ImageView timeIcon3, @NonNull TextView timeLabel, @NonNull TextView timeLabel1,
      @NonNull TextView timeLabel2, @NonNull TextView timeLabel3, @NonNull TextView timeValue,
      @NonNull TextView timeValue1, @NonNull TextView timeValue2, @NonNull TextView timeValue3,
      @NonNull ImageView topBackground) {
    // Plain field stores with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.additionalInfoLabel = additionalInfoLabel;
    this.additionalInfoText = additionalInfoText;
    this.birthdateLabel = birthdateLabel;
    this.birthdateText = birthdateText;
    this.divider = divider;
    this.drinkInfoView = drinkInfoView;
    this.filledContainer = filledContainer;
    this.guideline36 = guideline36;
    this.helpButton = helpButton;
    this.moreInfoButton = moreInfoButton;
    this.myRunsButton = myRunsButton;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.newCardText = newCardText;
    this.newCardView = newCardView;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.resultsButton = resultsButton;
    this.selectedShopLabel = selectedShopLabel;
    this.selectedShopText = selectedShopText;
    this.startNumberLabel = startNumberLabel;
    this.startNumberText = startNumberText;
    this.startRunningButton = startRunningButton;
    this.textView23 = textView23;
    this.timeIcon = timeIcon;
    this.timeIcon1 = timeIcon1;
    this.timeIcon2 = timeIcon2;
    this.timeIcon3 = timeIcon3;
    this.timeLabel = timeLabel;
    this.timeLabel1 = timeLabel1;
    this.timeLabel2 = timeLabel2;
    this.timeLabel3 = timeLabel3;
    this.timeValue = timeValue;
    this.timeValue1 = timeValue1;
    this.timeValue2 = timeValue2;
    this.timeValue3 = timeValue3;
    this.topBackground = topBackground;
  }

  /**
   * Returns the same root given to bind, narrowed from View to ConstraintLayout by the covariant
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root; the result is
   * unattached and the caller adds getRoot where needed.
   */
  @NonNull
  public static FragmentRalmetraRunSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent raises NullPointerException there.
   */
  @NonNull
  public static FragmentRalmetraRunSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the new root rather than the parent, while a
    // given parent still supplies the root's layout params; bind needs that inflated root, not the
    // container.
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_summary, parent, false);
    // Attaching is a separate addView after inflation, so the binding's root is the inflated
    // layout whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView and their descendants but not rootView itself, and returns null when rootView is not
   * a ViewGroup. So passing a leaf view makes the very first lookup fail, and the exception names
   * the additionalInfoLabel id.
   */
  @NonNull
  public static FragmentRalmetraRunSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a full pass through every check reaches the return inside this labelled block, so
    // control falling past the block always means a view was missing and id holds the id that
    // failed.
    missingId: {
      id = R.id.additionalInfoLabel;
      // Lookups run in the same order as the fields, and each one reassigns id before searching,
      // so id names the current lookup whenever a break happens.
      TextView additionalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLabel == null) {
        break missingId;
      }

      id = R.id.additionalInfoText;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.birthdateLabel;
      TextView birthdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLabel == null) {
        break missingId;
      }

      id = R.id.birthdateText;
      TextView birthdateText = ViewBindings.findChildViewById(rootView, id);
      // Only the first miss is reported. For example, if both birthdateText and priceText are
      // missing, this check breaks first, the message names birthdateText, and priceText is never
      // searched.
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drinkInfoView;
      // The result is cast to RalmetraRunInfoView on assignment, so a view of another class under
      // this id throws ClassCastException here, before the null check.
      RalmetraRunInfoView drinkInfoView = ViewBindings.findChildViewById(rootView, id);
      if (drinkInfoView == null) {
        break missingId;
      }

      id = R.id.filledContainer;
      MaterialCardView filledContainer = ViewBindings.findChildViewById(rootView, id);
      if (filledContainer == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      MaterialButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.myRunsButton;
      MaterialButton myRunsButton = ViewBindings.findChildViewById(rootView, id);
      if (myRunsButton == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.newCardText;
      TextView newCardText = ViewBindings.findChildViewById(rootView, id);
      if (newCardText == null) {
        break missingId;
      }

      id = R.id.newCardView;
      MaterialCardView newCardView = ViewBindings.findChildViewById(rootView, id);
      if (newCardView == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.resultsButton;
      MaterialButton resultsButton = ViewBindings.findChildViewById(rootView, id);
      if (resultsButton == null) {
        break missingId;
      }

      id = R.id.selectedShopLabel;
      TextView selectedShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedShopLabel == null) {
        break missingId;
      }

      id = R.id.selectedShopText;
      TextView selectedShopText = ViewBindings.findChildViewById(rootView, id);
      if (selectedShopText == null) {
        break missingId;
      }

      id = R.id.startNumberLabel;
      TextView startNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (startNumberLabel == null) {
        break missingId;
      }

      id = R.id.startNumberText;
      TextView startNumberText = ViewBindings.findChildViewById(rootView, id);
      if (startNumberText == null) {
        break missingId;
      }

      id = R.id.startRunningButton;
      MaterialButton startRunningButton = ViewBindings.findChildViewById(rootView, id);
      if (startRunningButton == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeIcon1;
      ImageView timeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon1 == null) {
        break missingId;
      }

      id = R.id.timeIcon2;
      ImageView timeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon2 == null) {
        break missingId;
      }

      id = R.id.timeIcon3;
      ImageView timeIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon3 == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeLabel1;
      TextView timeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel1 == null) {
        break missingId;
      }

      id = R.id.timeLabel2;
      TextView timeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel2 == null) {
        break missingId;
      }

      id = R.id.timeLabel3;
      TextView timeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel3 == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.timeValue1;
      TextView timeValue1 = ViewBindings.findChildViewById(rootView, id);
      if (timeValue1 == null) {
        break missingId;
      }

      id = R.id.timeValue2;
      TextView timeValue2 = ViewBindings.findChildViewById(rootView, id);
      if (timeValue2 == null) {
        break missingId;
      }

      id = R.id.timeValue3;
      TextView timeValue3 = ViewBindings.findChildViewById(rootView, id);
      if (timeValue3 == null) {
        break missingId;
      }

      id = R.id.topBackground;
      // This is the last required view; only after this check passes does control reach the
      // constructor call below.
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of any other type that still
      // contains all the views makes this line throw ClassCastException instead of returning.
      return new FragmentRalmetraRunSummaryBinding((ConstraintLayout) rootView, additionalInfoLabel,
          additionalInfoText, birthdateLabel, birthdateText, divider, drinkInfoView, filledContainer,
          guideline36, helpButton, moreInfoButton, myRunsButton, nameLabel, nameText, newCardText,
          newCardView, priceLabel, priceText, resultsButton, selectedShopLabel, selectedShopText,
          startNumberLabel, startNumberText, startRunningButton, textView23, timeIcon, timeIcon1,
          timeIcon2, timeIcon3, timeLabel, timeLabel1, timeLabel2, timeLabel3, timeValue,
          timeValue1, timeValue2, timeValue3, topBackground);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers never receive
    // a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
