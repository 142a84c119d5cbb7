/*
 * Wraps the viewholder_product_addition layout in typed view references. inflate expands the
 * layout without letting the inflater attach it, adds it to the parent itself when asked, and
 * passes the root to bind. bind resolves the four required children by id and builds the binding,
 * or throws a NullPointerException naming the first id it cannot find.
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

import im.delight.android.webview.AdvancedWebView;

import pl.com.ralmetra.centauros.R;

/**
 * Instances come only from bind, so every field holds a view that was present in the layout when
 * bind ran.
 */
public final class ViewholderProductAdditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionTitle;

  @NonNull
  public final AdvancedWebView additionalWebView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ImageView productAdditionalExpandCollapseArrow;

  private ViewholderProductAdditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionTitle, @NonNull AdvancedWebView additionalWebView,
      @NonNull Barrier barrier4, @NonNull ImageView productAdditionalExpandCollapseArrow) {
    this.rootView = rootView;
    this.additionTitle = additionTitle;
    this.additionalWebView = additionalWebView;
    this.barrier4 = barrier4;
    this.productAdditionalExpandCollapseArrow = productAdditionalExpandCollapseArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams for the root, so the root's layout_width
    // and layout_height attributes are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated root rather than the parent,
    // which is what bind needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.viewholder_product_addition, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductAdditionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found and
    // the message below can name it.
    int id;
    // Any break skips the constructor and falls through to the throw; the lookups run in the order
    // shown and stop at the first absent view, so only that id is reported.
    missingId: {
      id = R.id.addition_title;
      TextView additionTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionTitle == null) {
        break missingId;
      }

      id = R.id.additional_webView;
      AdvancedWebView additionalWebView = ViewBindings.findChildViewById(rootView, id);
      if (additionalWebView == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.product_additional_expand_collapse_arrow;
      ImageView productAdditionalExpandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalExpandCollapseArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewholderProductAdditionBinding((ConstraintLayout) rootView, additionTitle,
          additionalWebView, barrier4, productAdditionalExpandCollapseArrow);
    }
    // Gives e.g. "Missing required view with ID: pl.com.ralmetra.centauros:id/barrier4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
