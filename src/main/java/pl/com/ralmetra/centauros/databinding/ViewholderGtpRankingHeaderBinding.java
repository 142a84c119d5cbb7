/*
 * Binds the GTP ranking header layout, whose root is a ConstraintLayout, to ten typed child-view
 * fields. The inflate overloads create the tree from R.layout.viewholder_gtp_ranking_header and
 * pass it to bind. bind finds each child by ID in a fixed order, stops at the first view it cannot
 * find, and reports that view's resource name in a NullPointerException. The resulting object
 * keeps only references into that single tree and adds no state of its own.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderGtpRankingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgTimeHeader;

  /**
   * A ConstraintLayout positioning helper that draws nothing. bind still treats it as required, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final AppCompatTextView howCalculateRanking;

  @NonNull
  public final CardView howCalculateRankingCard;

  @NonNull
  public final TextView numberOfPeople;

  @NonNull
  public final AppCompatImageView numberOfPeopleBackground;

  @NonNull
  public final TextView pointsHeader;

  @NonNull
  public final TextView rankingDate;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textTop;

  private ViewholderGtpRankingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgTimeHeader, @NonNull Guideline guideline8,
      @NonNull AppCompatTextView howCalculateRanking,
      @NonNull CardView howCalculateRankingCard, @NonNull TextView numberOfPeople,
      @NonNull AppCompatImageView numberOfPeopleBackground, @NonNull TextView pointsHeader,
      @NonNull TextView rankingDate, @NonNull TextView textBottom, @NonNull TextView textTop) {
    this.rootView = rootView;
    this.avgTimeHeader = avgTimeHeader;
    this.guideline8 = guideline8;
    this.howCalculateRanking = howCalculateRanking;
    this.howCalculateRankingCard = howCalculateRankingCard;
    this.numberOfPeople = numberOfPeople;
    this.numberOfPeopleBackground = numberOfPeopleBackground;
    this.pointsHeader = pointsHeader;
    this.rankingDate = rankingDate;
    this.textBottom = textBottom;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGtpRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGtpRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the call returns the inflated root. The parent, when given, only shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.viewholder_gtp_ranking_header, parent, false);
    // Attaching requires a non-null parent; true with null throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGtpRankingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Every lookup stores its ID in id before the search. A break therefore leaves the failing ID
    // available to the code after the block.
    missingId: {
      id = R.id.avg_time_header;
      TextView avgTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (avgTimeHeader == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.how_calculate_ranking;
      // The declared type must match the class used in the layout. A mismatch surfaces as
      // ClassCastException on this assignment rather than as the missing-view error.
      AppCompatTextView howCalculateRanking = ViewBindings.findChildViewById(rootView, id);
      if (howCalculateRanking == null) {
        break missingId;
      }

      id = R.id.how_calculate_ranking_card;
      CardView howCalculateRankingCard = ViewBindings.findChildViewById(rootView, id);
      if (howCalculateRankingCard == null) {
        break missingId;
      }

      id = R.id.number_of_people;
      TextView numberOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPeople == null) {
        break missingId;
      }

      id = R.id.number_of_people_background;
      AppCompatImageView numberOfPeopleBackground = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPeopleBackground == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it, so a layout edit must keep that
      // exact spelling or binding stops here.
      id = R.id.pointsHeader;
      TextView pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.ranking_date;
      TextView rankingDate = ViewBindings.findChildViewById(rootView, id);
      if (rankingDate == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast needs a ConstraintLayout root.
      return new ViewholderGtpRankingHeaderBinding((ConstraintLayout) rootView, avgTimeHeader,
          guideline8, howCalculateRanking, howCalculateRankingCard, numberOfPeople,
          numberOfPeopleBackground, pointsHeader, rankingDate, textBottom, textTop);
    }
    // id holds the first ID, in lookup order, whose view was absent. For instance, with only
    // text_top missing, every earlier lookup passes and the message names text_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
