/*
 * Binds the availability_rating_bar layout: three RatingBarView indicators named high, low and
 * medium, plus a progress text, all under a LinearLayout. The inflate overloads create the layout
 * and call bind. bind looks up the four children in order and either builds the holder or throws,
 * naming the first id it could not find. Callers read the public fields directly; beyond getRoot,
 * the holder has no behaviour.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RatingBarView;

public final class AvailabilityRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBarView productAvailabilityHighCircleRb;

  @NonNull
  public final RatingBarView productAvailabilityLowCircleRb;

  @NonNull
  public final RatingBarView productAvailabilityMediumCircleRb;

  @NonNull
  public final TextView productAvailabilityProgressTv;

  private AvailabilityRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBarView productAvailabilityHighCircleRb,
      @NonNull RatingBarView productAvailabilityLowCircleRb,
      @NonNull RatingBarView productAvailabilityMediumCircleRb,
      @NonNull TextView productAvailabilityProgressTv) {
    this.rootView = rootView;
    this.productAvailabilityHighCircleRb = productAvailabilityHighCircleRb;
    this.productAvailabilityLowCircleRb = productAvailabilityLowCircleRb;
    this.productAvailabilityMediumCircleRb = productAvailabilityMediumCircleRb;
    this.productAvailabilityProgressTv = productAvailabilityProgressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailabilityRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailabilityRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout attributes into LayoutParams
    // for that parent, while inflate still returns the root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.availability_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailabilityRatingBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.product_availability_high_circle_rb;
      // The checks run high, low, medium, then the progress text. If both the medium bar and the
      // text were missing, the message would name product_availability_medium_circle_rb.
      RatingBarView productAvailabilityHighCircleRb = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityHighCircleRb == null) {
        break missingId;
      }

      id = R.id.product_availability_low_circle_rb;
      RatingBarView productAvailabilityLowCircleRb = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityLowCircleRb == null) {
        break missingId;
      }

      id = R.id.product_availability_medium_circle_rb;
      RatingBarView productAvailabilityMediumCircleRb = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityMediumCircleRb == null) {
        break missingId;
      }

      id = R.id.product_availability_progress_tv;
      TextView productAvailabilityProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityProgressTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups succeed, so a wrong root type fails
      // with ClassCastException rather than the missing-view message.
      return new AvailabilityRatingBarBinding((LinearLayout) rootView,
          productAvailabilityHighCircleRb, productAvailabilityLowCircleRb,
          productAvailabilityMediumCircleRb, productAvailabilityProgressTv);
    }
    // getResourceName converts the int back into a name such as
    // pl.com.ralmetra.centauros:id/product_availability_low_circle_rb for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
