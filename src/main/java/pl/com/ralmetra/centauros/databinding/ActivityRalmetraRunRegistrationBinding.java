/*
 * Gives typed access to activity_ralmetra_run_registration. inflate builds the tree, attaches it
 * to a parent only on request, and always hands the root to bind. bind searches for each required
 * id in a fixed order and throws at the first one that is absent. Otherwise it passes every view,
 * plus the cast root, to the private constructor, which copies them into final fields. Each id is
 * searched across the root's subtree, not only among its direct children. Callers read the public
 * fields directly; the class keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Binds activity_ralmetra_run_registration: sixteen required views found under the root, plus the
 * ConstraintLayout root itself.
 */
public final class ActivityRalmetraRunRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout bottomButtonsView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Guideline is a View subclass that draws nothing and only positions other children of a
   * ConstraintLayout. Its id is required all the same, and bind fails if it is absent.
   */
  @NonNull
  public final Guideline guidlineLeft;

  @NonNull
  public final Guideline guidlineRight;

  /**
   * Here the id R.id.nestedScrollView is bound as androidx NestedScrollView, while the my-runs
   * binding binds the same constant as LinearLayout. The id constant is shared; each layout
   * decides the view type, and each binding's field must match it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final ImageView ralmetraLogo;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Besides the root, this is the only ConstraintLayout field. It is found by id like the other
   * views, whereas the root comes from a cast of the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout topBanner;

  /**
   * Arguments are positional and several share a type. stepText, stepTitle and text are all
   * TextView; background and ralmetraLogo are ImageView; bottomButtonsView and coordinatorLayout
   * are LinearLayout; closeButton and nextButton are MaterialButton. Swapping any such pair still
   * compiles but binds the wrong view.
   */
  private ActivityRalmetraRunRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout bottomButtonsView,
      @NonNull MaterialButton closeButton, @NonNull LinearLayout coordinatorLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull Guideline guidlineLeft,
      @NonNull Guideline guidlineRight, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton nextButton, @NonNull RalmetraProgressBar progress,
      @NonNull ImageView ralmetraLogo, @NonNull TextView stepText, @NonNull TextView stepTitle,
      @NonNull TextView text, @NonNull Toolbar toolbar, @NonNull ConstraintLayout topBanner) {
    this.rootView = rootView;
    this.background = background;
    this.bottomButtonsView = bottomButtonsView;
    this.closeButton = closeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.guidlineLeft = guidlineLeft;
    this.guidlineRight = guidlineRight;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.progress = progress;
    this.ralmetraLogo = ralmetraLogo;
    this.stepText = stepText;
    this.stepTitle = stepTitle;
    this.text = text;
    this.toolbar = toolbar;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraRunRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraRunRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, which bind casts to
    // ConstraintLayout. Passing true would return parent instead. attachToParent true requires a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_ralmetra_run_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraRunRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still holding the failed view. Example: if
    // fragment_container is absent, the four ids before it have been found, id is
    // R.id.fragment_container at the break, and the eleven views after it are never searched. The
    // message therefore names only the first missing view in this order.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomButtonsView;
      LinearLayout bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // guidlineLeft and guidlineRight are separate ids of the same Guideline type. A layout that
      // defines only one of them stops at the other with the missing-view exception.
      id = R.id.guidlineLeft;
      Guideline guidlineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidlineLeft == null) {
        break missingId;
      }

      id = R.id.guidlineRight;
      Guideline guidlineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidlineRight == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ralmetraLogo;
      ImageView ralmetraLogo = ViewBindings.findChildViewById(rootView, id);
      if (ralmetraLogo == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // R.id.text is looked up like the others and must be a TextView. Being the third TextView
      // field, it is easy to confuse with stepText and stepTitle when editing the constructor
      // call.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBanner;
      ConstraintLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The root cast is unchecked. A root that is not a ConstraintLayout throws
      // ClassCastException only after all sixteen lookups have succeeded. The arguments must
      // follow the constructor's parameter order exactly.
      return new ActivityRalmetraRunRegistrationBinding((ConstraintLayout) rootView, background,
          bottomButtonsView, closeButton, coordinatorLayout, fragmentContainer, guidlineLeft,
          guidlineRight, nestedScrollView, nextButton, progress, ralmetraLogo, stepText, stepTitle,
          text, toolbar, topBanner);
    }
    // The name is resolved only on failure and has the package:type/entry form. Throwing
    // NullPointerException keeps the @NonNull contract of every field, since no partly filled
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
