/*
 * Wraps fragment_inspiration_content. inflate creates the tree and passes it to bind, which finds
 * the RecyclerView and the ProgressBar under the root and keeps both in final fields next to the
 * root. Any tree whose LinearLayout root holds these two ids can be bound, whatever inflated it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_inspiration_content with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentInspirationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView inspirationList;

  @NonNull
  public final ProgressBar loader;

  private FragmentInspirationContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView inspirationList, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.inspirationList = inspirationList;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspirationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspirationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inspiration_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspirationContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.inspiration_list;
      // The search covers the root's descendants and does not match the root's own id, so the list
      // must sit below the LinearLayout.
      RecyclerView inspirationList = ViewBindings.findChildViewById(rootView, id);
      if (inspirationList == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentInspirationContentBinding((LinearLayout) rootView,
          inspirationList, loader);
    }
    // If loader is missing but the list is present, id still holds R.id.loader here, so the
    // message names loader. If both are missing, it names inspiration_list, which is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
