/*
 * Exposes 45 views of the holder_product_opinion_v6_new layout, under a LinearLayout root, as
 * final public fields. Either inflate overload inflates the layout and hands the root to bind, and
 * bind can also be called directly on an already inflated view. bind looks up every child in a
 * fixed order and calls the private constructor only when all are present, so no field of a
 * returned instance is null; otherwise it throws naming the first id not found. The object keeps
 * no other state and does not change the views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.productV2.views.CustomUnderlineTextView;
import pl.com.ralmetra.centauros.productV2.views.SpinnerTextView;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * only way to build one is through bind.
 */
public final class HolderProductOpinionV6NewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout, so bind casts the root view it
   * is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageGrade;

  /**
   * First of the bigStar1 to bigStar5 fields; the five are separate fields rather than an array,
   * so code that picks one by a number has to map that number to a field itself.
   */
  @NonNull
  public final ImageView bigStar1;

  @NonNull
  public final ImageView bigStar2;

  @NonNull
  public final ImageView bigStar3;

  @NonNull
  public final ImageView bigStar4;

  @NonNull
  public final ImageView bigStar5;

  /**
   * Each of the five checkbox fields is required by bind, so removing any of checkbox_1_star to
   * checkbox_5_star from the layout makes binding fail.
   */
  @NonNull
  public final RalmetraCheckBox checkbox1Star;

  @NonNull
  public final RalmetraCheckBox checkbox2Star;

  @NonNull
  public final RalmetraCheckBox checkbox3Star;

  @NonNull
  public final RalmetraCheckBox checkbox4Star;

  @NonNull
  public final RalmetraCheckBox checkbox5Star;

  @NonNull
  public final LinearLayout containerDetails;

  @NonNull
  public final LinearLayout containerHasOpinions;

  @NonNull
  public final LinearLayout containerHasOpinionsMore;

  @NonNull
  public final TextView counterInfo;

  @NonNull
  public final LinearLayout hideMoreButton;

  @NonNull
  public final CustomUnderlineTextView howCollectOpinion;

  @NonNull
  public final LinearLayout loadMoreButton;

  /**
   * The percent, progress and checkbox fields come in parallel sets numbered 1 to 5 by the same
   * suffix, which is the only link between, for example, percent3Star, progress3Star and
   * checkbox3Star.
   */
  @NonNull
  public final TextView percent1Star;

  @NonNull
  public final TextView percent2Star;

  @NonNull
  public final TextView percent3Star;

  @NonNull
  public final TextView percent4Star;

  @NonNull
  public final TextView percent5Star;

  @NonNull
  public final ImageView productOpinionsExpandCollapseArrow;

  @NonNull
  public final ConstraintLayout productOpinionsHeader;

  @NonNull
  public final TextView productOpinionsTitleTv;

  /**
   * SeekBar fields are only held here; this class sets no range, progress or listener on them.
   */
  @NonNull
  public final SeekBar progress1Star;

  @NonNull
  public final SeekBar progress2Star;

  @NonNull
  public final SeekBar progress3Star;

  @NonNull
  public final SeekBar progress4Star;

  @NonNull
  public final SeekBar progress5Star;

  /**
   * Neither RecyclerView gets an adapter or layout manager from this class; the holder only stores
   * the references.
   */
  @NonNull
  public final RecyclerView recyclerViewOpinion;

  @NonNull
  public final RecyclerView recyclerViewSelectedStar;

  @NonNull
  public final LinearLayout sectionHeaderRatingBar;

  @NonNull
  public final LinearLayout sectionRatingBarBig;

  /**
   * The three separator fields are typed plain View, so any view class under those ids binds
   * without a cast failing.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorEnd;

  @NonNull
  public final View separatorMore;

  @NonNull
  public final SpinnerTextView sortSpinner;

  /**
   * star1 to star5 are looked up by ids star1 to star5, distinct from the bigStar1 to bigStar5
   * ids, so the two groups are separate views.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView thisProductHasNotOpinion;

  /**
   * Private and called only from bind after every lookup succeeded, which is what makes the
   * NonNull annotations on all 46 parameters hold.
   */
  private HolderProductOpinionV6NewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageGrade, @NonNull ImageView bigStar1, @NonNull ImageView bigStar2,
      @NonNull ImageView bigStar3, @NonNull ImageView bigStar4, @NonNull ImageView bigStar5,
      @NonNull RalmetraCheckBox checkbox1Star, @NonNull RalmetraCheckBox checkbox2Star,
      @NonNull RalmetraCheckBox checkbox3Star, @NonNull RalmetraCheckBox checkbox4Star,
      @NonNull RalmetraCheckBox checkbox5Star, @NonNull LinearLayout containerDetails,
      @NonNull LinearLayout containerHasOpinions, @NonNull LinearLayout containerHasOpinionsMore,
      @NonNull TextView counterInfo, @NonNull LinearLayout hideMoreButton,
      @NonNull CustomUnderlineTextView howCollectOpinion, @NonNull LinearLayout loadMoreButton,
      @NonNull TextView percent1Star, @NonNull TextView percent2Star,
      @NonNull TextView percent3Star, @NonNull TextView percent4Star,
      @NonNull TextView percent5Star, @NonNull ImageView productOpinionsExpandCollapseArrow,
      @NonNull ConstraintLayout productOpinionsHeader, @NonNull TextView productOpinionsTitleTv,
      @NonNull SeekBar progress1Star, @NonNull SeekBar progress2Star,
      @NonNull SeekBar progress3Star, @NonNull SeekBar progress4Star,
      @NonNull SeekBar progress5Star, @NonNull RecyclerView recyclerViewOpinion,
      @NonNull RecyclerView recyclerViewSelectedStar,
      @NonNull LinearLayout sectionHeaderRatingBar, @NonNull LinearLayout sectionRatingBarBig,
      @NonNull View separator, @NonNull View separatorEnd, @NonNull View separatorMore,
      @NonNull SpinnerTextView sortSpinner, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView thisProductHasNotOpinion) {
    this.rootView = rootView;
    this.averageGrade = averageGrade;
    this.bigStar1 = bigStar1;
    this.bigStar2 = bigStar2;
    this.bigStar3 = bigStar3;
    this.bigStar4 = bigStar4;
    this.bigStar5 = bigStar5;
    this.checkbox1Star = checkbox1Star;
    this.checkbox2Star = checkbox2Star;
    this.checkbox3Star = checkbox3Star;
    this.checkbox4Star = checkbox4Star;
    this.checkbox5Star = checkbox5Star;
    this.containerDetails = containerDetails;
    this.containerHasOpinions = containerHasOpinions;
    this.containerHasOpinionsMore = containerHasOpinionsMore;
    this.counterInfo = counterInfo;
    this.hideMoreButton = hideMoreButton;
    this.howCollectOpinion = howCollectOpinion;
    this.loadMoreButton = loadMoreButton;
    this.percent1Star = percent1Star;
    this.percent2Star = percent2Star;
    this.percent3Star = percent3Star;
    this.percent4Star = percent4Star;
    this.percent5Star = percent5Star;
    this.productOpinionsExpandCollapseArrow = productOpinionsExpandCollapseArrow;
    this.productOpinionsHeader = productOpinionsHeader;
    this.productOpinionsTitleTv = productOpinionsTitleTv;
    this.progress1Star = progress1Star;
    this.progress2Star = progress2Star;
    this.progress3Star = progress3Star;
    this.progress4Star = progress4Star;
    this.progress5Star = progress5Star;
    this.recyclerViewOpinion = recyclerViewOpinion;
    this.recyclerViewSelectedStar = recyclerViewSelectedStar;
    this.sectionHeaderRatingBar = sectionHeaderRatingBar;
    this.sectionRatingBarBig = sectionRatingBarBig;
    this.separator = separator;
    this.separatorEnd = separatorEnd;
    this.separatorMore = separatorMore;
    this.sortSpinner = sortSpinner;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.thisProductHasNotOpinion = thisProductHasNotOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view bind received, on every call.
    return rootView;
  }

  @NonNull
  public static HolderProductOpinionV6NewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root's layout_ attributes are not applied; the three-argument overload with a parent
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductOpinionV6NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the view; parent, when given, is used for the
    // root's layout parameters, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.holder_product_opinion_v6_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Reuses the lookup in bind, so an inflated layout missing a required child fails here instead
    // of returning a partly filled holder.
    return bind(root);
  }

  /**
   * Works on any view whose children carry the 45 required ids, whether inflated by the overloads
   * above or elsewhere. Besides the missing-id NullPointerException, a found view of the wrong
   * class throws ClassCastException at its assignment, because the generic lookup result is cast
   * to the declared local type.
   */
  @NonNull
  public static HolderProductOpinionV6NewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    // break missingId jumps past the whole labeled block to the error lines, skipping the
    // constructor; only the return inside the block leaves bind normally.
    missingId: {
      id = R.id.average_grade;
      TextView averageGrade = ViewBindings.findChildViewById(rootView, id);
      if (averageGrade == null) {
        break missingId;
      }

      // The bigStar and star ids use camel-case resource names, unlike the snake_case ids around
      // them; each R.id reference must match the layout's id exactly.
      id = R.id.bigStar1;
      ImageView bigStar1 = ViewBindings.findChildViewById(rootView, id);
      if (bigStar1 == null) {
        break missingId;
      }

      id = R.id.bigStar2;
      ImageView bigStar2 = ViewBindings.findChildViewById(rootView, id);
      if (bigStar2 == null) {
        break missingId;
      }

      id = R.id.bigStar3;
      ImageView bigStar3 = ViewBindings.findChildViewById(rootView, id);
      if (bigStar3 == null) {
        break missingId;
      }

      id = R.id.bigStar4;
      ImageView bigStar4 = ViewBindings.findChildViewById(rootView, id);
      if (bigStar4 == null) {
        break missingId;
      }

      id = R.id.bigStar5;
      ImageView bigStar5 = ViewBindings.findChildViewById(rootView, id);
      if (bigStar5 == null) {
        break missingId;
      }

      // RalmetraCheckBox is the declared type, so a view under this id that is not a
      // RalmetraCheckBox throws ClassCastException on this line, before the null check.
      id = R.id.checkbox_1_star;
      RalmetraCheckBox checkbox1Star = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1Star == null) {
        break missingId;
      }

      id = R.id.checkbox_2_star;
      RalmetraCheckBox checkbox2Star = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2Star == null) {
        break missingId;
      }

      id = R.id.checkbox_3_star;
      RalmetraCheckBox checkbox3Star = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3Star == null) {
        break missingId;
      }

      id = R.id.checkbox_4_star;
      RalmetraCheckBox checkbox4Star = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4Star == null) {
        break missingId;
      }

      id = R.id.checkbox_5_star;
      RalmetraCheckBox checkbox5Star = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5Star == null) {
        break missingId;
      }

      id = R.id.container_details;
      LinearLayout containerDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDetails == null) {
        break missingId;
      }

      id = R.id.container_has_opinions;
      LinearLayout containerHasOpinions = ViewBindings.findChildViewById(rootView, id);
      if (containerHasOpinions == null) {
        break missingId;
      }

      // Order matters for error reporting: if both container_has_opinions_more and star3 are
      // absent, the message names container_has_opinions_more because it is checked first.
      id = R.id.container_has_opinions_more;
      LinearLayout containerHasOpinionsMore = ViewBindings.findChildViewById(rootView, id);
      if (containerHasOpinionsMore == null) {
        break missingId;
      }

      id = R.id.counter_info;
      TextView counterInfo = ViewBindings.findChildViewById(rootView, id);
      if (counterInfo == null) {
        break missingId;
      }

      id = R.id.hide_more_button;
      LinearLayout hideMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (hideMoreButton == null) {
        break missingId;
      }

      id = R.id.how_collect_opinion;
      CustomUnderlineTextView howCollectOpinion = ViewBindings.findChildViewById(rootView, id);
      if (howCollectOpinion == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      LinearLayout loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      // percent_1_star to percent_5_star are checked in ascending suffix order, so the
      // lowest-numbered missing one is the one reported.
      id = R.id.percent_1_star;
      TextView percent1Star = ViewBindings.findChildViewById(rootView, id);
      if (percent1Star == null) {
        break missingId;
      }

      id = R.id.percent_2_star;
      TextView percent2Star = ViewBindings.findChildViewById(rootView, id);
      if (percent2Star == null) {
        break missingId;
      }

      id = R.id.percent_3_star;
      TextView percent3Star = ViewBindings.findChildViewById(rootView, id);
      if (percent3Star == null) {
        break missingId;
      }

      id = R.id.percent_4_star;
      TextView percent4Star = ViewBindings.findChildViewById(rootView, id);
      if (percent4Star == null) {
        break missingId;
      }

      id = R.id.percent_5_star;
      TextView percent5Star = ViewBindings.findChildViewById(rootView, id);
      if (percent5Star == null) {
        break missingId;
      }

      id = R.id.product_opinions_expand_collapse_arrow;
      ImageView productOpinionsExpandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (productOpinionsExpandCollapseArrow == null) {
        break missingId;
      }

      id = R.id.product_opinions_header;
      ConstraintLayout productOpinionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (productOpinionsHeader == null) {
        break missingId;
      }

      id = R.id.product_opinions_title_tv;
      TextView productOpinionsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productOpinionsTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_1_star;
      SeekBar progress1Star = ViewBindings.findChildViewById(rootView, id);
      if (progress1Star == null) {
        break missingId;
      }

      id = R.id.progress_2_star;
      SeekBar progress2Star = ViewBindings.findChildViewById(rootView, id);
      if (progress2Star == null) {
        break missingId;
      }

      id = R.id.progress_3_star;
      SeekBar progress3Star = ViewBindings.findChildViewById(rootView, id);
      if (progress3Star == null) {
        break missingId;
      }

      id = R.id.progress_4_star;
      SeekBar progress4Star = ViewBindings.findChildViewById(rootView, id);
      if (progress4Star == null) {
        break missingId;
      }

      id = R.id.progress_5_star;
      SeekBar progress5Star = ViewBindings.findChildViewById(rootView, id);
      if (progress5Star == null) {
        break missingId;
      }

      id = R.id.recycler_view_opinion;
      RecyclerView recyclerViewOpinion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpinion == null) {
        break missingId;
      }

      id = R.id.recycler_view_selected_star;
      RecyclerView recyclerViewSelectedStar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectedStar == null) {
        break missingId;
      }

      id = R.id.section_header_rating_bar;
      LinearLayout sectionHeaderRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderRatingBar == null) {
        break missingId;
      }

      id = R.id.section_rating_bar_big;
      LinearLayout sectionRatingBarBig = ViewBindings.findChildViewById(rootView, id);
      if (sectionRatingBarBig == null) {
        break missingId;
      }

      // View is the declared type, so this lookup can only fail by returning null, never by a
      // class mismatch.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_end;
      View separatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (separatorEnd == null) {
        break missingId;
      }

      id = R.id.separator_more;
      View separatorMore = ViewBindings.findChildViewById(rootView, id);
      if (separatorMore == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      SpinnerTextView sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Last of the 45 lookups; getting past it means every required child was found.
      id = R.id.this_product_has_not_opinion;
      TextView thisProductHasNotOpinion = ViewBindings.findChildViewById(rootView, id);
      if (thisProductHasNotOpinion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a wrong root class
      // throws ClassCastException rather than the missing-view error. Arguments are positional and
      // many share a type, so swapping, say, percent1Star and percent2Star would compile and bind
      // the wrong views.
      return new HolderProductOpinionV6NewBinding((LinearLayout) rootView, averageGrade, bigStar1,
          bigStar2, bigStar3, bigStar4, bigStar5, checkbox1Star, checkbox2Star, checkbox3Star,
          checkbox4Star, checkbox5Star, containerDetails, containerHasOpinions,
          containerHasOpinionsMore, counterInfo, hideMoreButton, howCollectOpinion, loadMoreButton,
          percent1Star, percent2Star, percent3Star, percent4Star, percent5Star,
          productOpinionsExpandCollapseArrow, productOpinionsHeader, productOpinionsTitleTv,
          progress1Star, progress2Star, progress3Star, progress4Star, progress5Star,
          recyclerViewOpinion, recyclerViewSelectedStar, sectionHeaderRatingBar, sectionRatingBarBig,
          separator, separatorEnd, separatorMore, sortSpinner, star1, star2, star3, star4, star5,
          thisProductHasNotOpinion);
    }
    // id holds the value last assigned before the break, the failed lookup's id; getResourceName
    // turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; the message
    // carries the resource name, not the raw id number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
