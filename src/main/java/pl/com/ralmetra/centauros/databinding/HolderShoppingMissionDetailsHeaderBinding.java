/*
 * Binds the holder_shopping_mission_details_header layout, a ConstraintLayout root with twenty-two
 * required children, to public fields. The fields are typed as TextView, ImageView,
 * MaterialButton, Guideline, DashboardMediaView and DotProgressView. inflate builds the tree and
 * delegates to bind, which looks the children up one by one in a fixed order and reaches the
 * private constructor only after every lookup succeeds. A caller therefore gets either an instance
 * whose fields all refer to views found under the same root, or a NullPointerException naming the
 * first missing ID.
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
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;
import pl.com.ralmetra.centauros.shoppingMissions.DotProgressView;

public final class HolderShoppingMissionDetailsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView endTimeIcon;

  /**
   * A Guideline is a ConstraintLayout helper that serves as an anchor for constraints; it is still
   * looked up and required like any visible view.
   */
  @NonNull
  public final Guideline guideline5;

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
  public final TextView missionFilterTitle;

  @NonNull
  public final TextView priceDetails;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final DashboardMediaView productImage;

  @NonNull
  public final DotProgressView progressBar;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView timeDescription;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only with views it has already checked for null. Many parameters
   * share the TextView type, so a call that swaps two of them still compiles; the call in bind
   * passes them in the same order as the parameters.
   */
  private HolderShoppingMissionDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView description, @NonNull TextView endTime,
      @NonNull ImageView endTimeIcon, @NonNull Guideline guideline5, @NonNull ImageView imageView35,
      @NonNull ImageView imageView37, @NonNull ImageView imageView8,
      @NonNull TextView infoDescription, @NonNull MaterialButton infoExpandButton,
      @NonNull TextView infoTitle, @NonNull TextView missionFilterTitle,
      @NonNull TextView priceDetails, @NonNull TextView priceTitle,
      @NonNull DashboardMediaView productImage, @NonNull DotProgressView progressBar,
      @NonNull TextView progressDescription, @NonNull TextView progressText,
      @NonNull TextView progressTitle, @NonNull TextView timeDescription,
      @NonNull TextView timeTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.description = description;
    this.endTime = endTime;
    this.endTimeIcon = endTimeIcon;
    this.guideline5 = guideline5;
    this.imageView35 = imageView35;
    this.imageView37 = imageView37;
    this.imageView8 = imageView8;
    this.infoDescription = infoDescription;
    this.infoExpandButton = infoExpandButton;
    this.infoTitle = infoTitle;
    this.missionFilterTitle = missionFilterTitle;
    this.priceDetails = priceDetails;
    this.priceTitle = priceTitle;
    this.productImage = productImage;
    this.progressBar = progressBar;
    this.progressDescription = progressDescription;
    this.progressText = progressText;
    this.progressTitle = progressTitle;
    this.timeDescription = timeDescription;
    this.timeTitle = timeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShoppingMissionDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, so its layout_
    // attributes are honoured only once some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShoppingMissionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the value handed to bind is the new root;
    // when asked to attach, the inflater would return the parent instead. A null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.holder_shopping_mission_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShoppingMissionDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Worked case: if imageView35 is absent, the five lookups before it succeed and id is left as
    // R.id.imageView35. The break then skips the constructor, and the message ends with
    // id/imageView35; later views such as title are never searched.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeIcon;
      ImageView endTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (endTimeIcon == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // Each typed local is assigned from a generic lookup, so a view whose ID matches but whose
      // class does not throws ClassCastException rather than being reported as missing.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      id = R.id.mission_filter_title;
      TextView missionFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionFilterTitle == null) {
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
      // DashboardMediaView and DotProgressView are project view classes; the layout must place
      // that class, or a subclass of it, under these IDs for the assignment cast to pass.
      DashboardMediaView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      DotProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDescription;
      TextView progressDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout and runs only after all
      // twenty-two children are found.
      return new HolderShoppingMissionDetailsHeaderBinding((ConstraintLayout) rootView,
          backgroundImage, description, endTime, endTimeIcon, guideline5, imageView35, imageView37,
          imageView8, infoDescription, infoExpandButton, infoTitle, missionFilterTitle,
          priceDetails, priceTitle, productImage, progressBar, progressDescription, progressText,
          progressTitle, timeDescription, timeTitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which the exception
    // message carries. An ID unknown to these resources would make this call itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
