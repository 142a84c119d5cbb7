/*
 * Gives typed access to the holder_rich_content_columns layout: a ConstraintLayout root that must
 * contain a RecyclerView with id card_elements_recycler. inflate creates the view and delegates to
 * bind, which finds the recycler and reuses the root as mainContainer. If the recycler is absent,
 * bind throws instead of returning a partial binding.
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

public final class HolderRichContentColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardElementsRecycler;

  /**
   * The same object as rootView. bind obtains it by casting the root because findChildViewById
   * does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private HolderRichContentColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardElementsRecycler, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.cardElementsRecycler = cardElementsRecycler;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView afterwards, so bind
    // binds the inflated root.
    View root = inflater.inflate(R.layout.holder_rich_content_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentColumnsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is one required lookup. On failure the break leaves id as card_elements_recycler, and
    // the code after the block throws naming it.
    missingId: {
      id = R.id.card_elements_recycler;
      RecyclerView cardElementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardElementsRecycler == null) {
        break missingId;
      }

      // Runs only after the recycler was found. It raises ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new HolderRichContentColumnsBinding((ConstraintLayout) rootView, cardElementsRecycler,
          mainContainer);
    }
    // Converts the id to its resource name so the error text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
