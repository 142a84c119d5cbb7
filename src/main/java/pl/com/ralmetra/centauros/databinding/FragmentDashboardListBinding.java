/*
 * Binds the views of the fragment_dashboard_list layout to typed fields, so callers reach them
 * without doing their own id lookups. Callers either call inflate, which builds the layout from
 * the LayoutInflater and passes its root to bind, or call bind directly on a root that is already
 * inflated. bind looks up sixteen required child views in a fixed order and throws on the first
 * one that is absent, so a binding object exists only when every field holds a view. The root must
 * be a FrameLayout, because bind casts it to one and getRoot returns it with that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardWelcomeSearchView;
import pl.com.ralmetra.centauros.dashboard.presentation.views.UsefulInShopButton;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Holds one reference per bound view. All fields are final and are set only by the private
 * constructor, which only bind calls, so they never change after construction.
 */
public final class FragmentDashboardListBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; every public field is a view
   * found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final DashboardWelcomeSearchView dashboardSearchLayout;

  @NonNull
  public final SwipeRefreshLayout dashboardSwipeToRefresh;

  @NonNull
  public final TextView error;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final FrameLayout grayBckg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final FrameLayout lotteryModalContainer;

  @NonNull
  public final ImageView modalArrowView;

  @NonNull
  public final EmojiAppCompatTextView modalSubtitleTextView;

  @NonNull
  public final EmojiAppCompatTextView modalTitleTextView;

  @NonNull
  public final ConstraintLayout modalView;

  @NonNull
  public final MaterialButton retryAction;

  @NonNull
  public final FrameLayout snackBarContainer;

  @NonNull
  public final UsefulInShopButton usefullInShopButton;

  /**
   * Stores the views exactly as bind found them and does no checks of its own. The non-null
   * promise on each field rests on bind having already rejected any missing view.
   */
  private FragmentDashboardListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dashboardList, @NonNull DashboardWelcomeSearchView dashboardSearchLayout,
      @NonNull SwipeRefreshLayout dashboardSwipeToRefresh, @NonNull TextView error,
      @NonNull ConstraintLayout errorContainer, @NonNull FrameLayout grayBckg,
      @NonNull ImageView image, @NonNull RalmetraProgressBar loader,
      @NonNull FrameLayout lotteryModalContainer, @NonNull ImageView modalArrowView,
      @NonNull EmojiAppCompatTextView modalSubtitleTextView,
      @NonNull EmojiAppCompatTextView modalTitleTextView, @NonNull ConstraintLayout modalView,
      @NonNull MaterialButton retryAction, @NonNull FrameLayout snackBarContainer,
      @NonNull UsefulInShopButton usefullInShopButton) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.dashboardSearchLayout = dashboardSearchLayout;
    this.dashboardSwipeToRefresh = dashboardSwipeToRefresh;
    this.error = error;
    this.errorContainer = errorContainer;
    this.grayBckg = grayBckg;
    this.image = image;
    this.loader = loader;
    this.lotteryModalContainer = lotteryModalContainer;
    this.modalArrowView = modalArrowView;
    this.modalSubtitleTextView = modalSubtitleTextView;
    this.modalTitleTextView = modalTitleTextView;
    this.modalView = modalView;
    this.retryAction = retryAction;
    this.snackBarContainer = snackBarContainer;
    this.usefullInShopButton = usefullInShopButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout parameters from the XML
   * get no parent to be built against.
   */
  @NonNull
  public static FragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters that fit it.
   * Inflation always happens detached, and the view is added by hand when attachToParent is true,
   * so in that case the parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing it throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for instance a fragment's existing view, and searches the
   * views beneath it by id.
   */
  @NonNull
  public static FragmentDashboardListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with its id on the first missing one.
    int id;
    // For example, if the layout has no view with R.id.error, the first three lookups succeed, id
    // becomes R.id.error and the break fires. The remaining twelve views are then never looked up.
    missingId: {
      id = R.id.dashboardList;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to. A
      // view with this id but of another class makes the assignment throw ClassCastException
      // instead of reaching the null check.
      RecyclerView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      id = R.id.dashboardSearchLayout;
      DashboardWelcomeSearchView dashboardSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSearchLayout == null) {
        break missingId;
      }

      id = R.id.dashboardSwipeToRefresh;
      SwipeRefreshLayout dashboardSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.gray_bckg;
      FrameLayout grayBckg = ViewBindings.findChildViewById(rootView, id);
      if (grayBckg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.lottery_modal_container;
      FrameLayout lotteryModalContainer = ViewBindings.findChildViewById(rootView, id);
      if (lotteryModalContainer == null) {
        break missingId;
      }

      id = R.id.modalArrowView;
      ImageView modalArrowView = ViewBindings.findChildViewById(rootView, id);
      if (modalArrowView == null) {
        break missingId;
      }

      id = R.id.modalSubtitleTextView;
      EmojiAppCompatTextView modalSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.modalTitleTextView;
      EmojiAppCompatTextView modalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalTitleTextView == null) {
        break missingId;
      }

      id = R.id.modalView;
      ConstraintLayout modalView = ViewBindings.findChildViewById(rootView, id);
      if (modalView == null) {
        break missingId;
      }

      id = R.id.retryAction;
      MaterialButton retryAction = ViewBindings.findChildViewById(rootView, id);
      if (retryAction == null) {
        break missingId;
      }

      id = R.id.snackBarContainer;
      FrameLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.usefullInShopButton;
      UsefulInShopButton usefullInShopButton = ViewBindings.findChildViewById(rootView, id);
      if (usefullInShopButton == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout throws ClassCastException if the layout's root is any
      // other type. It runs only after all sixteen lookups have passed.
      return new FragmentDashboardListBinding((FrameLayout) rootView, dashboardList,
          dashboardSearchLayout, dashboardSwipeToRefresh, error, errorContainer, grayBckg, image,
          loader, lotteryModalContainer, modalArrowView, modalSubtitleTextView, modalTitleTextView,
          modalView, retryAction, snackBarContainer, usefullInShopButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind, and of both inflate
    // overloads, which return its value unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
