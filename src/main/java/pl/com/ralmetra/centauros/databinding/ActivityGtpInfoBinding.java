/*
 * Binds the single toolbar of activity_gtp_info and throws with the view's resource name when it
 * is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_gtp_info: a toolbar above the fragment container, in a LinearLayout root.
 */
public final class ActivityGtpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after it has checked that toolbar is
   * non-null.
   */
  private ActivityGtpInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGtpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the root, typically with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGtpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gtp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGtpInfoBinding bind(@NonNull View rootView) {
    // With one view, a plain if does the job of the labelled block used elsewhere, and it gives
    // the same message format.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the toolbar check, so a root that has a toolbar but is not a
    // LinearLayout throws ClassCastException here.
    return new ActivityGtpInfoBinding((LinearLayout) rootView, toolbar);
  }
}
