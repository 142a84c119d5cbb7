/*
 * Inflates or wraps the fragment_ralmetra_go layout and exposes its product RecyclerView as a
 * typed field. Both inflate overloads end in bind. bind looks the list up under the layout root,
 * throws if the list is absent, and otherwise builds the holder, whose fields are final.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentRalmetraGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ralmetraGoProductListRv;

  private FragmentRalmetraGoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView ralmetraGoProductListRv) {
    this.root = root;
    this.rootView = rootView;
    this.ralmetraGoProductListRv = ralmetraGoProductListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRalmetraGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is the view bind needs.
    // parent still supplies layout params, and the attach step is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraGoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so root and rootView end up as the same object. A
      // root of any other type fails here with ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.ralmetra_go_product_list_rv;
      RecyclerView ralmetraGoProductListRv = ViewBindings.findChildViewById(rootView, id);
      if (ralmetraGoProductListRv == null) {
        break missingId;
      }

      return new FragmentRalmetraGoBinding((ConstraintLayout) rootView, rootView_,
          ralmetraGoProductListRv);
    }
    // id still holds the value whose lookup failed, so the message names the resource of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
