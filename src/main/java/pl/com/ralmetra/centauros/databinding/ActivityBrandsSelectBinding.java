/*
 * Wraps the activity_brands_select layout: a ConstraintLayout root plus a RecyclerView, a
 * MaterialButton and its FrameLayout container, a progress-bar view with its FrameLayout, a
 * TextInputEditText inside a TextInputLayout, a plain View, a Toolbar and a TextView. The root
 * appears twice, as the private rootView_ returned by getRoot and as the public rootView field,
 * and both hold the same object. Either inflate overload hands the root to bind, which checks the
 * ten children in order and throws naming the first absent one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityBrandsSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final FrameLayout confirmButtonContainer;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final FrameLayout loadingContent;

  /**
   * bind fills this with the bound root itself rather than a looked-up child, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText searchQueryInput;

  @NonNull
  public final TextInputLayout searchQueryInputLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unselectAll;

  /**
   * Parameter names match the fields, but bind passes its root in both the first and the seventh
   * position.
   */
  private ActivityBrandsSelectBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView brandsList, @NonNull MaterialButton confirmButton,
      @NonNull FrameLayout confirmButtonContainer, @NonNull RalmetraProgressBar loading,
      @NonNull FrameLayout loadingContent, @NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText searchQueryInput, @NonNull TextInputLayout searchQueryInputLayout,
      @NonNull View shadow, @NonNull Toolbar toolbar, @NonNull TextView unselectAll) {
    this.rootView_ = rootView_;
    this.brandsList = brandsList;
    this.confirmButton = confirmButton;
    this.confirmButtonContainer = confirmButtonContainer;
    this.loading = loading;
    this.loadingContent = loadingContent;
    this.rootView = rootView;
    this.searchQueryInput = searchQueryInput;
    this.searchQueryInputLayout = searchQueryInputLayout;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.unselectAll = unselectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBrandsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; attaching, when requested, is done by
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityBrandsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brands_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandsSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; on the first null the break carries id, for example R.id.shadow,
    // to the exception below, and later views are not searched.
    missingId: {
      id = R.id.brandsList;
      RecyclerView brandsList = ViewBindings.findChildViewById(rootView, id);
      if (brandsList == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonContainer;
      FrameLayout confirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the rootView field, so this step can fail only
      // through the cast.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.searchQueryInput;
      TextInputEditText searchQueryInput = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryInput == null) {
        break missingId;
      }

      id = R.id.searchQueryInputLayout;
      TextInputLayout searchQueryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryInputLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unselectAll;
      TextView unselectAll = ViewBindings.findChildViewById(rootView, id);
      if (unselectAll == null) {
        break missingId;
      }

      // The first argument becomes rootView_ and the local rootView_ becomes the public rootView,
      // so both fields refer to the same ConstraintLayout.
      return new ActivityBrandsSelectBinding((ConstraintLayout) rootView, brandsList, confirmButton,
          confirmButtonContainer, loading, loadingContent, rootView_, searchQueryInput,
          searchQueryInputLayout, shadow, toolbar, unselectAll);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
