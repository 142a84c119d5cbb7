/*
 * Binds the text layout, whose root is itself a WebView. No child lookup takes place: bind checks
 * the root for null, casts it to WebView, and stores the same object both as the root and as the
 * webView field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentTextBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private ViewholderInspirationContentTextBinding(@NonNull WebView rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root WebView; the parent only supplies layout params here, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentTextBinding bind(@NonNull View rootView) {
    // This explicit check is the only way this bind fails on a null root, since no ID lookup
    // follows that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a WebView, this cast throws ClassCastException; no
    // NullPointerException naming an ID can come from this method.
    WebView webView = (WebView) rootView;

    return new ViewholderInspirationContentTextBinding((WebView) rootView, webView);
  }
}
