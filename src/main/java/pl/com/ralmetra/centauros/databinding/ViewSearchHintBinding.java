/*
 * Binds the view_search_hint layout, a FrameLayout holding one TextView. inflate builds the tree
 * and delegates to bind, which looks up the single text view by id. bind returns the binding or
 * throws, naming that id, when the view is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * getRoot is declared to return FrameLayout, so callers get the root typed without a cast.
 */
public final class ViewSearchHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchHintText;

  private ViewSearchHintBinding(@NonNull FrameLayout rootView, @NonNull TextView searchHintText) {
    this.rootView = rootView;
    this.searchHintText = searchHintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The parent only supplies matching layout parameters, so the
    // inflater returns the root itself.
    View root = inflater.inflate(R.layout.view_search_hint, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHintBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always leaves id = R.id.searchHintText.
    missingId: {
      id = R.id.searchHintText;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewSearchHintBinding((FrameLayout) rootView, searchHintText);
    }
    // The message names the missing view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
