/*
 * Gives typed access to the holder_rich_content_card_echo layout. Under a ConstraintLayout root it
 * holds a RecyclerView of card elements, two AppCompatImageViews named cardImage and image, a play
 * image, a YouTubePlayerView and a constraint Barrier. inflate creates the tree, which also
 * constructs the YouTubePlayerView, and passes it to bind. bind resolves six children by id,
 * exposes the root as mainContainer, and throws a NullPointerException naming the first child not
 * found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pl.com.ralmetra.centauros.R;

public final class HolderRichContentCardEchoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardElementsRecycler;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final YouTubePlayerView cardVideo;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * A Barrier is itself a View in the hierarchy, so it is located by id like any other child.
   */
  @NonNull
  public final Barrier topBarier;

  private HolderRichContentCardEchoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardElementsRecycler, @NonNull AppCompatImageView cardImage,
      @NonNull YouTubePlayerView cardVideo, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imagePlay, @NonNull ConstraintLayout mainContainer,
      @NonNull Barrier topBarier) {
    this.rootView = rootView;
    this.cardElementsRecycler = cardElementsRecycler;
    this.cardImage = cardImage;
    this.cardVideo = cardVideo;
    this.image = image;
    this.imagePlay = imagePlay;
    this.mainContainer = mainContainer;
    this.topBarier = topBarier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentCardEchoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentCardEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params. Attaching, when requested, is the explicit
    // addView, so bind gets the root.
    View root = inflater.inflate(R.layout.holder_rich_content_card_echo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentCardEchoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow this order: card_elements_recycler, card_image, card_video, image,
    // image_play, then top_barier. The first null stops the block with id left at that view's id.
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

      id = R.id.card_video;
      YouTubePlayerView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_play;
      AppCompatImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      // This cast sits between the image_play and top_barier lookups. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown before top_barier is ever checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.top_barier;
      Barrier topBarier = ViewBindings.findChildViewById(rootView, id);
      if (topBarier == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field is non-null.
      return new HolderRichContentCardEchoBinding((ConstraintLayout) rootView, cardElementsRecycler,
          cardImage, cardVideo, image, imagePlay, mainContainer, topBarier);
    }
    // getResourceName gives the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
