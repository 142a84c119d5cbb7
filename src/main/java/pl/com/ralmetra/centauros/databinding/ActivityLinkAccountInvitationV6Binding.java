/*
 * Binds the activity_link_account_invitation_v6 layout into eighteen typed fields. The layout is a
 * ConstraintLayout holding a scroll view, two CircleImageView images, three icons with texts, a
 * card, labels, and accept and resign buttons. inflate builds the tree and passes its root to
 * bind. bind walks the ids one at a time in field order and stops at the first absent one. A
 * binding therefore either carries all eighteen views or is never created.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public final class ActivityLinkAccountInvitationV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CircleImageView firstImage;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * Typed MaterialCardView, unlike label1 and label2, which are TextView.
   */
  @NonNull
  public final MaterialCardView label3;

  @NonNull
  public final MaterialButton resign;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CircleImageView secondImage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Parameters run in the same order as the fields and are stored one to one; bind passes them in
   * that order, so adding a view means changing the field, this signature and the call in bind
   * together.
   */
  private ActivityLinkAccountInvitationV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accept, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CircleImageView firstImage,
      @NonNull TextView header, @NonNull ConstraintLayout imageContainer,
      @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull MaterialCardView label3, @NonNull MaterialButton resign, @NonNull NestedScrollView scroll,
      @NonNull CircleImageView secondImage, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.accept = accept;
    this.close = close;
    this.constraintLayout2 = constraintLayout2;
    this.firstImage = firstImage;
    this.header = header;
    this.imageContainer = imageContainer;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.resign = resign;
    this.scroll = scroll;
    this.secondImage = secondImage;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountInvitationV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountInvitationV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view; addView below is what
    // attaches it, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_link_account_invitation_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountInvitationV6Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // Each step assigns id before the search, so a break leaves id on the first missing view and
    // the exception below reports that id alone.
    missingId: {
      id = R.id.accept;
      // The result of findChildViewById is cast to the declared type, so a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.firstImage;
      CircleImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // Layout ids with underscores map to camelCase names: img_1 is held in img1, label_3 in
      // label3 and tv_1 in tv1.
      id = R.id.img_1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The view with id label_3 must be a MaterialCardView or a subclass, or the assignment
      // throws ClassCastException.
      id = R.id.label_3;
      MaterialCardView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.resign;
      MaterialButton resign = ViewBindings.findChildViewById(rootView, id);
      if (resign == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Cast to NestedScrollView, so the scroll id must sit on that class or a subclass.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.secondImage;
      CircleImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if tv_1 and tv_3 are both absent, the exception names
      // tv_1 and tv_3 goes unreported.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Only here is rootView cast; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityLinkAccountInvitationV6Binding((ConstraintLayout) rootView, accept, close,
          constraintLayout2, firstImage, header, imageContainer, img1, img2, img3, label1, label2,
          label3, resign, scroll, secondImage, tv1, tv2, tv3);
    }
    // getResourceName gives package:type/entry, so an absent resign button yields a message ending
    // in id/resign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
