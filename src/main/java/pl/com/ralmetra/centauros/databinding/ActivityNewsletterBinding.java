/*
 * Gives typed, non-null access to the views of the activity_newsletter layout, whose
 * ConstraintLayout root holds a toolbar, a SwitchCompat with id newsletter, a ProgressBar, a
 * RodoInfoView, a CardView, a MaterialCardView, an image view and two text views. inflate inflates
 * the layout and passes the new root to bind. bind looks up nine child ids in a fixed order and
 * throws at the first one missing; otherwise it hands all views to the private constructor, which
 * stores them in final fields that callers read directly.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;

/**
 * Created only by bind, so each public field refers to a view that was found.
 */
public final class ActivityNewsletterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView image;

  @NonNull
  public final AppCompatImageView imageView7;

  /**
   * Typed as MaterialCardView, so the view under id linearLayout4 must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView linearLayout4;

  @NonNull
  public final SwitchCompat newsletter;

  @NonNull
  public final TextView newsletterRegulationName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns; the null checks happen earlier in bind, whose final call must list the views in
   * this same order.
   */
  private ActivityNewsletterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView image,
      @NonNull AppCompatImageView imageView7, @NonNull MaterialCardView linearLayout4,
      @NonNull SwitchCompat newsletter, @NonNull TextView newsletterRegulationName,
      @NonNull ProgressBar progressBar, @NonNull RodoInfoView rodoView,
      @NonNull TextView textView22, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.imageView7 = imageView7;
    this.linearLayout4 = linearLayout4;
    this.newsletter = newsletter;
    this.newsletterRegulationName = newsletterRegulationName;
    this.progressBar = progressBar;
    this.rodoView = rodoView;
    this.textView22 = textView22;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_newsletter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up image first and toolbar last, so if several views are absent the error names the
   * earliest one: with image and rodoView both missing, the message reports image.
   */
  @NonNull
  public static ActivityNewsletterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // The variable's type fixes the class expected from the generic lookup, so a view of a
      // different class under this id throws ClassCastException, not the missing-view error.
      CardView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      MaterialCardView linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.newsletter;
      SwitchCompat newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_name;
      TextView newsletterRegulationName = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here.
      return new ActivityNewsletterBinding((ConstraintLayout) rootView, image, imageView7,
          linearLayout4, newsletter, newsletterRegulationName, progressBar, rodoView, textView22,
          toolbar);
    }
    // Yields the full resource name, such as "pl.com.ralmetra.centauros:id/rodo_view", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is missing, so callers never see a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
