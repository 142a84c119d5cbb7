/*
 * Binds the holder_opinion_count layout, which is a single TextView root. bind does no lookups: it
 * checks the root for null, then exposes that same TextView both through getRoot and as
 * fragmentOpinionCount.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class HolderOpinionCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fragmentOpinionCount;

  private HolderOpinionCountBinding(@NonNull TextView rootView,
      @NonNull TextView fragmentOpinionCount) {
    this.rootView = rootView;
    this.fragmentOpinionCount = fragmentOpinionCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOpinionCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOpinionCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for its layout params. addView below attaches the root when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_opinion_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOpinionCountBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so this check is what keeps a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView fragmentOpinionCount = (TextView) rootView;

    return new HolderOpinionCountBinding((TextView) rootView, fragmentOpinionCount);
  }
}
