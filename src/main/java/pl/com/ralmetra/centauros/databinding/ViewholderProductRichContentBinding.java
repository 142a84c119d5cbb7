/*
 * Binds the rich content layout's title TextView, its richContentExpandCollapseArrow ImageView and
 * a ConstraintLayout Barrier, all under a ConstraintLayout root. inflate builds the layout
 * detached, adds it to the parent only on request, then calls bind. bind returns a binding only
 * when all three ids resolve; otherwise it throws, naming the first one absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * ViewBinding for ViewholderProductRichContentBinding used for easier access to views in viewholder layout.
 */
public final class ViewholderProductRichContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier positions constraints and draws nothing, but it is still required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier4;

  /**
   * The binding only exposes this ImageView; it sets no image state or click handling, so the
   * caller must add any.
   */
  @NonNull
  public final ImageView richContentExpandCollapseArrow;

  @NonNull
  public final TextView richContentTitle;

  private ViewholderProductRichContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier4, @NonNull ImageView richContentExpandCollapseArrow,
      @NonNull TextView richContentTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.richContentExpandCollapseArrow = richContentExpandCollapseArrow;
    this.richContentTitle = richContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductRichContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductRichContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's root, not the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_product_rich_content, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductRichContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.rich_content_expand_collapse_arrow;
      ImageView richContentExpandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (richContentExpandCollapseArrow == null) {
        break missingId;
      }

      id = R.id.rich_content_title;
      TextView richContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (richContentTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups, so a wrong root type
      // throws ClassCastException instead of the missing-view error.
      return new ViewholderProductRichContentBinding((ConstraintLayout) rootView, barrier4,
          richContentExpandCollapseArrow, richContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
