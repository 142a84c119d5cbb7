/*
 * Wraps the fragment_ingredients_details layout: a header, a loading indicator, a frame used as a
 * progress container, a tab bar and a web view, all under a FrameLayout root. inflate creates the
 * layout and delegates to bind, which looks up the five children by id and builds the instance. If
 * any child is missing, bind throws an exception naming it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentIngredientsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final WebView webView;

  private FragmentIngredientsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView header, @NonNull RalmetraProgressBar loading,
      @NonNull FrameLayout progressBar, @NonNull TabLayout tabsLayout,
      @NonNull WebView webView) {
    // Each field is assigned once here and never changes, so a binding always points at the views
    // of the tree it was built from.
    this.rootView = rootView;
    this.header = header;
    this.loading = loading;
    this.progressBar = progressBar;
    this.tabsLayout = tabsLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching is done
    // below, and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ingredients_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientsDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The id is progress_bar, while the field is the FrameLayout progressBar. The separate
      // loading field holds the RalmetraProgressBar.
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentIngredientsDetailsBinding((FrameLayout) rootView, header, loading,
          progressBar, tabsLayout, webView);
    }
    // Only the first missing id is reported. For example, if header and webView are both absent,
    // the message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
