/*
 * Binds the item_opinion layout, a LinearLayout-rooted tree, to twenty-three typed child views:
 * vote buttons with their icons and counters, five star images, text fields and the containers
 * around them. Both inflate overloads inflate without attaching, add the view to a parent only on
 * request, and pass the tree to bind. bind looks up every child by id in one fixed order and stops
 * at the first missing one, throwing a NullPointerException that names it. Only bind calls the
 * private constructor, so a returned object always has all fields non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.productV2.views.CustomUnderlineTextView;

public final class ItemOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomUnderlineTextView from productV2.views, so the view in the layout with this id
   * must be of that class or a subclass.
   */
  @NonNull
  public final CustomUnderlineTextView buttonHideWithdrawnReview;

  /**
   * A LinearLayout rather than a Button; buttonLikeUp below has the same type.
   */
  @NonNull
  public final LinearLayout buttonLikeDown;

  @NonNull
  public final LinearLayout buttonLikeUp;

  @NonNull
  public final CustomUnderlineTextView buttonShowWithdrawnReview;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout containerButtonVote;

  @NonNull
  public final LinearLayout containerComment;

  /**
   * countDownLike and countUpLike are separate TextViews inside the layout.
   */
  @NonNull
  public final TextView countDownLike;

  @NonNull
  public final TextView countUpLike;

  @NonNull
  public final TextView dataInfo;

  @NonNull
  public final TextView description;

  /**
   * imageLikeDown and imageLikeUp are the icon views, held apart from the buttonLikeDown and
   * buttonLikeUp layouts.
   */
  @NonNull
  public final ImageView imageLikeDown;

  @NonNull
  public final ImageView imageLikeUp;

  /**
   * Found by lookup like the other children, so it is a view below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout mainReview;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout ratingBar;

  @NonNull
  public final TextView shortReview;

  @NonNull
  public final LinearLayout shortReviewContainer;

  /**
   * star1 through star5 are five separate fields with no array, so code touching all stars must
   * name each one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Private; bind is the sole caller, and the argument order there must match this parameter list
   * exactly.
   */
  private ItemOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomUnderlineTextView buttonHideWithdrawnReview,
      @NonNull LinearLayout buttonLikeDown, @NonNull LinearLayout buttonLikeUp,
      @NonNull CustomUnderlineTextView buttonShowWithdrawnReview, @NonNull TextView comment,
      @NonNull LinearLayout containerButtonVote, @NonNull LinearLayout containerComment,
      @NonNull TextView countDownLike, @NonNull TextView countUpLike, @NonNull TextView dataInfo,
      @NonNull TextView description, @NonNull ImageView imageLikeDown,
      @NonNull ImageView imageLikeUp, @NonNull LinearLayout mainReview, @NonNull TextView name,
      @NonNull LinearLayout ratingBar, @NonNull TextView shortReview,
      @NonNull LinearLayout shortReviewContainer, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
    // Every field is final and assigned once here, so the binding never changes which views it
    // refers to.
    this.rootView = rootView;
    this.buttonHideWithdrawnReview = buttonHideWithdrawnReview;
    this.buttonLikeDown = buttonLikeDown;
    this.buttonLikeUp = buttonLikeUp;
    this.buttonShowWithdrawnReview = buttonShowWithdrawnReview;
    this.comment = comment;
    this.containerButtonVote = containerButtonVote;
    this.containerComment = containerComment;
    this.countDownLike = countDownLike;
    this.countUpLike = countUpLike;
    this.dataInfo = dataInfo;
    this.description = description;
    this.imageLikeDown = imageLikeDown;
    this.imageLikeUp = imageLikeUp;
    this.mainReview = mainReview;
    this.name = name;
    this.ratingBar = ratingBar;
    this.shortReview = shortReview;
    this.shortReviewContainer = shortReviewContainer;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; a non-null parent still decides the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.item_opinion, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break always leaves id equal to the view that
      // was not found.
      id = R.id.button_hide_withdrawn_review;
      // The lookup's result is cast to the declared type on assignment; a view with this id of
      // another class throws ClassCastException instead of breaking out.
      CustomUnderlineTextView buttonHideWithdrawnReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideWithdrawnReview == null) {
        break missingId;
      }

      id = R.id.button_like_down;
      LinearLayout buttonLikeDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikeDown == null) {
        break missingId;
      }

      id = R.id.button_like_up;
      LinearLayout buttonLikeUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikeUp == null) {
        break missingId;
      }

      id = R.id.button_show_withdrawn_review;
      CustomUnderlineTextView buttonShowWithdrawnReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowWithdrawnReview == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, which is also the constructor's parameter
      // order.
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.container_button_vote;
      LinearLayout containerButtonVote = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonVote == null) {
        break missingId;
      }

      id = R.id.container_comment;
      LinearLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.count_down_like;
      TextView countDownLike = ViewBindings.findChildViewById(rootView, id);
      if (countDownLike == null) {
        break missingId;
      }

      id = R.id.count_up_like;
      TextView countUpLike = ViewBindings.findChildViewById(rootView, id);
      if (countUpLike == null) {
        break missingId;
      }

      id = R.id.data_info;
      TextView dataInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataInfo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_like_down;
      ImageView imageLikeDown = ViewBindings.findChildViewById(rootView, id);
      if (imageLikeDown == null) {
        break missingId;
      }

      id = R.id.image_like_up;
      ImageView imageLikeUp = ViewBindings.findChildViewById(rootView, id);
      if (imageLikeUp == null) {
        break missingId;
      }

      id = R.id.main_review;
      LinearLayout mainReview = ViewBindings.findChildViewById(rootView, id);
      if (mainReview == null) {
        break missingId;
      }

      // If every view up to main_review is found but name is missing, id is R.id.name at the break
      // and the remaining nine lookups never run.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      LinearLayout ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.short_review;
      TextView shortReview = ViewBindings.findChildViewById(rootView, id);
      if (shortReview == null) {
        break missingId;
      }

      id = R.id.short_review_container;
      LinearLayout shortReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortReviewContainer == null) {
        break missingId;
      }

      // The five star lookups each fail on their own, so a layout with only four stars reports
      // R.id.star5 as missing.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Several neighbouring arguments share a type, such as buttonLikeDown and buttonLikeUp, so
      // swapping them would still compile and silently bind the wrong views.
      return new ItemOpinionBinding((LinearLayout) rootView, buttonHideWithdrawnReview,
          buttonLikeDown, buttonLikeUp, buttonShowWithdrawnReview, comment, containerButtonVote,
          containerComment, countDownLike, countUpLike, dataInfo, description, imageLikeDown,
          imageLikeUp, mainReview, name, ratingBar, shortReview, shortReviewContainer, star1, star2,
          star3, star4, star5);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
