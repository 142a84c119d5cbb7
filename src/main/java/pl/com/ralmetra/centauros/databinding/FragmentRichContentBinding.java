/*
 * Binds the fragment_rich_content layout, exposing its WebView under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind, which finds the WebView by id. bind throws a
 * NullPointerException naming that id if the WebView is absent, and otherwise builds the holder.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentRichContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView richContent;

  private FragmentRichContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView richContent) {
    this.rootView = rootView;
    this.richContent = richContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRichContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRichContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind to wrap. Attaching to parent is a separate
    // explicit step.
    View root = inflater.inflate(R.layout.fragment_rich_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRichContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rich_content;
      WebView richContent = ViewBindings.findChildViewById(rootView, id);
      if (richContent == null) {
        break missingId;
      }

      // The root is cast only after the WebView lookup succeeds, so a wrong root type raises
      // ClassCastException here.
      return new FragmentRichContentBinding((ConstraintLayout) rootView, richContent);
    }
    // id still holds R.id.rich_content, the only id looked up, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
