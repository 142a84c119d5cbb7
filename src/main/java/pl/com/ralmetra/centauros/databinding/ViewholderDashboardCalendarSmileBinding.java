/*
 * Binds the calendar smile view holder layout, with its background, title, gift list, images and
 * card, to typed fields. The inflate methods build the view tree and call bind on it. bind looks
 * up nine required children in a fixed order and stops at the first one missing, throwing with its
 * resource name. Otherwise it returns an instance whose fields are fixed for its lifetime.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardCalendarSmileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a FrameLayout, because bind casts the root to that type twice.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child view that bind found under the background id, stored as an ImageView.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout bottomInfo;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView infoTap;

  @NonNull
  public final ConstraintLayout lotteryContentView;

  /**
   * The same object as rootView; bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView santaClaus;

  @NonNull
  public final MaterialCardView singleImageCard;

  /**
   * Private, so only bind builds instances, and only once every required view has been found.
   */
  private ViewholderDashboardCalendarSmileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout bottomInfo,
      @NonNull TextView calendarTitle, @NonNull RecyclerView giftList,
      @NonNull ImageView imageView27, @NonNull TextView infoTap,
      @NonNull ConstraintLayout lotteryContentView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView santaClaus, @NonNull MaterialCardView singleImageCard) {
    this.rootView = rootView;
    this.background = background;
    this.bottomInfo = bottomInfo;
    this.calendarTitle = calendarTitle;
    this.giftList = giftList;
    this.imageView27 = imageView27;
    this.infoTap = infoTap;
    this.lotteryContentView = lotteryContentView;
    this.rootLayout = rootLayout;
    this.santaClaus = santaClaus;
    this.singleImageCard = singleImageCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardCalendarSmileBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, leaving the root detached and
    // without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardCalendarSmileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters, then attaches manually if
    // requested. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewholder_dashboard_calendar_smile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardCalendarSmileBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so a break always leaves the id of the absent view here.
    int id;
    missingId: {
      id = R.id.background;
      // The assignment casts to ImageView, so another view class under this id throws
      // ClassCastException rather than taking the break.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_info;
      ConstraintLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.info_tap;
      TextView infoTap = ViewBindings.findChildViewById(rootView, id);
      if (infoTap == null) {
        break missingId;
      }

      id = R.id.lotteryContentView;
      ConstraintLayout lotteryContentView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContentView == null) {
        break missingId;
      }

      // The root itself; id is not updated because no lookup happens, and the only failure here is
      // ClassCastException for a root that is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.santa_claus;
      ImageView santaClaus = ViewBindings.findChildViewById(rootView, id);
      if (santaClaus == null) {
        break missingId;
      }

      id = R.id.singleImageCard;
      MaterialCardView singleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCard == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. With several views absent, background is
      // reported, since it is checked first.
      return new ViewholderDashboardCalendarSmileBinding((FrameLayout) rootView, background,
          bottomInfo, calendarTitle, giftList, imageView27, infoTap, lotteryContentView, rootLayout,
          santaClaus, singleImageCard);
    }
    // For example, a missing title gives "Missing required view with ID:
    // pl.com.ralmetra.centauros:id/calendar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
