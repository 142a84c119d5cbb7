/*
 * Binds the calendar news view holder layout, with its gift list, images, texts and card, to typed
 * fields. The inflate methods create the view tree and pass it to bind. bind checks nine required
 * children in a fixed order and gives up at the first absent one, naming it in the exception. When
 * all are present it returns an instance whose fields stay fixed and never hold null.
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

public final class ViewholderDashboardCalendarNewsBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind casts it to FrameLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomInfo;

  /**
   * A RecyclerView looked up by id; this class only stores it, so callers must set its adapter and
   * layout manager themselves.
   */
  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final TextView infoTap;

  @NonNull
  public final ConstraintLayout lotteryContentView;

  /**
   * The same object as rootView, since bind fills both from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView santaClaus;

  @NonNull
  public final MaterialCardView singleImageCard;

  @NonNull
  public final TextView totalItemsOpenedText;

  /**
   * Private; bind is the only caller and supplies a found, correctly typed view for each argument.
   */
  private ViewholderDashboardCalendarNewsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomInfo, @NonNull RecyclerView giftList,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31, @NonNull TextView infoTap,
      @NonNull ConstraintLayout lotteryContentView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView santaClaus, @NonNull MaterialCardView singleImageCard,
      @NonNull TextView totalItemsOpenedText) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.giftList = giftList;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.infoTap = infoTap;
    this.lotteryContentView = lotteryContentView;
    this.rootLayout = rootLayout;
    this.santaClaus = santaClaus;
    this.singleImageCard = singleImageCard;
    this.totalItemsOpenedText = totalItemsOpenedText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardCalendarNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardCalendarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters, then attaches by hand when
    // asked. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewholder_dashboard_calendar_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardCalendarNewsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can name the view that
    // failed.
    int id;
    missingId: {
      id = R.id.bottom_info;
      // The assignment casts the result, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ConstraintLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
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

      // Not a lookup, so id keeps the previous value. This line fails only with ClassCastException
      // if the root is not a FrameLayout.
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

      id = R.id.totalItemsOpenedText;
      TextView totalItemsOpenedText = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsOpenedText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. If several views are absent, bottom_info is
      // checked first and so is the one reported.
      return new ViewholderDashboardCalendarNewsBinding((FrameLayout) rootView, bottomInfo,
          giftList, imageView30, imageView31, infoTap, lotteryContentView, rootLayout, santaClaus,
          singleImageCard, totalItemsOpenedText);
    }
    // For example, a missing gift list gives "Missing required view with ID:
    // pl.com.ralmetra.centauros:id/gift_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
