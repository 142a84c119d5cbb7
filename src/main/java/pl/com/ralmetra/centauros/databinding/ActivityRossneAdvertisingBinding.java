/*
 * Binds the activity_rossne_advertising layout, exposing its root, a button and the more_info text
 * view. inflate loads the layout and passes the root to bind. bind checks both child views in turn
 * before building the object through the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_rossne_advertising with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityRossneAdvertisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView moreInfo;

  private ActivityRossneAdvertisingBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull TextView moreInfo) {
    this.rootView = rootView;
    this.button = button;
    this.moreInfo = moreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRossneAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRossneAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rossne_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRossneAdvertisingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, button first. id is overwritten before each one, so when a
      // lookup fails it holds that view's id.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Example: a layout with button but no more_info leaves id at R.id.more_info, so the message
      // names more_info and not button.
      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      return new ActivityRossneAdvertisingBinding((LinearLayout) rootView, button, moreInfo);
    }
    // getResourceName gives the full resource name, of the form package:id/more_info, so the
    // message identifies which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
