/*
 * Binds the order-history header layout, the largest of these bindings, to thirty typed view
 * fields. inflate creates the tree from R.layout.viewholder_order_history_header and passes it to
 * bind. bind looks up every id in one fixed sequence and stops at the first one that is absent.
 * When all are present, it passes them with the LinearLayout root to the private constructor. The
 * field list, the constructor parameters, the lookup sequence and the constructor call all follow
 * the same order, which keeps these long argument lists readable.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderOrderHistoryHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The other thirty fields are public final references, which
   * callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewStatus;

  @NonNull
  public final CardView containerInformation;

  @NonNull
  public final LinearLayout containerMultiPayment;

  /**
   * The LinearLayout containers named offline, online and RalmetraGo are all required by bind.
   * bind checks only that a view is present, not whether it is visible, so a container set to GONE
   * in the layout still passes.
   */
  @NonNull
  public final LinearLayout containerOrderOffline;

  @NonNull
  public final LinearLayout containerOrderOnline;

  @NonNull
  public final LinearLayout containerOrderRalmetraGo;

  @NonNull
  public final CardView containerSavings;

  /**
   * copyButton uses R.id.copy_button, the same id that the pickup-code binding uses. Each bind
   * searches only below its own root, so the shared id does not mix up the two layouts.
   */
  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView copyOfflineButton;

  /**
   * Two of the thirty views are MaterialButtons, this one and payPoButton. A view with the same id
   * but a different class fails the generic cast in bind with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final MaterialButton downloadInvoiceButton;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final MaterialButton payPoButton;

  @NonNull
  public final TextView savingsCount;

  @NonNull
  public final TextView subtitleInformation;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateOffline;

  /**
   * The Rgo fields are separate views from the plain and Offline variants, so each one needs its
   * own id in the layout.
   */
  @NonNull
  public final TextView textViewDateRgo;

  @NonNull
  public final TextView textViewNumberCash;

  @NonNull
  public final TextView textViewNumberInside;

  @NonNull
  public final TextView textViewNumberShop;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceGitCard;

  @NonNull
  public final TextView textViewPriceOffline;

  @NonNull
  public final TextView textViewPriceOnline;

  @NonNull
  public final TextView textViewPriceRgo;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final TextView textViewTypeOffline;

  @NonNull
  public final TextView titleInformation;

  @NonNull
  public final TextView titleOrder;

  @NonNull
  public final TextView titleOrderOffline;

  /**
   * Private, so every instance comes from bind. It takes the root plus thirty views: three
   * CardViews, four LinearLayouts, two ImageViews, two MaterialButtons and nineteen TextViews.
   * Each view has already been checked for null. The parameter order must match the arguments in
   * bind's return statement, because many parameters share the TextView type and a swapped pair
   * would still compile.
   */
  private ViewholderOrderHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewStatus, @NonNull CardView containerInformation,
      @NonNull LinearLayout containerMultiPayment, @NonNull LinearLayout containerOrderOffline,
      @NonNull LinearLayout containerOrderOnline, @NonNull LinearLayout containerOrderRalmetraGo,
      @NonNull CardView containerSavings, @NonNull ImageView copyButton,
      @NonNull ImageView copyOfflineButton, @NonNull MaterialButton downloadInvoiceButton,
      @NonNull TextView orderStatus, @NonNull MaterialButton payPoButton,
      @NonNull TextView savingsCount, @NonNull TextView subtitleInformation,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateOffline,
      @NonNull TextView textViewDateRgo, @NonNull TextView textViewNumberCash,
      @NonNull TextView textViewNumberInside, @NonNull TextView textViewNumberShop,
      @NonNull TextView textViewPrice, @NonNull TextView textViewPriceGitCard,
      @NonNull TextView textViewPriceOffline, @NonNull TextView textViewPriceOnline,
      @NonNull TextView textViewPriceRgo, @NonNull TextView textViewType,
      @NonNull TextView textViewTypeOffline, @NonNull TextView titleInformation,
      @NonNull TextView titleOrder, @NonNull TextView titleOrderOffline) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.containerInformation = containerInformation;
    this.containerMultiPayment = containerMultiPayment;
    this.containerOrderOffline = containerOrderOffline;
    this.containerOrderOnline = containerOrderOnline;
    this.containerOrderRalmetraGo = containerOrderRalmetraGo;
    this.containerSavings = containerSavings;
    this.copyButton = copyButton;
    this.copyOfflineButton = copyOfflineButton;
    this.downloadInvoiceButton = downloadInvoiceButton;
    this.orderStatus = orderStatus;
    this.payPoButton = payPoButton;
    this.savingsCount = savingsCount;
    this.subtitleInformation = subtitleInformation;
    this.textViewDate = textViewDate;
    this.textViewDateOffline = textViewDateOffline;
    this.textViewDateRgo = textViewDateRgo;
    this.textViewNumberCash = textViewNumberCash;
    this.textViewNumberInside = textViewNumberInside;
    this.textViewNumberShop = textViewNumberShop;
    this.textViewPrice = textViewPrice;
    this.textViewPriceGitCard = textViewPriceGitCard;
    this.textViewPriceOffline = textViewPriceOffline;
    this.textViewPriceOnline = textViewPriceOnline;
    this.textViewPriceRgo = textViewPriceRgo;
    this.textViewType = textViewType;
    this.textViewTypeOffline = textViewTypeOffline;
    this.titleInformation = titleInformation;
    this.titleOrder = titleOrder;
    this.titleOrderOffline = titleOrderOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without a container to supply layout params, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater call, and the addView below attaches the root when
    // asked, so the root is added at most once.
    View root = inflater.inflate(R.layout.viewholder_order_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The lookups run in alphabetical order of their ids. The order only decides which id is
    // reported when several are missing; it does not change the result when all thirty are
    // present.
    missingId: {
      // id is assigned right before each lookup, so at any break it holds the id that was just
      // found missing, and it is always assigned when the throw after the block reads it.
      id = R.id.card_view_status;
      CardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.container_information;
      CardView containerInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerInformation == null) {
        break missingId;
      }

      id = R.id.container_multi_payment;
      LinearLayout containerMultiPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerMultiPayment == null) {
        break missingId;
      }

      id = R.id.container_order_offline;
      LinearLayout containerOrderOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderOffline == null) {
        break missingId;
      }

      id = R.id.container_order_online;
      LinearLayout containerOrderOnline = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderOnline == null) {
        break missingId;
      }

      id = R.id.container_order_ralmetra_go;
      LinearLayout containerOrderRalmetraGo = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderRalmetraGo == null) {
        break missingId;
      }

      id = R.id.container_savings;
      CardView containerSavings = ViewBindings.findChildViewById(rootView, id);
      if (containerSavings == null) {
        break missingId;
      }

      // Unlike the views looked up before it, this id also belongs to another layout; the lookup
      // is still limited to the header root.
      id = R.id.copy_button;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copy_offline_button;
      ImageView copyOfflineButton = ViewBindings.findChildViewById(rootView, id);
      if (copyOfflineButton == null) {
        break missingId;
      }

      id = R.id.download_invoice_button;
      MaterialButton downloadInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceButton == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pay_po_button;
      MaterialButton payPoButton = ViewBindings.findChildViewById(rootView, id);
      if (payPoButton == null) {
        break missingId;
      }

      id = R.id.savings_count;
      TextView savingsCount = ViewBindings.findChildViewById(rootView, id);
      if (savingsCount == null) {
        break missingId;
      }

      id = R.id.subtitle_information;
      TextView subtitleInformation = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInformation == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_date_offline;
      TextView textViewDateOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateOffline == null) {
        break missingId;
      }

      // Like the other TextViews, this lookup infers TextView from the assignment target, so no
      // explicit cast appears here.
      id = R.id.text_view_date_rgo;
      TextView textViewDateRgo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateRgo == null) {
        break missingId;
      }

      id = R.id.text_view_number_cash;
      TextView textViewNumberCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberCash == null) {
        break missingId;
      }

      id = R.id.text_view_number_inside;
      TextView textViewNumberInside = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberInside == null) {
        break missingId;
      }

      id = R.id.text_view_number_shop;
      TextView textViewNumberShop = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberShop == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_price_git_card;
      TextView textViewPriceGitCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceGitCard == null) {
        break missingId;
      }

      id = R.id.text_view_price_offline;
      TextView textViewPriceOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceOffline == null) {
        break missingId;
      }

      id = R.id.text_view_price_online;
      TextView textViewPriceOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceOnline == null) {
        break missingId;
      }

      id = R.id.text_view_price_rgo;
      TextView textViewPriceRgo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceRgo == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.text_view_type_offline;
      TextView textViewTypeOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeOffline == null) {
        break missingId;
      }

      id = R.id.title_information;
      TextView titleInformation = ViewBindings.findChildViewById(rootView, id);
      if (titleInformation == null) {
        break missingId;
      }

      id = R.id.title_order;
      TextView titleOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      id = R.id.title_order_offline;
      TextView titleOrderOffline = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderOffline == null) {
        break missingId;
      }

      // The only normal exit from bind, reached after all thirty checks pass. The cast requires
      // the root to be a LinearLayout; any other root type throws ClassCastException here.
      return new ViewholderOrderHistoryHeaderBinding((LinearLayout) rootView, cardViewStatus,
          containerInformation, containerMultiPayment, containerOrderOffline, containerOrderOnline,
          containerOrderRalmetraGo, containerSavings, copyButton, copyOfflineButton,
          downloadInvoiceButton, orderStatus, payPoButton, savingsCount, subtitleInformation,
          textViewDate, textViewDateOffline, textViewDateRgo, textViewNumberCash,
          textViewNumberInside, textViewNumberShop, textViewPrice, textViewPriceGitCard,
          textViewPriceOffline, textViewPriceOnline, textViewPriceRgo, textViewType,
          textViewTypeOffline, titleInformation, titleOrder, titleOrderOffline);
    }
    // Example: if text_view_date_rgo is the first absent id, the eleven card, container, button
    // and status lookups before it in the sequence succeed, the break leaves id at
    // R.id.text_view_date_rgo, and the message names that id. Lookups after it are skipped, so a
    // second missing id goes unreported until the first one is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
