/*
 * Binds the quote layout, a LinearLayout root holding a plain View with ID line and an
 * AdvancedWebView. inflate creates the tree and calls bind. bind checks both children and either
 * returns a binding or throws NullPointerException naming the missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AdvancedWebView webView;

  private ViewholderInspirationContentQuoteBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.line = line;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentQuoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentQuoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent;
    // the optional addView then attaches it.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line is checked before webView, so when both are missing the message names R.id.line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top element in the layout throws
      // ClassCastException here.
      return new ViewholderInspirationContentQuoteBinding((LinearLayout) rootView, line, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
