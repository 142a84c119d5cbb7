package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class generated from `holder_rich_content_item_post.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentItemPostBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentItemPostBinding.inflate].
 */
public final class HolderRichContentItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID webView.
   */
  @NonNull
  public final AdvancedWebView webView;

  private HolderRichContentItemPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, happens through addView
    // with a non-null parent.
    View root = inflater.inflate(R.layout.holder_rich_content_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemPostBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up so the error below can name it.
    missingId: {
      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after webView is found. A wrong root type with a missing webView
      // therefore reports the missing ID, not ClassCastException.
      return new HolderRichContentItemPostBinding((ConstraintLayout) rootView, webView);
    }
    // Failure is always an exception; no partially filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
