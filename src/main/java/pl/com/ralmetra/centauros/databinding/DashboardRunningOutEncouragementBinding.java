/*
 * Binds the dashboard_running_out_encouragement layout to typed fields. These are a title,
 * subtitle, label and arrow, an image, and four guidelines, with the MaterialCardView root also
 * exposed as listCard. inflate inflates the layout and passes the root to bind. bind checks nine
 * children in a fixed order and constructs the binding only when every one exists, so a built
 * instance has no null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class DashboardRunningOutEncouragementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Looked up under the id guildlineImageEnd, spelled exactly as in the layout ids; renaming the
   * field alone would not change the lookup.
   */
  @NonNull
  public final Guideline guildlineImageEnd;

  @NonNull
  public final Guideline guildlineImageStart;

  /**
   * The root itself, not a child: bind casts rootView and passes it here, so listCard and
   * getRoot() are the same view.
   */
  @NonNull
  public final MaterialCardView listCard;

  @NonNull
  public final ImageView listItemArrow;

  @NonNull
  public final TextView listItemLabel;

  @NonNull
  public final TextView listItemSubtitle;

  @NonNull
  public final TextView listItemTitle;

  /**
   * Private, so instances exist only after bind has verified every view.
   */
  private DashboardRunningOutEncouragementBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView emptyImage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guildlineImageEnd,
      @NonNull Guideline guildlineImageStart, @NonNull MaterialCardView listCard,
      @NonNull ImageView listItemArrow, @NonNull TextView listItemLabel,
      @NonNull TextView listItemSubtitle, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guildlineImageEnd = guildlineImageEnd;
    this.guildlineImageStart = guildlineImageStart;
    this.listCard = listCard;
    this.listItemArrow = listItemArrow;
    this.listItemLabel = listItemLabel;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRunningOutEncouragementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRunningOutEncouragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_running_out_encouragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRunningOutEncouragementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order is emptyImage, then the four guidelines, then listItemArrow, listItemLabel,
      // listItemSubtitle and listItemTitle. With both listItemLabel and listItemTitle absent, the
      // message names listItemLabel.
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guildlineImageEnd;
      Guideline guildlineImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (guildlineImageEnd == null) {
        break missingId;
      }

      id = R.id.guildlineImageStart;
      Guideline guildlineImageStart = ViewBindings.findChildViewById(rootView, id);
      if (guildlineImageStart == null) {
        break missingId;
      }

      // The cast runs after the five lookups above. A root that is not a MaterialCardView throws
      // ClassCastException only if those five succeeded; otherwise the missing-view exception
      // comes first.
      MaterialCardView listCard = (MaterialCardView) rootView;

      id = R.id.listItemArrow;
      ImageView listItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemArrow == null) {
        break missingId;
      }

      id = R.id.listItemLabel;
      TextView listItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemLabel == null) {
        break missingId;
      }

      id = R.id.listItemSubtitle;
      TextView listItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubtitle == null) {
        break missingId;
      }

      id = R.id.listItemTitle;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The second cast of rootView yields the same
      // object already held in listCard.
      return new DashboardRunningOutEncouragementBinding((MaterialCardView) rootView, emptyImage,
          guidelineEnd, guidelineStart, guildlineImageEnd, guildlineImageStart, listCard,
          listItemArrow, listItemLabel, listItemSubtitle, listItemTitle);
    }
    // Converts the failed id to its resource name, for example ending in id/listItemArrow when the
    // arrow was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children are reported as NullPointerException, so callers never get a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
