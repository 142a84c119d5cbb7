/*
 * Binds the payment card details layout to typed view references. inflate loads the layout and
 * passes the root to bind. bind looks up ten child views by id and hands them, with the root, to
 * the private constructor. Callers may also call bind directly on a view that is already inflated.
 * Every field is final and non-null, so a binding that exists holds all its views; a missing view
 * makes bind throw instead.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentPaymentCardDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteCard;

  @NonNull
  public final TextView dataCard;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView infoCard;

  @NonNull
  public final ConstraintLayout infoStatusCard;

  @NonNull
  public final ImageView logoCard;

  @NonNull
  public final TextView numberCard;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView titleDataCard;

  @NonNull
  public final TextView titleNumberCard;

  /**
   * Private, so bind is the only way to build an instance, and bind passes nothing here until
   * every lookup has found its view.
   */
  private FragmentPaymentCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteCard, @NonNull TextView dataCard, @NonNull ImageView imgInfo,
      @NonNull TextView infoCard, @NonNull ConstraintLayout infoStatusCard,
      @NonNull ImageView logoCard, @NonNull TextView numberCard, @NonNull TextView titleCard,
      @NonNull TextView titleDataCard, @NonNull TextView titleNumberCard) {
    this.rootView = rootView;
    this.btnDeleteCard = btnDeleteCard;
    this.dataCard = dataCard;
    this.imgInfo = imgInfo;
    this.infoCard = infoCard;
    this.infoStatusCard = infoStatusCard;
    this.logoCard = logoCard;
    this.numberCard = numberCard;
    this.titleCard = titleCard;
    this.titleDataCard = titleDataCard;
    this.titleNumberCard = titleNumberCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the root's layout_ attributes, so the
   * caller supplies layout params or a container that sets them.
   */
  @NonNull
  public static FragmentPaymentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater so the root gets layout params that suit it, but
   * attaching is always false there and is done by addView below. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPaymentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so only that one is reported.
   * For example, if btn_delete_card is found but data_card is not, id still holds R.id.data_card
   * and the message names data_card.
   */
  @NonNull
  public static FragmentPaymentCardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.btn_delete_card;
      Button btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.data_card;
      TextView dataCard = ViewBindings.findChildViewById(rootView, id);
      if (dataCard == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.info_card;
      TextView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.infoStatusCard;
      ConstraintLayout infoStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (infoStatusCard == null) {
        break missingId;
      }

      id = R.id.logo_card;
      ImageView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.number_card;
      TextView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      id = R.id.title_card;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.title_data_card;
      TextView titleDataCard = ViewBindings.findChildViewById(rootView, id);
      if (titleDataCard == null) {
        break missingId;
      }

      id = R.id.title_number_card;
      TextView titleNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (titleNumberCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPaymentCardDetailsBinding((LinearLayout) rootView, btnDeleteCard, dataCard,
          imgInfo, infoCard, infoStatusCard, logoCard, numberCard, titleCard, titleDataCard,
          titleNumberCard);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
