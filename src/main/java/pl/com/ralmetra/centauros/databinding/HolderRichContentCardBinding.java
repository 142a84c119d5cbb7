/*
 * Gives typed access to the holder_rich_content_card layout: a ConstraintLayout root holding a
 * background image and a RecyclerView of card elements. The inflate overloads build the tree and
 * delegate to bind. bind checks background_image and then card_elements_recycler, and throws
 * naming the first one missing. The root itself is exposed both as getRoot() and as mainContainer.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderRichContentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final RecyclerView cardElementsRecycler;

  /**
   * Same object as rootView. bind sets it by casting the root, not by an id lookup, because
   * findChildViewById only searches children.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private HolderRichContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull RecyclerView cardElementsRecycler,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardElementsRecycler = cardElementsRecycler;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done by addView so bind is
    // given the inflated root.
    View root = inflater.inflate(R.layout.holder_rich_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the error. For example, if background_image is missing,
    // card_elements_recycler is never looked up and the exception names background_image.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card_elements_recycler;
      RecyclerView cardElementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardElementsRecycler == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new HolderRichContentCardBinding((ConstraintLayout) rootView, backgroundImage,
          cardElementsRecycler, mainContainer);
    }
    // Resolves the failing id to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
