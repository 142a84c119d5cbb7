/*
 * Binds activity_csr_points_congratz: a toolbar, a header, text views for points, shop, team and
 * foundation, and two buttons (how to help and share), all under a LinearLayout root. inflate
 * produces the tree and delegates to bind. bind looks up the eight ids one by one and throws on
 * the first missing one. Only a complete set of views yields an instance, so callers can fill the
 * text views and set button listeners without null checks.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_csr_points_congratz with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCsrPointsCongratzBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public fields below are its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foundation;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button howToHelpButton;

  @NonNull
  public final TextView points;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView shop;

  @NonNull
  public final TextView team;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Several parameters share the TextView type, so swapping two of them in the call in bind would
   * still compile but bind the wrong views.
   */
  private ActivityCsrPointsCongratzBinding(@NonNull LinearLayout rootView,
      @NonNull TextView foundation, @NonNull TextView header, @NonNull Button howToHelpButton,
      @NonNull TextView points, @NonNull Button shareButton, @NonNull TextView shop,
      @NonNull TextView team, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.foundation = foundation;
    this.header = header;
    this.howToHelpButton = howToHelpButton;
    this.points = points;
    this.shareButton = shareButton;
    this.shop = shop;
    this.team = team;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsrPointsCongratzBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsrPointsCongratzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_csr_points_congratz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsrPointsCongratzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in alphabetical order of id, and that order decides which missing view is
    // reported.
    missingId: {
      id = R.id.foundation;
      TextView foundation = ViewBindings.findChildViewById(rootView, id);
      if (foundation == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.how_to_help_button;
      Button howToHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (howToHelpButton == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all eight lookups passed; the LinearLayout cast fails with
      // ClassCastException on any other root type.
      return new ActivityCsrPointsCongratzBinding((LinearLayout) rootView,
          foundation, header, howToHelpButton, points, shareButton, shop, team, toolbar);
    }
    // Example: with shop and toolbar both missing, the break happens at shop, so the message ends
    // with shop's resource name and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
