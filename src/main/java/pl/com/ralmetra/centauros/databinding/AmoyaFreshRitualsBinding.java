/*
 * Binds the amoya_fresh_rituals layout, a ConstraintLayout with several parts: a header with title
 * text, chevron and a "more" row; a filter strip of three text options inside a container; a
 * rituals RecyclerView; an empty-list text; and a RalmetraProgressBar. Both inflate overloads lead
 * into bind. bind looks the eleven children up in a fixed order and either returns a holder with
 * all of them or throws, naming the first absent id. The holder keeps no other state: every field
 * is final and set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class AmoyaFreshRitualsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterPodcast;

  @NonNull
  public final TextView filterVideo;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final RecyclerView ritualsList;

  @NonNull
  public final TextView textView;

  private AmoyaFreshRitualsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImage, @NonNull TextView emptyList, @NonNull TextView filterAll,
      @NonNull LinearLayout filterContainer, @NonNull TextView filterPodcast,
      @NonNull TextView filterVideo, @NonNull LinearLayout header, @NonNull LinearLayout moreButton,
      @NonNull RalmetraProgressBar progress, @NonNull RecyclerView ritualsList,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.emptyList = emptyList;
    this.filterAll = filterAll;
    this.filterContainer = filterContainer;
    this.filterPodcast = filterPodcast;
    this.filterVideo = filterVideo;
    this.header = header;
    this.moreButton = moreButton;
    this.progress = progress;
    this.ritualsList = ritualsList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoyaFreshRitualsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmoyaFreshRitualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-specific LayoutParams and
    // keeps the return value the inflated root. The later addView needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.amoya_fresh_rituals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmoyaFreshRitualsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chevron_image;
      // Checks follow field order, not layout order. If only filter_video and rituals_list were
      // absent, the exception would name filter_video, because it is checked sixth and
      // rituals_list tenth.
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_podcast;
      TextView filterPodcast = ViewBindings.findChildViewById(rootView, id);
      if (filterPodcast == null) {
        break missingId;
      }

      id = R.id.filter_video;
      TextView filterVideo = ViewBindings.findChildViewById(rootView, id);
      if (filterVideo == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rituals_list;
      RecyclerView ritualsList = ViewBindings.findChildViewById(rootView, id);
      if (ritualsList == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all eleven lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view message.
      return new AmoyaFreshRitualsBinding((ConstraintLayout) rootView, chevronImage, emptyList,
          filterAll, filterContainer, filterPodcast, filterVideo, header, moreButton, progress,
          ritualsList, textView);
    }
    // The resource name, for example pl.com.ralmetra.centauros:id/empty_list, tells which id the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
