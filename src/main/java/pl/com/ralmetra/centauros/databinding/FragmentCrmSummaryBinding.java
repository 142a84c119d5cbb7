/*
 * Binds the summary screen layout, rooted in a ScrollView, to ten typed views. These include three
 * game banner views (bingo, bubble lottery and lottery), a MaterialButton and a RossmanButton, a
 * progress bar, a logo and two text views. inflate delegates to bind, which requires every one of
 * the ten ids. bind returns the binding only when all ten are found, and otherwise throws with the
 * name of the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RossmanButton;
import pl.com.ralmetra.centauros.game.views.BingoBannerView;
import pl.com.ralmetra.centauros.game.views.BubbleLotteryBannerView;
import pl.com.ralmetra.centauros.game.views.LotteryBannerView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * All ten fields are marked non-null, so layout variants that drop any banner or button cannot be
 * bound by this class.
 */
public final class FragmentCrmSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountCreated;

  @NonNull
  public final BingoBannerView bingoBanner;

  @NonNull
  public final BubbleLotteryBannerView bubbleLotteryBanner;

  @NonNull
  public final LinearLayout content;

  /**
   * laterButton and moreButton come from different classes, so each id must point to a view of
   * that exact class in the layout.
   */
  @NonNull
  public final MaterialButton laterButton;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LotteryBannerView lotteryBanner;

  @NonNull
  public final RossmanButton moreButton;

  @NonNull
  public final TextView title;

  private FragmentCrmSummaryBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountCreated, @NonNull BingoBannerView bingoBanner,
      @NonNull BubbleLotteryBannerView bubbleLotteryBanner, @NonNull LinearLayout content,
      @NonNull MaterialButton laterButton, @NonNull RalmetraProgressBar loading,
      @NonNull ImageView logo, @NonNull LotteryBannerView lotteryBanner,
      @NonNull RossmanButton moreButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountCreated = accountCreated;
    this.bingoBanner = bingoBanner;
    this.bubbleLotteryBanner = bubbleLotteryBanner;
    this.content = content;
    this.laterButton = laterButton;
    this.loading = loading;
    this.logo = logo;
    this.lotteryBanner = lotteryBanner;
    this.moreButton = moreButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes are not applied.
   */
  @NonNull
  public static FragmentCrmSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root view is returned and bound. When attachToParent is
    // true, the code adds the view itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crm_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSummaryBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the throw can report it. For example, if the first
    // three lookups succeed and content is missing, id ends as R.id.content.
    int id;
    // Lookups follow the constructor's parameter order, and any null ends the block before
    // construction, so later views are not searched.
    missingId: {
      id = R.id.accountCreated;
      TextView accountCreated = ViewBindings.findChildViewById(rootView, id);
      if (accountCreated == null) {
        break missingId;
      }

      id = R.id.bingo_banner;
      BingoBannerView bingoBanner = ViewBindings.findChildViewById(rootView, id);
      if (bingoBanner == null) {
        break missingId;
      }

      id = R.id.bubble_lottery_banner;
      BubbleLotteryBannerView bubbleLotteryBanner = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLotteryBanner == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.laterButton;
      MaterialButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottery_banner;
      LotteryBannerView lotteryBanner = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBanner == null) {
        break missingId;
      }

      id = R.id.moreButton;
      RossmanButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all ten views exist. The cast requires a ScrollView root and throws
      // ClassCastException otherwise.
      return new FragmentCrmSummaryBinding((ScrollView) rootView, accountCreated, bingoBanner,
          bubbleLotteryBanner, content, laterButton, loading, logo, lotteryBanner, moreButton,
          title);
    }
    // The numeric id becomes its readable resource name here so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
