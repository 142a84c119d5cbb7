/*
 * Holds direct references to the fifteen required child views of the
 * activity_mission_behavioral_details layout, plus its ConstraintLayout root. inflate builds the
 * layout and hands the root to bind. bind looks up each child by ID in a fixed order, stops at the
 * first null, and only when all are found calls the private constructor that copies them into
 * final fields. A failed lookup ends in a NullPointerException whose message names the missing
 * resource, so callers get either a fully populated binding or none.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.MissionBehavioralBaseView;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.MissionDetailsParagraphView;

/**
 * Implementing ViewBinding lets code that only knows the interface fetch the root view through
 * getRoot.
 */
public final class ActivityMissionBehavioralDetailsBinding implements ViewBinding {
  /**
   * Not public: outside code reaches the root only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout activeCouponContainer;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final ConstraintLayout emptyMissionLayout;

  /**
   * infoParagraph, priceParagraph and timeParagraph share the MissionDetailsParagraphView type and
   * differ only by the ID bind used to find them.
   */
  @NonNull
  public final MissionDetailsParagraphView infoParagraph;

  @NonNull
  public final LinearLayout missionDetailsContainer;

  @NonNull
  public final RalmetraProgressBar missionMainProgress;

  @NonNull
  public final MissionBehavioralBaseView missionView;

  @NonNull
  public final MissionDetailsParagraphView priceParagraph;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MissionDetailsParagraphView timeParagraph;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the same order that bind passes them. Several parameters share a type, such
   * as the three MissionDetailsParagraphView views and the two ImageView views, so swapping
   * arguments would still compile but put the wrong view in a field.
   */
  private ActivityMissionBehavioralDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout activeCouponContainer,
      @NonNull ConstraintLayout background, @NonNull ImageView backgroundImage,
      @NonNull ImageView emptyListImage, @NonNull TextView emptyListLabel,
      @NonNull ConstraintLayout emptyMissionLayout,
      @NonNull MissionDetailsParagraphView infoParagraph,
      @NonNull LinearLayout missionDetailsContainer,
      @NonNull RalmetraProgressBar missionMainProgress,
      @NonNull MissionBehavioralBaseView missionView,
      @NonNull MissionDetailsParagraphView priceParagraph, @NonNull NestedScrollView scroll,
      @NonNull MissionDetailsParagraphView timeParagraph, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activeCouponContainer = activeCouponContainer;
    this.background = background;
    this.backgroundImage = backgroundImage;
    this.emptyListImage = emptyListImage;
    this.emptyListLabel = emptyListLabel;
    this.emptyMissionLayout = emptyMissionLayout;
    this.infoParagraph = infoParagraph;
    this.missionDetailsContainer = missionDetailsContainer;
    this.missionMainProgress = missionMainProgress;
    this.missionView = missionView;
    this.priceParagraph = priceParagraph;
    this.scroll = scroll;
    this.timeParagraph = timeParagraph;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, not the background child, which is also a
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMissionBehavioralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has no parent until
    // the caller sets it as content or adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionBehavioralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root; with true, LayoutInflater
    // would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_mission_behavioral_details, parent, false);
    if (attachToParent) {
      // Done only when attachToParent is true, and the caller must then supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissionBehavioralDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID first, so a break leaves id pointing at the failing lookup; with
      // actionButton present and activeCouponContainer absent, the message names
      // activeCouponContainer.
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.activeCouponContainer;
      FrameLayout activeCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeCouponContainer == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.empty_mission_layout;
      ConstraintLayout emptyMissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMissionLayout == null) {
        break missingId;
      }

      id = R.id.info_paragraph;
      MissionDetailsParagraphView infoParagraph = ViewBindings.findChildViewById(rootView, id);
      if (infoParagraph == null) {
        break missingId;
      }

      id = R.id.mission_details_container;
      LinearLayout missionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.mission_main_progress;
      RalmetraProgressBar missionMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (missionMainProgress == null) {
        break missingId;
      }

      id = R.id.mission_view;
      MissionBehavioralBaseView missionView = ViewBindings.findChildViewById(rootView, id);
      if (missionView == null) {
        break missingId;
      }

      id = R.id.price_paragraph;
      MissionDetailsParagraphView priceParagraph = ViewBindings.findChildViewById(rootView, id);
      if (priceParagraph == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.time_paragraph;
      MissionDetailsParagraphView timeParagraph = ViewBindings.findChildViewById(rootView, id);
      if (timeParagraph == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all fifteen lookups have succeeded.
      return new ActivityMissionBehavioralDetailsBinding((ConstraintLayout) rootView, actionButton,
          activeCouponContainer, background, backgroundImage, emptyListImage, emptyListLabel,
          emptyMissionLayout, infoParagraph, missionDetailsContainer, missionMainProgress,
          missionView, priceParagraph, scroll, timeParagraph, toolbar);
    }
    // Reached only via a break; getResourceName converts the stored integer ID to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
