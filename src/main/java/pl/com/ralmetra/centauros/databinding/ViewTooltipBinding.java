/*
 * Binds the view_tooltip layout, a FrameLayout root holding a card, a content container, title,
 * description and counter texts, continue and skip-all buttons, and top and bottom arrow images.
 * bind resolves all nine children by id in the order the fields are declared, and both inflate
 * paths end in bind. Any child not found stops binding with a NullPointerException naming its id,
 * so a returned binding has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewTooltipBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot, and there is no public root field here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields are in alphabetical order of their ids, which is also the order bind checks them.
   */
  @NonNull
  public final CardView cardView8;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton skipAllButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tooltipArrowBottom;

  @NonNull
  public final ImageView tooltipArrowTop;

  @NonNull
  public final ConstraintLayout tooltipContentView;

  /**
   * The constructor only stores references, and every null check happens in bind before it is
   * called.
   */
  private ViewTooltipBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView8,
      @NonNull MaterialButton continueButton, @NonNull TextView counter,
      @NonNull TextView description, @NonNull MaterialButton skipAllButton, @NonNull TextView title,
      @NonNull ImageView tooltipArrowBottom, @NonNull ImageView tooltipArrowTop,
      @NonNull ConstraintLayout tooltipContentView) {
    this.rootView = rootView;
    this.cardView8 = cardView8;
    this.continueButton = continueButton;
    this.counter = counter;
    this.description = description;
    this.skipAllButton = skipAllButton;
    this.title = title;
    this.tooltipArrowBottom = tooltipArrowBottom;
    this.tooltipArrowTop = tooltipArrowTop;
    this.tooltipContentView = tooltipContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the tooltip root comes back detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done separately, so the
    // binding is built the same way whether or not it is attached.
    View root = inflater.inflate(R.layout.view_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // cardView8 is checked first, so a layout missing several views always reports the earliest
      // one in this order.
      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // The library's generic result is cast to MaterialButton at this assignment. A view of
      // another type under this id throws ClassCastException rather than reaching the null check.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.skipAllButton;
      MaterialButton skipAllButton = ViewBindings.findChildViewById(rootView, id);
      if (skipAllButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both arrows are required, and the bottom one is looked up before the top one.
      id = R.id.tooltipArrowBottom;
      ImageView tooltipArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrowBottom == null) {
        break missingId;
      }

      id = R.id.tooltipArrowTop;
      ImageView tooltipArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrowTop == null) {
        break missingId;
      }

      id = R.id.tooltipContentView;
      // tooltipContentView is searched from the root like the others, not from cardView8, so it
      // may lie anywhere under the FrameLayout.
      ConstraintLayout tooltipContentView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContentView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a wrong root type surfaces only after all nine
      // children were found.
      return new ViewTooltipBinding((FrameLayout) rootView, cardView8, continueButton, counter,
          description, skipAllButton, title, tooltipArrowBottom, tooltipArrowTop,
          tooltipContentView);
    }
    // For example, a layout without skipAllButton reports
    // "pl.com.ralmetra.centauros:id/skipAllButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
