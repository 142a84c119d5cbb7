/*
 * Exposes typed references to the eleven views of the fragment_active_coupons layout. These are a
 * coupon list inside a nested scroll view, an empty-state container with an icon and two labels, a
 * progress indicator, and a voucher and benefit section with a carousel, a count and a title. The
 * inflate overloads build the tree and hand it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves every id in a fixed order and builds the object only when all are
 * present, so callers can use any field without null checks.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.CouponsAndBenefitsCarouselView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentActiveCouponsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the child views, it is not exposed as a public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponsList;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final TextView emptyListLabel2;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final CouponsAndBenefitsCarouselView voucherBenefitCarousel;

  @NonNull
  public final ConstraintLayout voucherBenefitContainer;

  @NonNull
  public final AppCompatTextView voucherBenefitCount;

  @NonNull
  public final AppCompatTextView voucherBenefitTitle;

  private FragmentActiveCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponsList, @NonNull ConstraintLayout emptyContainer,
      @NonNull AppCompatImageView emptyIcon, @NonNull TextView emptyListLabel,
      @NonNull TextView emptyListLabel2, @NonNull NestedScrollView nestedScroll,
      @NonNull RalmetraProgressBar progress,
      @NonNull CouponsAndBenefitsCarouselView voucherBenefitCarousel,
      @NonNull ConstraintLayout voucherBenefitContainer,
      @NonNull AppCompatTextView voucherBenefitCount,
      @NonNull AppCompatTextView voucherBenefitTitle) {
    this.rootView = rootView;
    this.couponsList = couponsList;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.emptyListLabel = emptyListLabel;
    this.emptyListLabel2 = emptyListLabel2;
    this.nestedScroll = nestedScroll;
    this.progress = progress;
    this.voucherBenefitCarousel = voucherBenefitCarousel;
    this.voucherBenefitContainer = voucherBenefitContainer;
    this.voucherBenefitCount = voucherBenefitCount;
    this.voucherBenefitTitle = voucherBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree is detached and its root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters here; attaching is done separately
    // below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_active_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCouponsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: any null lookup breaks out with id still
    // holding the id that was just searched for, and the code after the block reports it.
    missingId: {
      id = R.id.couponsList;
      RecyclerView couponsList = ViewBindings.findChildViewById(rootView, id);
      if (couponsList == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.emptyListLabel2;
      TextView emptyListLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel2 == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but of another class would throw a ClassCastException rather than break
      // out.
      id = R.id.voucher_benefit_carousel;
      CouponsAndBenefitsCarouselView voucherBenefitCarousel = ViewBindings.findChildViewById(rootView, id);
      if (voucherBenefitCarousel == null) {
        break missingId;
      }

      id = R.id.voucher_benefit_container;
      ConstraintLayout voucherBenefitContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherBenefitContainer == null) {
        break missingId;
      }

      id = R.id.voucher_benefit_count;
      AppCompatTextView voucherBenefitCount = ViewBindings.findChildViewById(rootView, id);
      if (voucherBenefitCount == null) {
        break missingId;
      }

      id = R.id.voucher_benefit_title;
      AppCompatTextView voucherBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherBenefitTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is cast to ConstraintLayout, so a
      // root of another type fails here.
      return new FragmentActiveCouponsBinding((ConstraintLayout) rootView, couponsList,
          emptyContainer, emptyIcon, emptyListLabel, emptyListLabel2, nestedScroll, progress,
          voucherBenefitCarousel, voucherBenefitContainer, voucherBenefitCount, voucherBenefitTitle);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if only
    // voucher_benefit_title is missing, the message ends with that entry's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
