/*
 * Binds the registration summary layout: a root ConstraintLayout and twenty-three child views,
 * mostly label and value TextView pairs plus buttons, a card, a divider and a
 * FloatingActionButton. inflate creates the view tree without attaching it, attaches it by hand
 * only on request, and hands the root to bind. bind walks all twenty-three ids in order,
 * constructs the object only when every one resolves, and otherwise throws a NullPointerException
 * naming the first id it could not find. Each field is final and non-null once an instance exists,
 * and all fields live inside the tree that getRoot returns.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentRalmetraRunRegistrationSummaryBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it with its ConstraintLayout type so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Label and value views come in pairs such as additionalInfoLabel and additionalInfoText; each
   * has its own id and is looked up separately, so one missing half still fails the whole bind.
   */
  @NonNull
  public final TextView additionalInfoLabel;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final TextView birthdateText;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A MaterialCardView field; the view with this id has to be that class or a subclass.
   */
  @NonNull
  public final MaterialCardView filledContainer;

  @NonNull
  public final MaterialButton goRunButton;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final TextView helpLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameText;

  /**
   * payButton, goRunButton, helpButton and cancelButton are all MaterialButton, each found under
   * its own id.
   */
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView selectedShopLabel;

  @NonNull
  public final TextView selectedShopText;

  @NonNull
  public final TextView startNumberLabel;

  @NonNull
  public final TextView startNumberText;

  @NonNull
  public final TextView statusDescription;

  /**
   * Typed as FloatingActionButton, not ImageView, so the layout element with this id has to be
   * that class.
   */
  @NonNull
  public final FloatingActionButton statusImage;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView textView23;

  private FragmentRalmetraRunRegistrationSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoLabel, @NonNull TextView additionalInfoText,
      @NonNull TextView birthdateLabel, @NonNull TextView birthdateText,
      @NonNull MaterialButton cancelButton, @NonNull View divider,
      @NonNull MaterialCardView filledContainer, @NonNull MaterialButton goRunButton,
      @NonNull MaterialButton helpButton, @NonNull TextView helpLabel, @NonNull TextView nameLabel,
      @NonNull TextView nameText, @NonNull MaterialButton payButton, @NonNull TextView priceLabel,
      @NonNull TextView priceText, @NonNull TextView selectedShopLabel,
      @NonNull TextView selectedShopText, @NonNull TextView startNumberLabel,
      @NonNull TextView startNumberText, @NonNull TextView statusDescription,
      @NonNull FloatingActionButton statusImage, @NonNull TextView statusTitle,
      @NonNull TextView textView23) {
    this.rootView = rootView;
    this.additionalInfoLabel = additionalInfoLabel;
    this.additionalInfoText = additionalInfoText;
    this.birthdateLabel = birthdateLabel;
    this.birthdateText = birthdateText;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.filledContainer = filledContainer;
    this.goRunButton = goRunButton;
    this.helpButton = helpButton;
    this.helpLabel = helpLabel;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.payButton = payButton;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.selectedShopLabel = selectedShopLabel;
    this.selectedShopText = selectedShopText;
    this.startNumberLabel = startNumberLabel;
    this.startNumberText = startNumberText;
    this.statusDescription = statusDescription;
    this.statusImage = statusImage;
    this.statusTitle = statusTitle;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root without container
   * layout params.
   */
  @NonNull
  public static FragmentRalmetraRunRegistrationSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must pass a
   * parent.
   */
  @NonNull
  public static FragmentRalmetraRunRegistrationSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind requires;
    // attaching, when asked, happens just below.
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_registration_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The twenty-three lookups follow field order from additionalInfoLabel to textView23; if only
    // textView23 is absent, all twenty-two earlier lookups succeed before the break, and if
    // several are absent the earliest one in this order is reported.
    missingId: {
      id = R.id.additionalInfoLabel;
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
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, a null result here can only mean no view with this id
      // exists under rootView.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filledContainer;
      MaterialCardView filledContainer = ViewBindings.findChildViewById(rootView, id);
      if (filledContainer == null) {
        break missingId;
      }

      id = R.id.goRunButton;
      MaterialButton goRunButton = ViewBindings.findChildViewById(rootView, id);
      if (goRunButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.helpLabel;
      TextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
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

      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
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

      id = R.id.statusDescription;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.statusImage;
      // A view under this id that is not a FloatingActionButton fails with ClassCastException
      // rather than taking the missing-view path.
      FloatingActionButton statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // The cast runs after every child is found, so a root that is not a ConstraintLayout is
      // reported as ClassCastException, never as a missing id.
      return new FragmentRalmetraRunRegistrationSummaryBinding((ConstraintLayout) rootView,
          additionalInfoLabel, additionalInfoText, birthdateLabel, birthdateText, cancelButton,
          divider, filledContainer, goRunButton, helpButton, helpLabel, nameLabel, nameText,
          payButton, priceLabel, priceText, selectedShopLabel, selectedShopText, startNumberLabel,
          startNumberText, statusDescription, statusImage, statusTitle, textView23);
    }
    // Reached only through a break, with id naming the failed lookup; a missing payButton gives
    // "Missing required view with ID: pl.com.ralmetra.centauros:id/payButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
