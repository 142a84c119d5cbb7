/*
 * Holds typed references to the nine child views of the viewholder_behavioral_mission layout,
 * under a ConstraintLayout root; two of them are a MissionBehavioralBaseView and a
 * BehavioralMissionTeaserView. The inflate overloads build the view tree and hand it to bind. bind
 * searches each id in a fixed order and either constructs the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find. The fields
 * are final and public, so callers read them without searching the tree again.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.BehavioralMissionTeaserView;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.MissionBehavioralBaseView;

public final class ViewholderBehavioralMissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MissionBehavioralBaseView baseView;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final ConstraintLayout cardBackground;

  /**
   * The view under go_to_details_btn must be an AppCompatTextView or a subclass of it, because
   * findChildViewById's generic result is cast on assignment in bind.
   */
  @NonNull
  public final AppCompatTextView goToDetailsBtn;

  @NonNull
  public final MaterialCardView heroCard;

  @NonNull
  public final MaterialButton joinBtn;

  @NonNull
  public final MaterialButton openAwardBtn;

  @NonNull
  public final BehavioralMissionTeaserView teaserView;

  private ViewholderBehavioralMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull MissionBehavioralBaseView baseView,
      @NonNull ConstraintLayout btnContainer, @NonNull ConstraintLayout cardBackground,
      @NonNull AppCompatTextView goToDetailsBtn, @NonNull MaterialCardView heroCard,
      @NonNull MaterialButton joinBtn, @NonNull MaterialButton openAwardBtn,
      @NonNull BehavioralMissionTeaserView teaserView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.baseView = baseView;
    this.btnContainer = btnContainer;
    this.cardBackground = cardBackground;
    this.goToDetailsBtn = goToDetailsBtn;
    this.heroCard = heroCard;
    this.joinBtn = joinBtn;
    this.openAwardBtn = openAwardBtn;
    this.teaserView = teaserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBehavioralMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBehavioralMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the returned view is the layout's ConstraintLayout, which bind
    // requires; when attachToParent is true it is then added with addView, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.viewholder_behavioral_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBehavioralMissionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; breaking out keeps the value of the failed id for the message
    // below.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.base_view;
      MissionBehavioralBaseView baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.btn_container;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      ConstraintLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.go_to_details_btn;
      AppCompatTextView goToDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToDetailsBtn == null) {
        break missingId;
      }

      id = R.id.heroCard;
      MaterialCardView heroCard = ViewBindings.findChildViewById(rootView, id);
      if (heroCard == null) {
        break missingId;
      }

      // Example: if join_btn is missing, the six lookups before it succeed, id is R.id.join_btn
      // when the block is left, and open_award_btn and teaser_view are not searched.
      id = R.id.join_btn;
      MaterialButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.open_award_btn;
      MaterialButton openAwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAwardBtn == null) {
        break missingId;
      }

      id = R.id.teaser_view;
      BehavioralMissionTeaserView teaserView = ViewBindings.findChildViewById(rootView, id);
      if (teaserView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the ConstraintLayout cast is checked here, so
      // a root of another type fails with ClassCastException rather than with the missing-id
      // error.
      return new ViewholderBehavioralMissionBinding((ConstraintLayout) rootView, backgroundImage,
          baseView, btnContainer, cardBackground, goToDetailsBtn, heroCard, joinBtn, openAwardBtn,
          teaserView);
    }
    // Converts the stored numeric id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
