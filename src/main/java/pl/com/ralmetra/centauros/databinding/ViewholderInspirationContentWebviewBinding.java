/*
 * Binds the web view layout: a ConstraintLayout root holding a FrameLayout with ID
 * videoClickContainer and an AdvancedWebView. inflate creates the tree and passes it to bind. bind
 * checks both children in order and returns a binding, or throws NullPointerException naming the
 * first ID it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view at R.id.videoClickContainer must be a FrameLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout videoClickContainer;

  @NonNull
  public final AdvancedWebView webView;

  private ViewholderInspirationContentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout videoClickContainer, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.videoClickContainer = videoClickContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // attaching it; addView below does the attaching.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the web view, so when both are absent the message names
      // R.id.videoClickContainer.
      id = R.id.videoClickContainer;
      FrameLayout videoClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoClickContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ViewholderInspirationContentWebviewBinding((ConstraintLayout) rootView,
          videoClickContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
