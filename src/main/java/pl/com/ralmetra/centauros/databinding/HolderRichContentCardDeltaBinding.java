/*
 * Gives typed access to the holder_rich_content_card_delta layout: a ConstraintLayout root with a
 * RecyclerView of card elements and an image. inflate builds the tree and passes it to bind. bind
 * looks up card_elements_recycler first and card_image second, and returns a binding only when
 * both exist. The root doubles as mainContainer, so that field and getRoot() are the same object.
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

public final class HolderRichContentCardDeltaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardElementsRecycler;

  @NonNull
  public final AppCompatImageView cardImage;

  /**
   * Set from the root view by cast in bind, never by id lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private HolderRichContentCardDeltaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardElementsRecycler, @NonNull AppCompatImageView cardImage,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.cardElementsRecycler = cardElementsRecycler;
    this.cardImage = cardImage;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentCardDeltaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentCardDeltaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. With attachToParent true the root is added
    // afterwards by addView, and bind still receives the root.
    View root = inflater.inflate(R.layout.holder_rich_content_card_delta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentCardDeltaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If card_elements_recycler is missing, the throw names it even
    // when card_image is absent too.
    missingId: {
      id = R.id.card_elements_recycler;
      RecyclerView cardElementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardElementsRecycler == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Cast only after both children are found. A root that is not a ConstraintLayout raises
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new HolderRichContentCardDeltaBinding((ConstraintLayout) rootView, cardElementsRecycler,
          cardImage, mainContainer);
    }
    // The numeric id becomes its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
