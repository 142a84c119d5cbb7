package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class generated from `holder_rich_content_item_text.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentItemTextBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentItemTextBinding.inflate].
 */
public final class HolderRichContentItemTextBinding implements ViewBinding {
  /**
   * Refers to the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with ID text.
   */
  @NonNull
  public final AppCompatTextView text;

  /**
   * The view with ID webView.
   */
  @NonNull
  public final AdvancedWebView webView;

  private HolderRichContentItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView text,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the parent supplies layout params only. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_rich_content_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemTextBinding bind(@NonNull View rootView) {
    // id holds the last ID looked up; text is checked before webView, and only the first absent
    // one is reported.
    int id;
    missingId: {
      // The root is the container. Child lookup searches only below the root, so the root is cast
      // directly, and a root of another type throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with this ID that is not an AdvancedWebView throws ClassCastException on
      // assignment.
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new HolderRichContentItemTextBinding((ConstraintLayout) rootView, container, text,
          webView);
    }
    // Missing views end in NullPointerException with the resource name, never a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
