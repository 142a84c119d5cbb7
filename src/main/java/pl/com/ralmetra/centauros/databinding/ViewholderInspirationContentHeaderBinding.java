/*
 * Binds the header layout of an inspiration item, which holds the title, date, main image, an
 * author card with its own image and two texts, two image views tied to the web view, and an
 * AdvancedWebView. inflate builds the tree and passes it to bind. bind looks up all ten children
 * in a fixed order and stops at the first one that is missing. An instance exists only when every
 * child was found, and each reference stays fixed after construction.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAuthor;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageAuthor;

  @NonNull
  public final ImageView imageWebView;

  @NonNull
  public final ImageView imageWebViewAction;

  @NonNull
  public final TextView subtitleAuthor;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAuthor;

  /**
   * AdvancedWebView comes from the im.delight webview library. It is found by ID like the other
   * children, so a plain WebView at this ID would fail the assignment with ClassCastException.
   */
  @NonNull
  public final AdvancedWebView webView;

  private ViewholderInspirationContentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAuthor, @NonNull TextView date, @NonNull ImageView image,
      @NonNull ImageView imageAuthor, @NonNull ImageView imageWebView,
      @NonNull ImageView imageWebViewAction, @NonNull TextView subtitleAuthor,
      @NonNull TextView title, @NonNull TextView titleAuthor, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.cardAuthor = cardAuthor;
    this.date = date;
    this.image = image;
    this.imageAuthor = imageAuthor;
    this.imageWebView = imageWebView;
    this.imageWebViewAction = imageWebViewAction;
    this.subtitleAuthor = subtitleAuthor;
    this.title = title;
    this.titleAuthor = titleAuthor;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root;
    // callers that need the XML layout params should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params during inflation; attaching is
    // deferred to addView below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which missing ID is reported. For example, a layout lacking both
    // R.id.date and R.id.webView fails on date, the second lookup, and never reaches webView.
    missingId: {
      id = R.id.card_author;
      CardView cardAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthor == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_author;
      ImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthor == null) {
        break missingId;
      }

      id = R.id.imageWebView;
      ImageView imageWebView = ViewBindings.findChildViewById(rootView, id);
      if (imageWebView == null) {
        break missingId;
      }

      id = R.id.imageWebViewAction;
      ImageView imageWebViewAction = ViewBindings.findChildViewById(rootView, id);
      if (imageWebViewAction == null) {
        break missingId;
      }

      id = R.id.subtitle_author;
      TextView subtitleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (subtitleAuthor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_author;
      TextView titleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (titleAuthor == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a missing ID is
      // reported before a wrong root type would be.
      return new ViewholderInspirationContentHeaderBinding((LinearLayout) rootView, cardAuthor,
          date, image, imageAuthor, imageWebView, imageWebViewAction, subtitleAuthor, title,
          titleAuthor, webView);
    }
    // id is definitely assigned here, because each break follows an assignment, so getResourceName
    // always receives the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
