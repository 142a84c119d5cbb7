/*
 * Binds the fragment_initial_setup_crm layout to typed fields: a logo, a title, a RodoInfoView,
 * and buttons to open or skip CRM, all under a ScrollView root. inflate creates the layout and
 * hands it to bind, which looks up each of the five children by id and either builds the instance
 * or throws an exception naming the first one that is missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;

public final class FragmentInitialSetupCrmBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot. The children are looked up beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton openCrmButton;

  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final MaterialButton skipCrmButton;

  @NonNull
  public final TextView title;

  private FragmentInitialSetupCrmBinding(@NonNull ScrollView rootView, @NonNull ImageView logo,
      @NonNull MaterialButton openCrmButton, @NonNull RodoInfoView rodoView,
      @NonNull MaterialButton skipCrmButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.openCrmButton = openCrmButton;
    this.rodoView = rodoView;
    this.skipCrmButton = skipCrmButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialSetupCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialSetupCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_initial_setup_crm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialSetupCrmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.openCrmButton;
      MaterialButton openCrmButton = ViewBindings.findChildViewById(rootView, id);
      if (openCrmButton == null) {
        break missingId;
      }

      // The layout id is rodo_view, mapped to the camelCase field rodoView. A view of another type
      // under this id throws ClassCastException here.
      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.skipCrmButton;
      MaterialButton skipCrmButton = ViewBindings.findChildViewById(rootView, id);
      if (skipCrmButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new FragmentInitialSetupCrmBinding((ScrollView) rootView, logo, openCrmButton, rodoView,
          skipCrmButton, title);
    }
    // Reports only the first missing view, by its full resource name, since the lookups stop at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
