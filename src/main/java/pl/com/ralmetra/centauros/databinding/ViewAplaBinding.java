/*
 * Gives typed access to the view_apla layout, a CardView whose children include title and
 * description texts, an expand button, an arrow image, a divider image, a MotionLayout and
 * ConstraintLayout helpers. inflate builds the tree and passes it to bind, which resolves nine
 * children by id in a fixed order and stores them in final fields. If any child is absent, bind
 * throws naming it, so an instance always has every reference set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * The public fields can be read directly, while the root stays private and is reached through
 * getRoot.
 */
public final class ViewAplaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView aplaDescription;

  @NonNull
  public final TextView aplaDescriptionDetails;

  @NonNull
  public final MotionLayout aplaDetailsBackground;

  @NonNull
  public final MaterialButton aplaExpandButton;

  @NonNull
  public final TextView aplaTitle;

  @NonNull
  public final ImageView arrow;

  /**
   * Barrier is a View subclass, so findChildViewById finds it by id like any visible child.
   */
  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final ImageView dividerLine;

  /**
   * In ConstraintLayout a Group applies its visibility to the views it references, so holding it
   * lets callers toggle those views together.
   */
  @NonNull
  public final Group group;

  private ViewAplaBinding(@NonNull CardView rootView, @NonNull TextView aplaDescription,
      @NonNull TextView aplaDescriptionDetails, @NonNull MotionLayout aplaDetailsBackground,
      @NonNull MaterialButton aplaExpandButton, @NonNull TextView aplaTitle,
      @NonNull ImageView arrow, @NonNull Barrier barrier7, @NonNull ImageView dividerLine,
      @NonNull Group group) {
    this.rootView = rootView;
    this.aplaDescription = aplaDescription;
    this.aplaDescriptionDetails = aplaDescriptionDetails;
    this.aplaDetailsBackground = aplaDetailsBackground;
    this.aplaExpandButton = aplaExpandButton;
    this.aplaTitle = aplaTitle;
    this.arrow = arrow;
    this.barrier7 = barrier7;
    this.dividerLine = dividerLine;
    this.group = group;
  }

  /**
   * Returns the CardView root, typed as such so callers can use card-specific methods.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the XML layout parameters on the CardView root.
   */
  @NonNull
  public static ViewAplaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation. It attaches afterwards only when asked, and then needs a
   * non-null parent.
   */
  @NonNull
  public static ViewAplaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_apla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in field order, and the first null ends the block with id set to that view.
   * For example, if arrow and group are both absent, only arrow appears in the message.
   */
  @NonNull
  public static ViewAplaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.apla_description;
      TextView aplaDescription = ViewBindings.findChildViewById(rootView, id);
      if (aplaDescription == null) {
        break missingId;
      }

      id = R.id.apla_description_details;
      TextView aplaDescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (aplaDescriptionDetails == null) {
        break missingId;
      }

      id = R.id.apla_details_background;
      MotionLayout aplaDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (aplaDetailsBackground == null) {
        break missingId;
      }

      id = R.id.apla_expand_button;
      MaterialButton aplaExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (aplaExpandButton == null) {
        break missingId;
      }

      id = R.id.apla_title;
      TextView aplaTitle = ViewBindings.findChildViewById(rootView, id);
      if (aplaTitle == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.divider_line;
      ImageView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws.
      return new ViewAplaBinding((CardView) rootView, aplaDescription, aplaDescriptionDetails,
          aplaDetailsBackground, aplaExpandButton, aplaTitle, arrow, barrier7, dividerLine, group);
    }
    // Resolves the id to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
