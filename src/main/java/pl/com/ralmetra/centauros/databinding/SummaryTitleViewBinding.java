/*
 * Binds the summary title layout, exposing its ConstraintLayout root and one TextView. inflate
 * feeds bind, which fails with a NullPointerException naming the id when that TextView is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class SummaryTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView33;

  private SummaryTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView33) {
    this.rootView = rootView;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.summary_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either reaches the constructor or breaks with id still set
    // to R.id.textView33, the only id that can appear in the message.
    missingId: {
      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only after the child was found, so a wrong root type
      // shows up as a ClassCastException.
      return new SummaryTitleViewBinding((ConstraintLayout) rootView, textView33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
