/*
 * Binds the fragment_holiday_swipe_tutorial layout to sixteen typed fields: several images, title
 * and description texts for info, price, time and progress, a guideline, an expand button and a
 * start button. inflate creates the layout under an optional parent and always finishes in bind.
 * bind resolves each child by id in alphabetical order of field name and hands them all to the
 * private constructor. If any child is missing, no instance is created and bind throws an
 * exception naming that id. getRoot exposes the ConstraintLayout root so that a fragment can
 * return it as its view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentHolidaySwipeTutorialBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is also the view whose children bind
   * searches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final MaterialButton infoExpandButton;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView priceDetails;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final TextView timeDescription;

  @NonNull
  public final TextView timeTitle;

  /**
   * Parameters are positional, and many share a type, such as six ImageViews and seven TextViews.
   * Swapping two of them in the call from bind would still compile but would wire the wrong views,
   * so their order must match that call exactly.
   */
  private FragmentHolidaySwipeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Guideline guideline5,
      @NonNull ImageView imageBottom, @NonNull ImageView imageView35, @NonNull ImageView imageView37,
      @NonNull ImageView imageView8, @NonNull TextView infoDescription,
      @NonNull MaterialButton infoExpandButton, @NonNull TextView infoTitle,
      @NonNull TextView priceDetails, @NonNull TextView priceTitle, @NonNull ImageView productImage,
      @NonNull TextView progressDescription, @NonNull MaterialButton startButton,
      @NonNull TextView timeDescription, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.guideline5 = guideline5;
    this.imageBottom = imageBottom;
    this.imageView35 = imageView35;
    this.imageView37 = imageView37;
    this.imageView8 = imageView8;
    this.infoDescription = infoDescription;
    this.infoExpandButton = infoExpandButton;
    this.infoTitle = infoTitle;
    this.priceDetails = priceDetails;
    this.priceTitle = priceTitle;
    this.productImage = productImage;
    this.progressDescription = progressDescription;
    this.startButton = startButton;
    this.timeDescription = timeDescription;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidaySwipeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known yet. The root is created unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidaySwipeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own view and not the
    // parent. Attaching, when requested, is done by the next step.
    View root = inflater.inflate(R.layout.fragment_holiday_swipe_tutorial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidaySwipeTutorialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the error below. A successful run never leaves the block except by the return.
    missingId: {
      id = R.id.backgroundImage;
      // findChildViewById returns null when no matching view is found. A view with the right id
      // but a different type fails the implicit cast on assignment with a ClassCastException
      // before the null check runs.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageBottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.infoDescription;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.infoExpandButton;
      MaterialButton infoExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (infoExpandButton == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.priceDetails;
      TextView priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.progressDescription;
      TextView progressDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.timeDescription;
      TextView timeDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeDescription == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentHolidaySwipeTutorialBinding((ConstraintLayout) rootView, backgroundImage,
          guideline5, imageBottom, imageView35, imageView37, imageView8, infoDescription,
          infoExpandButton, infoTitle, priceDetails, priceTitle, productImage,
          progressDescription, startButton, timeDescription, timeTitle);
    }
    // id holds the first id that was not found, turned into its full resource name. Later ids are
    // never checked, so only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
