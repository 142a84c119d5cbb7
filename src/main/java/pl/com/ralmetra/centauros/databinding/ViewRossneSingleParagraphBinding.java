/*
 * Binds R.layout.view_rossne_single_paragraph, a LinearLayout holding one TextView, so callers can
 * set the paragraph text through the paragraphText field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneSingleParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed: bind throws before construction if paragraph_text is absent.
   */
  @NonNull
  public final TextView paragraphText;

  private ViewRossneSingleParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paragraphText) {
    this.rootView = rootView;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneSingleParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and gets no layout params from a parent;
    // callers who add it later supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneSingleParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rossne_single_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneSingleParagraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, id can only be R.id.paragraph_text when the exception below
      // is thrown.
      id = R.id.paragraph_text;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      return new ViewRossneSingleParagraphBinding((LinearLayout) rootView, paragraphText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat; for example, a missing child yields text ending in
    // :id/paragraph_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
