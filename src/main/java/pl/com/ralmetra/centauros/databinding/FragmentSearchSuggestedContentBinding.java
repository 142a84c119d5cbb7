/*
 * Inflates fragment_search_suggested_content and binds its children. One child is wrapped in a
 * nested ViewSearchEmptyBinding rather than held as a plain view. bind finds each required child
 * beneath the root, throws a NullPointerException naming the first missing id, and otherwise hands
 * the results to the private constructor. The root is stored twice, privately for getRoot and
 * publicly as rootView, and both refer to the same ConstraintLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentSearchSuggestedContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field,
   * which holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Callers reach the included layout's views through this nested binding, which bind builds from
   * the child with id empty_search_old.
   */
  @NonNull
  public final ViewSearchEmptyBinding emptySearchOld;

  @NonNull
  public final AppCompatTextView searchNotFoundTip;

  @NonNull
  public final AppCompatTextView searchTextNotFound;

  @NonNull
  public final RecyclerView suggestionRecyclerView;

  private FragmentSearchSuggestedContentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ViewSearchEmptyBinding emptySearchOld,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView searchNotFoundTip,
      @NonNull AppCompatTextView searchTextNotFound, @NonNull RecyclerView suggestionRecyclerView) {
    this.rootView_ = rootView_;
    this.emptySearchOld = emptySearchOld;
    this.rootView = rootView;
    this.searchNotFoundTip = searchNotFoundTip;
    this.searchTextNotFound = searchTextNotFound;
    this.suggestionRecyclerView = suggestionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSearchSuggestedContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_suggested_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestedContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.empty_search_old;
      View emptySearchOld = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchOld == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later id is looked
      // up.
      ViewSearchEmptyBinding binding_emptySearchOld = ViewSearchEmptyBinding.bind(emptySearchOld);

      // The public rootView field needs no lookup because it is the root itself, cast here. A root
      // that is not a ConstraintLayout therefore fails with ClassCastException before
      // search_not_found_tip is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.search_not_found_tip;
      AppCompatTextView searchNotFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundTip == null) {
        break missingId;
      }

      id = R.id.search_text_not_found;
      AppCompatTextView searchTextNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchTextNotFound == null) {
        break missingId;
      }

      id = R.id.suggestion_recycler_view;
      RecyclerView suggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRecyclerView == null) {
        break missingId;
      }

      // Passing the root as both rootView_ and rootView makes getRoot and the public field return
      // one object.
      return new FragmentSearchSuggestedContentBinding((ConstraintLayout) rootView,
          binding_emptySearchOld, rootView1, searchNotFoundTip, searchTextNotFound,
          suggestionRecyclerView);
    }
    // Only the first missing id is reported: with both search_not_found_tip and
    // suggestion_recycler_view absent, the message names search_not_found_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
