/*
 * Builds the typed view set for activity_ralmetra_run_results. inflate creates the tree and
 * forwards its root to bind. bind looks up seventeen ids in a fixed order. For resultsHeader and
 * yourResult it takes the found View and builds a nested HolderRossmanRunResultBinding from it
 * before moving on to the next id. The first absent id ends binding with a NullPointerException
 * naming it. Otherwise every view and both nested bindings go to the private constructor and are
 * kept in final fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Binds activity_ralmetra_run_results. Two of its fields, resultsHeader and yourResult, are
 * HolderRossmanRunResultBinding instances, each bound over its own included subtree.
 */
public final class ActivityRalmetraRunResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout3;

  @NonNull
  public final RalmetraInput filterInput;

  @NonNull
  public final FrameLayout headersContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RalmetraRunInfoView infoView;

  /**
   * bind assigns whatever carries R.id.linearLayout2 to this ConstraintLayout type. A different
   * view type under that id fails with ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final MaterialButton profileButton;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final RalmetraProgressBar progressTop;

  /**
   * This field holds a binding, not a view. Its root is the view found under R.id.resultsHeader,
   * so the header's inner views are reached through this nested binding rather than through fields
   * of this class.
   */
  @NonNull
  public final HolderRossmanRunResultBinding resultsHeader;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final HorizontalScrollView sortList;

  @NonNull
  public final LinearLayout sortListContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same nested binding type as resultsHeader, but built over the subtree found under
   * R.id.yourResult. The card that holds it, yourResultContainer, is found separately by its own
   * id.
   */
  @NonNull
  public final HolderRossmanRunResultBinding yourResult;

  @NonNull
  public final MaterialCardView yourResultContainer;

  /**
   * Arguments are positional, and some share a type. progress and progressTop are both
   * RalmetraProgressBar; resultsHeader and yourResult are both HolderRossmanRunResultBinding.
   * Swapping either pair compiles but wires the wrong views.
   */
  private ActivityRalmetraRunResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout3,
      @NonNull RalmetraInput filterInput, @NonNull FrameLayout headersContainer,
      @NonNull ImageView imageView, @NonNull RalmetraRunInfoView infoView,
      @NonNull ConstraintLayout linearLayout2, @NonNull MaterialButton profileButton,
      @NonNull RalmetraProgressBar progress, @NonNull RalmetraProgressBar progressTop,
      @NonNull HolderRossmanRunResultBinding resultsHeader, @NonNull RecyclerView resultsList,
      @NonNull HorizontalScrollView sortList, @NonNull LinearLayout sortListContainer,
      @NonNull Toolbar toolbar, @NonNull HolderRossmanRunResultBinding yourResult,
      @NonNull MaterialCardView yourResultContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout3 = coordinatorLayout3;
    this.filterInput = filterInput;
    this.headersContainer = headersContainer;
    this.imageView = imageView;
    this.infoView = infoView;
    this.linearLayout2 = linearLayout2;
    this.profileButton = profileButton;
    this.progress = progress;
    this.progressTop = progressTop;
    this.resultsHeader = resultsHeader;
    this.resultsList = resultsList;
    this.sortList = sortList;
    this.sortListContainer = sortListContainer;
    this.toolbar = toolbar;
    this.yourResult = yourResult;
    this.yourResultContainer = yourResultContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraRunResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the tree is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraRunResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of parent, which bind requires.
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ralmetra_run_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraRunResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming the view that failed. Example: if sortList is
    // absent, id is R.id.sortList at the break, and sortListContainer and every later id are never
    // searched. By then the nested binding for resultsHeader has already been built and is simply
    // dropped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout3;
      CoordinatorLayout coordinatorLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout3 == null) {
        break missingId;
      }

      id = R.id.filterInput;
      RalmetraInput filterInput = ViewBindings.findChildViewById(rootView, id);
      if (filterInput == null) {
        break missingId;
      }

      id = R.id.headersContainer;
      FrameLayout headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoView;
      RalmetraRunInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.profileButton;
      MaterialButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressTop;
      RalmetraProgressBar progressTop = ViewBindings.findChildViewById(rootView, id);
      if (progressTop == null) {
        break missingId;
      }

      id = R.id.resultsHeader;
      // Typed as a plain View because only the subtree's root is needed here. It is passed whole
      // to HolderRossmanRunResultBinding.bind on the following line.
      View resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates out
      // of this method at once, and resultsList and the later ids are not searched.
      HolderRossmanRunResultBinding binding_resultsHeader = HolderRossmanRunResultBinding.bind(resultsHeader);

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.sortList;
      HorizontalScrollView sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        break missingId;
      }

      id = R.id.sortListContainer;
      LinearLayout sortListContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortListContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yourResult;
      View yourResult = ViewBindings.findChildViewById(rootView, id);
      if (yourResult == null) {
        break missingId;
      }
      // Built in the same way as the header binding, and only after every earlier id, including
      // both progress bars and resultsHeader, has been found.
      HolderRossmanRunResultBinding binding_yourResult = HolderRossmanRunResultBinding.bind(yourResult);

      id = R.id.yourResultContainer;
      MaterialCardView yourResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (yourResultContainer == null) {
        break missingId;
      }

      // Both nested bindings are passed in place of their raw views. binding_resultsHeader and
      // binding_yourResult share a type, so swapping them compiles. The root cast is unchecked and
      // fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRalmetraRunResultsBinding((ConstraintLayout) rootView, appBar,
          coordinatorLayout3, filterInput, headersContainer, imageView, infoView, linearLayout2,
          profileButton, progress, progressTop, binding_resultsHeader, resultsList, sortList,
          sortListContainer, toolbar, binding_yourResult, yourResultContainer);
    }
    // Resolves the failed id to its package:type/entry name. The message reads "Missing required
    // view with ID: " followed by that name, so the failing entry can be matched to the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
