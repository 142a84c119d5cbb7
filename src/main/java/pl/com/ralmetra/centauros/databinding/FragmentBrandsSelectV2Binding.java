/*
 * Holds typed references to the views of the brand selection layout, so callers can reach them
 * without repeated lookups. Callers get an instance either from inflate, which inflates the layout
 * and passes its root to bind, or from bind on an already inflated tree. bind looks up each
 * required child in a fixed order. It throws NullPointerException naming the first id it cannot
 * find, so a constructed binding has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

/** A view binding for {@link View} layouts. */
public final class FragmentBrandsSelectV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootView, because bind passes the cast root for
   * both parameters.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IndexFastScrollRecyclerView brandsList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout loadingContent;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RalmetraInput searchQueryInput;

  @NonNull
  public final LinearLayout topContainer;

  private FragmentBrandsSelectV2Binding(@NonNull ConstraintLayout root,
      @NonNull IndexFastScrollRecyclerView brandsList, @NonNull ProgressBar loading,
      @NonNull FrameLayout loadingContent, @NonNull ConstraintLayout rootView,
      @NonNull RalmetraInput searchQueryInput, @NonNull LinearLayout topContainer) {
    this.root = root;
    this.brandsList = brandsList;
    this.loading = loading;
    this.loadingContent = loadingContent;
    this.rootView = rootView;
    this.searchQueryInput = searchQueryInput;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBrandsSelectV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsSelectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself and
    // attaching happens separately below; passing parent still lets the inflater build layout
    // parameters for it.
    View root = inflater.inflate(R.layout.fragment_brands_select_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsSelectV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.brandsList;
      IndexFastScrollRecyclerView brandsList = ViewBindings.findChildViewById(rootView, id);
      if (brandsList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.searchQueryInput;
      RalmetraInput searchQueryInput = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryInput == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new FragmentBrandsSelectV2Binding((ConstraintLayout) rootView, brandsList, loading,
          loadingContent, rootView_, searchQueryInput, topContainer);
    }
    // Reached only by a break, so id holds the first lookup that failed; for example, if both
    // loading and top_container are absent, the message names loading because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
