/*
 * Inflates or binds activity_rossne_ebook and holds its LinearLayout root with a toolbar and a
 * download button. Both inflate overloads go through bind, which finds the toolbar first, then the
 * button, and throws naming the first id it cannot find. A returned holder always has both
 * references set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_rossne_ebook: the toolbar and the download button the screen binds.
 */
public final class ActivityRossneEbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button downloadButton;

  private ActivityRossneEbookBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button downloadButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRossneEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRossneEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so attachToParent true with a null parent throws a
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_rossne_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRossneEbookBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If both views are missing, the toolbar lookup fails first, so download_button is reported
      // only when the toolbar exists.
      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, and another root type throws
      // ClassCastException here.
      return new ActivityRossneEbookBinding((LinearLayout) rootView, toolbar, downloadButton);
    }
    // id names whichever lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
