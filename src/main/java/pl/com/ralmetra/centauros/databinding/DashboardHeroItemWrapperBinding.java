/*
 * Binds the dashboard_hero_item_wrapper layout, a FrameLayout whose cont child carries the hero
 * card tree, and exposes that card through a nested DashboardHeroItemBinding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class DashboardHeroItemWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashboardHeroItemBinding cont;

  private DashboardHeroItemWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull DashboardHeroItemBinding cont) {
    this.rootView = rootView;
    this.cont = cont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeroItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardHeroItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_hero_item_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHeroItemWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cont;
      // Looked up as a plain View, because its own children are bound by the nested call below,
      // which casts it to a card and checks the hero item's ids.
      View cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }
      // A missing child inside cont throws from DashboardHeroItemBinding.bind with that child's
      // id, not from this method's missingId block; only a missing cont itself is reported here.
      DashboardHeroItemBinding binding_cont = DashboardHeroItemBinding.bind(cont);

      return new DashboardHeroItemWrapperBinding((FrameLayout) rootView, binding_cont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
