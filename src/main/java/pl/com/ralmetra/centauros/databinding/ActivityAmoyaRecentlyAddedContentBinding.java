/*
 * Holds typed references to the views of the recently added content screen, whose root is a
 * ConstraintLayout. An instance comes from inflate, which builds the view tree and hands it to
 * bind, or from calling bind directly on a tree that is already inflated. bind looks up twelve
 * child views by id in a fixed order and stops at the first one it cannot find. Because of that
 * check, every field of a constructed instance refers to a view in that one tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityAmoyaRecentlyAddedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final TextView recommendedRituals;

  @NonNull
  public final RecyclerView relatedRitualsList;

  @NonNull
  public final RecyclerView ritualsList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout warning;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found.
   */
  private ActivityAmoyaRecentlyAddedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButton, @NonNull ImageView chevronImage,
      @NonNull TextView emptyList, @NonNull LinearLayout filterContainer,
      @NonNull HorizontalScrollView filterScroll, @NonNull RalmetraProgressBar progress,
      @NonNull TextView recommendedRituals, @NonNull RecyclerView relatedRitualsList,
      @NonNull RecyclerView ritualsList, @NonNull NestedScrollView scroll,
      @NonNull TextView textView, @NonNull LinearLayout warning) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chevronImage = chevronImage;
    this.emptyList = emptyList;
    this.filterContainer = filterContainer;
    this.filterScroll = filterScroll;
    this.progress = progress;
    this.recommendedRituals = recommendedRituals;
    this.relatedRitualsList = relatedRitualsList;
    this.ritualsList = ritualsList;
    this.scroll = scroll;
    this.textView = textView;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaRecentlyAddedContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not resolved against any container, and
    // the new tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaRecentlyAddedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout params here and the
    // attaching is done by addView below. When attachToParent is true, parent must be non-null
    // because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_amoya_recently_added_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so a layout that lacks an expected
    // id fails the same way in both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaRecentlyAddedContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when control breaks out, id names the view that was
    // not found. Example: back_button is found but chevron_image is not, so id still equals
    // R.id.chevron_image when the block is left. No later view is searched.
    missingId: {
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById is generic, so the result is cast to RalmetraProgressBar on assignment.
      // A view with this id but of another class throws ClassCastException rather than reaching
      // the missing-view path.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recommended_rituals;
      TextView recommendedRituals = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRituals == null) {
        break missingId;
      }

      id = R.id.related_rituals_list;
      RecyclerView relatedRitualsList = ViewBindings.findChildViewById(rootView, id);
      if (relatedRitualsList == null) {
        break missingId;
      }

      id = R.id.rituals_list;
      RecyclerView ritualsList = ViewBindings.findChildViewById(rootView, id);
      if (ritualsList == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the passed view to be a
      // ConstraintLayout; any other root type throws ClassCastException at this line.
      return new ActivityAmoyaRecentlyAddedContentBinding((ConstraintLayout) rootView, backButton,
          chevronImage, emptyList, filterContainer, filterScroll, progress, recommendedRituals,
          relatedRitualsList, ritualsList, scroll, textView, warning);
    }
    // getResourceName turns the int id into a readable name of the form package:id/chevron_image.
    // That name ends the exception message, so the log shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
