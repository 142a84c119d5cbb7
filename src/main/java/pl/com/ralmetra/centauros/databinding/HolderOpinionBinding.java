/*
 * Binds the holder_opinion layout. inflate builds the view tree, and bind resolves seventeen
 * children of the ConstraintLayout root by id, then passes them with the root to a private
 * constructor that stores each in a final field. contentView is not looked up: it is the root
 * itself cast to ConstraintLayout, so it and getRoot return the same object. Lookups run in a
 * fixed order, and the first null result breaks out of the labeled block, whose exit throws a
 * NullPointerException naming the missing resource. The fields are final, so a binding stays tied
 * to the one tree it was built from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public final class HolderOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeContent;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout clickIconContainer;

  @NonNull
  public final ImageView clickedIcon;

  /**
   * Holds the root view, not a separate child; see the cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Only the RecyclerView instance is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final ImageView opinionIcon;

  @NonNull
  public final LinearLayout readMoreContainer;

  @NonNull
  public final ImageView readMoreIcon;

  @NonNull
  public final TextView readMoreLabel;

  @NonNull
  public final Button reportOpinion;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView reviewUserName;

  @NonNull
  public final CircleImageView reviewUserPic;

  @NonNull
  public final ImageView unlclickedIcon;

  @NonNull
  public final SimpleRatingBar userOpinion;

  @NonNull
  public final TextView verifiedOpinion;

  /**
   * The constructor is private, so instances come only from bind, which checks every looked-up
   * argument for null before calling it.
   */
  private HolderOpinionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeContent,
      @NonNull ImageView badgeIcon, @NonNull LinearLayout clickIconContainer,
      @NonNull ImageView clickedIcon, @NonNull ConstraintLayout contentView,
      @NonNull RecyclerView imagesList, @NonNull ImageView opinionIcon,
      @NonNull LinearLayout readMoreContainer, @NonNull ImageView readMoreIcon,
      @NonNull TextView readMoreLabel, @NonNull Button reportOpinion, @NonNull TextView reviewContent,
      @NonNull TextView reviewTitle, @NonNull TextView reviewUserName,
      @NonNull CircleImageView reviewUserPic, @NonNull ImageView unlclickedIcon,
      @NonNull SimpleRatingBar userOpinion, @NonNull TextView verifiedOpinion) {
    this.rootView = rootView;
    this.badgeContent = badgeContent;
    this.badgeIcon = badgeIcon;
    this.clickIconContainer = clickIconContainer;
    this.clickedIcon = clickedIcon;
    this.contentView = contentView;
    this.imagesList = imagesList;
    this.opinionIcon = opinionIcon;
    this.readMoreContainer = readMoreContainer;
    this.readMoreIcon = readMoreIcon;
    this.readMoreLabel = readMoreLabel;
    this.reportOpinion = reportOpinion;
    this.reviewContent = reviewContent;
    this.reviewTitle = reviewTitle;
    this.reviewUserName = reviewUserName;
    this.reviewUserPic = reviewUserPic;
    this.unlclickedIcon = unlclickedIcon;
    this.userOpinion = userOpinion;
    this.verifiedOpinion = verifiedOpinion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOpinionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, the exception can name the view
      // that was not found. With seventeen lookups, this order decides which one is reported when
      // several are missing.
      id = R.id.badge_content;
      TextView badgeContent = ViewBindings.findChildViewById(rootView, id);
      if (badgeContent == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.click_icon_container;
      LinearLayout clickIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickIconContainer == null) {
        break missingId;
      }

      id = R.id.clicked_icon;
      ImageView clickedIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickedIcon == null) {
        break missingId;
      }

      // This cast has no lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the first four lookups have already succeeded.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.imagesList;
      // A view found under this id that is not a RecyclerView throws ClassCastException at this
      // assignment rather than taking the missing-view path.
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.opinion_icon;
      ImageView opinionIcon = ViewBindings.findChildViewById(rootView, id);
      if (opinionIcon == null) {
        break missingId;
      }

      id = R.id.readMoreContainer;
      LinearLayout readMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (readMoreContainer == null) {
        break missingId;
      }

      id = R.id.readMoreIcon;
      ImageView readMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (readMoreIcon == null) {
        break missingId;
      }

      id = R.id.readMoreLabel;
      TextView readMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (readMoreLabel == null) {
        break missingId;
      }

      id = R.id.report_opinion;
      Button reportOpinion = ViewBindings.findChildViewById(rootView, id);
      if (reportOpinion == null) {
        break missingId;
      }

      id = R.id.review_content;
      TextView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.review_user_name;
      TextView reviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserName == null) {
        break missingId;
      }

      id = R.id.review_user_pic;
      CircleImageView reviewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserPic == null) {
        break missingId;
      }

      id = R.id.unlclicked_icon;
      ImageView unlclickedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlclickedIcon == null) {
        break missingId;
      }

      id = R.id.user_opinion;
      SimpleRatingBar userOpinion = ViewBindings.findChildViewById(rootView, id);
      if (userOpinion == null) {
        break missingId;
      }

      id = R.id.verified_opinion;
      TextView verifiedOpinion = ViewBindings.findChildViewById(rootView, id);
      if (verifiedOpinion == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is passed twice, once as
      // rootView and once as contentView.
      return new HolderOpinionBinding((ConstraintLayout) rootView, badgeContent, badgeIcon,
          clickIconContainer, clickedIcon, contentView, imagesList, opinionIcon,
          readMoreContainer, readMoreIcon, readMoreLabel, reportOpinion, reviewContent, reviewTitle,
          reviewUserName, reviewUserPic, unlclickedIcon, userOpinion, verifiedOpinion);
    }
    // getResourceName gives the id's full resource name, so the message is the fixed prefix
    // followed by the package, type and entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
