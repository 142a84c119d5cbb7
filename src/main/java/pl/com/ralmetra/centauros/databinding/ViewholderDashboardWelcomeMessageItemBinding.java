/*
 * Binds the viewholder_dashboard_welcome_message_item layout, a CardView root holding twelve
 * required child views. These are text and image views, a FrameLayout, a ConstraintLayout, two
 * FloatingActionButtons, and the custom capsule, media, search, timer and wow view types. bind
 * looks up each child by ID in a fixed order and keeps the ID being tried in id so a failure can
 * name it; the constructor runs only once all twelve are found. Both inflate overloads inflate the
 * layout, attach it only when asked, and end in bind, so every path either yields a complete
 * binding or throws.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardCapsulesView;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardWelcomeSearchView;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardWelcomeTimerView;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardWowView;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class ViewholderDashboardWelcomeMessageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final DashboardCapsulesView capsuleHolder;

  /**
   * Unlike the container fields of the other viewholder bindings, this one is a plain FrameLayout
   * view, not a nested binding.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DashboardMediaView imageBackground;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * profileCard and welcomeCard share the FloatingActionButton type, so only the field name tells
   * them apart; they are looked up by different IDs, profile_card and welcome_card.
   */
  @NonNull
  public final FloatingActionButton profileCard;

  @NonNull
  public final DashboardWelcomeSearchView search;

  @NonNull
  public final FloatingActionButton welcomeCard;

  @NonNull
  public final DashboardWelcomeTimerView welcomeTimerView;

  /**
   * Typed as ImageView, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView welcomeTitle;

  @NonNull
  public final TextView welcomeUserNotification;

  @NonNull
  public final DashboardWowView welcomeWowView;

  /**
   * Each argument is stored unchanged; bind passes them in the same order as its lookups.
   */
  private ViewholderDashboardWelcomeMessageItemBinding(@NonNull CardView rootView,
      @NonNull TextView additionalText, @NonNull DashboardCapsulesView capsuleHolder,
      @NonNull FrameLayout container, @NonNull DashboardMediaView imageBackground,
      @NonNull ConstraintLayout mainView, @NonNull FloatingActionButton profileCard,
      @NonNull DashboardWelcomeSearchView search, @NonNull FloatingActionButton welcomeCard,
      @NonNull DashboardWelcomeTimerView welcomeTimerView, @NonNull ImageView welcomeTitle,
      @NonNull TextView welcomeUserNotification, @NonNull DashboardWowView welcomeWowView) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.capsuleHolder = capsuleHolder;
    this.container = container;
    this.imageBackground = imageBackground;
    this.mainView = mainView;
    this.profileCard = profileCard;
    this.search = search;
    this.welcomeCard = welcomeCard;
    this.welcomeTimerView = welcomeTimerView;
    this.welcomeTitle = welcomeTitle;
    this.welcomeUserNotification = welcomeUserNotification;
    this.welcomeWowView = welcomeWowView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardWelcomeMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardWelcomeMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; attaching, if requested, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_dashboard_welcome_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardWelcomeMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // This is the first of twelve lookups, each preceded by an id assignment. They follow the
      // alphabetical order of the field names, and the first null stops the sequence, so later
      // views are not searched for.
      id = R.id.additionalText;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.capsuleHolder;
      DashboardCapsulesView capsuleHolder = ViewBindings.findChildViewById(rootView, id);
      if (capsuleHolder == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_background;
      DashboardMediaView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.profile_card;
      FloatingActionButton profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.search;
      DashboardWelcomeSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Example: if all views before this one are found but welcome_card is absent from the
      // layout, the block is left here with id equal to R.id.welcome_card, and the message reports
      // that resource's name.
      id = R.id.welcome_card;
      FloatingActionButton welcomeCard = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCard == null) {
        break missingId;
      }

      id = R.id.welcome_timer_view;
      DashboardWelcomeTimerView welcomeTimerView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTimerView == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      ImageView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      id = R.id.welcome_user_notification;
      TextView welcomeUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUserNotification == null) {
        break missingId;
      }

      id = R.id.welcome_wow_view;
      DashboardWowView welcomeWowView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeWowView == null) {
        break missingId;
      }

      // The root must be a CardView, the type getRoot returns; any other root type throws
      // ClassCastException before the binding is created.
      return new ViewholderDashboardWelcomeMessageItemBinding((CardView) rootView, additionalText,
          capsuleHolder, container, imageBackground, mainView, profileCard, search, welcomeCard,
          welcomeTimerView, welcomeTitle, welcomeUserNotification, welcomeWowView);
    }
    // getResourceName converts the stored numeric ID into its resource name, so the exception text
    // shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
