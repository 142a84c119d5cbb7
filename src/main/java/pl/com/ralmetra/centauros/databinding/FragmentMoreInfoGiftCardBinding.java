/*
 * Gives typed, direct access to the views of the fragment_more_info_gift_card layout, so callers
 * skip repeated ID lookups. Both inflate overloads end in bind. bind searches the inflated tree
 * for nineteen child views by ID and calls the private constructor only after every search
 * succeeds, so each public field of a returned instance holds a real view. A failed search ends in
 * a NullPointerException that names the missing resource. The binding stores references to the
 * views that live in the hierarchy and creates no views of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.RoundedLeftImageView;

public final class FragmentMoreInfoGiftCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView balance;

  @NonNull
  public final CardView banner;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final MaterialCardView containerFaqs;

  @NonNull
  public final TextView containerFaqsTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final RoundedLeftImageView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView mainView;

  @NonNull
  public final LinearLayout moreInfo;

  @NonNull
  public final TextView pin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topView;

  /**
   * Only bind calls this, and only after all nineteen lookups returned non-null, which is what
   * keeps each NonNull field honest. Arguments follow the same alphabetical order as the field
   * declarations.
   */
  private FragmentMoreInfoGiftCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView balance, @NonNull CardView banner, @NonNull TextView bannerText,
      @NonNull LinearLayout bottomView, @NonNull TextView cardNumber,
      @NonNull MaterialCardView containerFaqs, @NonNull TextView containerFaqsTitle,
      @NonNull TextView date, @NonNull ImageView delete, @NonNull TextView from,
      @NonNull TextView fromTitle, @NonNull RoundedLeftImageView imageCard,
      @NonNull ImageView imageView, @NonNull MaterialCardView mainView,
      @NonNull LinearLayout moreInfo, @NonNull TextView pin, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.balance = balance;
    this.banner = banner;
    this.bannerText = bannerText;
    this.bottomView = bottomView;
    this.cardNumber = cardNumber;
    this.containerFaqs = containerFaqs;
    this.containerFaqsTitle = containerFaqsTitle;
    this.date = date;
    this.delete = delete;
    this.from = from;
    this.fromTitle = fromTitle;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.mainView = mainView;
    this.moreInfo = moreInfo;
    this.pin = pin;
    this.recyclerView = recyclerView;
    this.topView = topView;
  }

  /**
   * Returns the exact view given to bind, narrowed from View to LinearLayout through a covariant
   * return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMoreInfoGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters even when
   * attachToParent is false. If attachToParent is true, parent must be non-null because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentMoreInfoGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout root itself rather than
    // parent, and bind receives the view whose children it must find.
    View root = inflater.inflate(R.layout.fragment_more_info_gift_card, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, using the layout parameters already computed from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout, not just one produced by inflate. Lookups
   * run in field order, from arrow to topView.
   */
  @NonNull
  public static FragmentMoreInfoGiftCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below while id still
    // holds the ID just tried. For example, if banner and pin are both absent, the checks stop at
    // banner and only banner is reported.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup, so such a root fails at this first lookup.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.banner;
      CardView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.container_faqs;
      MaterialCardView containerFaqs = ViewBindings.findChildViewById(rootView, id);
      if (containerFaqs == null) {
        break missingId;
      }

      id = R.id.container_faqs_title;
      TextView containerFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerFaqsTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_title;
      TextView fromTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromTitle == null) {
        break missingId;
      }

      id = R.id.image_card;
      RoundedLeftImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_view;
      MaterialCardView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.more_info;
      LinearLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.pin;
      TextView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is some other type of view.
      return new FragmentMoreInfoGiftCardBinding((LinearLayout) rootView, arrow, balance, banner,
          bannerText, bottomView, cardNumber, containerFaqs, containerFaqsTitle, date, delete,
          from, fromTitle, imageCard, imageView, mainView, moreInfo, pin, recyclerView, topView);
    }
    // getResourceName turns the failing numeric ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
