/*
 * Binds the id-bearing views of the activity_ralmetra_amoya layout to typed final fields, so
 * callers reach them without their own findViewById calls and casts. Either inflate() builds the
 * tree from the layout and passes its root to bind(), or a caller hands bind() a tree it already
 * has. bind() looks up each id in a fixed order, leaves at the first one absent and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * so no instance is ever built with some views unset. Beyond those view references, an instance
 * keeps no state.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * Holds every view with an id in activity_ralmetra_amoya. All 30 are required, so any instance has
 * a non-null reference to each, and the root is always the ConstraintLayout passed to bind().
 */
public final class ActivityRalmetraAmoyaBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), as the ViewBinding interface requires; it is
   * the very object bind() received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton in this layout, while the categories layout binds the same back_button id to a
   * LinearLayout; each binding casts to its own layout's type, so both layouts must keep their
   * current view classes at this id.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout categoriesFragment;

  @NonNull
  public final ImageView chevronImage;

  /**
   * Typed as Lottie's animation view, so the layout must use that class or a subclass at
   * circles_amoya; any other class fails in bind() with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final LottieAnimationView circlesAmoya;

  @NonNull
  public final FrameLayout circlesAmoyaFrame;

  @NonNull
  public final TextView dayStreak;

  @NonNull
  public final LinearLayout diary;

  @NonNull
  public final RecyclerView diaryRecyclerView;

  @NonNull
  public final LinearLayout exercise;

  @NonNull
  public final FrameLayout freshRitualsFragment;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView moodDay;

  @NonNull
  public final TextView moodDescription;

  @NonNull
  public final LinearLayout moreButtonDiary;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final MaterialButton openMood;

  @NonNull
  public final LinearLayout openNotes;

  /**
   * The category layout's binding also expects a NestedScrollView under the scroll id, so changing
   * this view's class in either layout means changing the matching field type.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout selfLoveBox;

  @NonNull
  public final TextView selfLoveDescription;

  @NonNull
  public final TextView selfLoveTitle;

  @NonNull
  public final LinearLayout selfloveHistoryCard;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final MaterialButton startSelfLove;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout warning;

  /**
   * Private, so bind() is the only way to build an instance. It stores each argument as given,
   * with no checks of its own, and relies on bind() having rejected nulls first.
   */
  private ActivityRalmetraAmoyaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout categoriesFragment,
      @NonNull ImageView chevronImage, @NonNull LottieAnimationView circlesAmoya,
      @NonNull FrameLayout circlesAmoyaFrame, @NonNull TextView dayStreak,
      @NonNull LinearLayout diary, @NonNull RecyclerView diaryRecyclerView,
      @NonNull LinearLayout exercise, @NonNull FrameLayout freshRitualsFragment,
      @NonNull ImageView ivChevron, @NonNull TextView moodDay, @NonNull TextView moodDescription,
      @NonNull LinearLayout moreButtonDiary, @NonNull LinearLayout moreContainer,
      @NonNull MaterialButton openMood, @NonNull LinearLayout openNotes, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout selfLoveBox, @NonNull TextView selfLoveDescription,
      @NonNull TextView selfLoveTitle, @NonNull LinearLayout selfloveHistoryCard,
      @NonNull LinearLayout settings, @NonNull ImageView settingsIcon,
      @NonNull MaterialButton startSelfLove, @NonNull TextView textView, @NonNull TextView title,
      @NonNull TextView topTitle, @NonNull TextView tvMore, @NonNull LinearLayout warning) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoriesFragment = categoriesFragment;
    this.chevronImage = chevronImage;
    this.circlesAmoya = circlesAmoya;
    this.circlesAmoyaFrame = circlesAmoyaFrame;
    this.dayStreak = dayStreak;
    this.diary = diary;
    this.diaryRecyclerView = diaryRecyclerView;
    this.exercise = exercise;
    this.freshRitualsFragment = freshRitualsFragment;
    this.ivChevron = ivChevron;
    this.moodDay = moodDay;
    this.moodDescription = moodDescription;
    this.moreButtonDiary = moreButtonDiary;
    this.moreContainer = moreContainer;
    this.openMood = openMood;
    this.openNotes = openNotes;
    this.scroll = scroll;
    this.selfLoveBox = selfLoveBox;
    this.selfLoveDescription = selfLoveDescription;
    this.selfLoveTitle = selfLoveTitle;
    this.selfloveHistoryCard = selfloveHistoryCard;
    this.settings = settings;
    this.settingsIcon = settingsIcon;
    this.startSelfLove = startSelfLove;
    this.textView = textView;
    this.title = title;
    this.topTitle = topTitle;
    this.tvMore = tvMore;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; when inflate() ran without attaching, this is the view
    // the caller must place in the hierarchy itself.
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraAmoyaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraAmoyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout_ attributes,
    // while attach stays false so the call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_ralmetra_amoya, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind() runs, so a missing-view failure leaves it already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and which holds every required id below that
   * root. The order of the checks decides which id an error reports.
   */
  @NonNull
  public static ActivityRalmetraAmoyaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block works as a forward jump: a failed check breaks to the code after the
    // block, with id still holding the id just tried. If back_button and categories_fragment are
    // found but chevron_image is not, the message names chevron_image, even when later ids are
    // absent too.
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic and casts its result to the declared local type, so a view of
      // the wrong class under this id throws ClassCastException here instead of reaching the null
      // check.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categories_fragment;
      FrameLayout categoriesFragment = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFragment == null) {
        break missingId;
      }

      id = R.id.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.circles_amoya;
      LottieAnimationView circlesAmoya = ViewBindings.findChildViewById(rootView, id);
      if (circlesAmoya == null) {
        break missingId;
      }

      id = R.id.circles_amoya_frame;
      FrameLayout circlesAmoyaFrame = ViewBindings.findChildViewById(rootView, id);
      if (circlesAmoyaFrame == null) {
        break missingId;
      }

      id = R.id.dayStreak;
      TextView dayStreak = ViewBindings.findChildViewById(rootView, id);
      if (dayStreak == null) {
        break missingId;
      }

      id = R.id.diary;
      LinearLayout diary = ViewBindings.findChildViewById(rootView, id);
      if (diary == null) {
        break missingId;
      }

      id = R.id.diary_recycler_view;
      RecyclerView diaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.exercise;
      LinearLayout exercise = ViewBindings.findChildViewById(rootView, id);
      if (exercise == null) {
        break missingId;
      }

      id = R.id.fresh_rituals_fragment;
      FrameLayout freshRitualsFragment = ViewBindings.findChildViewById(rootView, id);
      if (freshRitualsFragment == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.moodDay;
      TextView moodDay = ViewBindings.findChildViewById(rootView, id);
      if (moodDay == null) {
        break missingId;
      }

      id = R.id.moodDescription;
      TextView moodDescription = ViewBindings.findChildViewById(rootView, id);
      if (moodDescription == null) {
        break missingId;
      }

      id = R.id.more_button_diary;
      LinearLayout moreButtonDiary = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonDiary == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.openMood;
      MaterialButton openMood = ViewBindings.findChildViewById(rootView, id);
      if (openMood == null) {
        break missingId;
      }

      id = R.id.openNotes;
      LinearLayout openNotes = ViewBindings.findChildViewById(rootView, id);
      if (openNotes == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.self_love_box;
      LinearLayout selfLoveBox = ViewBindings.findChildViewById(rootView, id);
      if (selfLoveBox == null) {
        break missingId;
      }

      id = R.id.self_love_description;
      TextView selfLoveDescription = ViewBindings.findChildViewById(rootView, id);
      if (selfLoveDescription == null) {
        break missingId;
      }

      id = R.id.self_love_title;
      TextView selfLoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfLoveTitle == null) {
        break missingId;
      }

      id = R.id.selflove_history_card;
      LinearLayout selfloveHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (selfloveHistoryCard == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.start_self_love;
      MaterialButton startSelfLove = ViewBindings.findChildViewById(rootView, id);
      if (startSelfLove == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only once every local is non-null. The cast of the root is not covered by the
      // checks above: a root that is not a ConstraintLayout throws ClassCastException even after
      // every child was found.
      return new ActivityRalmetraAmoyaBinding((ConstraintLayout) rootView, backButton,
          categoriesFragment, chevronImage, circlesAmoya, circlesAmoyaFrame, dayStreak, diary,
          diaryRecyclerView, exercise, freshRitualsFragment, ivChevron, moodDay, moodDescription,
          moreButtonDiary, moreContainer, openMood, openNotes, scroll, selfLoveBox,
          selfLoveDescription, selfLoveTitle, selfloveHistoryCard, settings, settingsIcon,
          startSelfLove, textView, title, topTitle, tvMore, warning);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the layout's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so it surfaces at the inflate() or bind()
    // call site unless the caller catches it there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
