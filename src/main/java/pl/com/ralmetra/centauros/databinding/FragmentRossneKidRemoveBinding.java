/*
 * Binds the fragment_rossne_kid_remove layout to two buttons and a RecyclerView. Either inflate
 * overload creates the view tree and passes its root to bind. bind resolves accept, cancel and
 * list in that order and builds the object only when all three exist. Creating the binding only
 * finds views: click listeners, the adapter and the layout manager are all left to the code that
 * owns it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_rossne_kid_remove with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRossneKidRemoveBinding implements ViewBinding {
  /**
   * Stored as given to bind and returned by getRoot, so it is the view the fragment must display
   * for these fields to be on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button cancelButton;

  /**
   * No adapter or layout manager is set here, so the list shows no rows until the owning code
   * supplies both.
   */
  @NonNull
  public final RecyclerView kidsListRv;

  private FragmentRossneKidRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButton, @NonNull Button cancelButton, @NonNull RecyclerView kidsListRv) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.kidsListRv = kidsListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRossneKidRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root keeps no params from its layout_ attributes and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRossneKidRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rossne_kid_remove, parent, false);
    // This branch is the only place the root is attached, so with false the caller decides when
    // the root enters a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRossneKidRemoveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: with accept_button present but cancel_button and kids_list_rv both absent, the
      // exception names cancel_button, because the first failed lookup ends the search.
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.kids_list_rv;
      // The generic return is cast to RecyclerView on assignment, so a view of another type under
      // kids_list_rv throws ClassCastException instead of breaking out.
      RecyclerView kidsListRv = ViewBindings.findChildViewById(rootView, id);
      if (kidsListRv == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException when the bound root is any other
      // view type.
      return new FragmentRossneKidRemoveBinding((LinearLayout) rootView,
          acceptButton, cancelButton, kidsListRv);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
