/*
 * Gives typed access to the views of the activity_rossne_settings layout, whose root is a
 * CoordinatorLayout holding an app bar, a list, a progress bar and settings cells. inflate loads
 * the layout and passes its root to bind, which finds eleven children by id one after another and
 * builds the holder only when every one is found. Any missing child ends the search and throws a
 * NullPointerException carrying that child's resource name, so no half-filled holder is returned.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.rossne2.views.settings.RossneSettingsSwitchCellView;
import pl.com.ralmetra.centauros.rossne2.views.settings.RossneSettingsTextCellView;

public final class ActivityRossneSettingsBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final RecyclerView kidRv;

  @NonNull
  public final RossneSettingsSwitchCellView newsletterSwitch;

  @NonNull
  public final RalmetraProgressBar progress;

  /**
   * regulation, removeKids, resign and shareBenefits share one cell type and differ only in the
   * layout id each is bound from.
   */
  @NonNull
  public final RossneSettingsTextCellView regulation;

  @NonNull
  public final RossneSettingsTextCellView removeKids;

  @NonNull
  public final RossneSettingsTextCellView resign;

  @NonNull
  public final RossneSettingsTextCellView shareBenefits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tst;

  private ActivityRossneSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull RecyclerView kidRv, @NonNull RossneSettingsSwitchCellView newsletterSwitch,
      @NonNull RalmetraProgressBar progress, @NonNull RossneSettingsTextCellView regulation,
      @NonNull RossneSettingsTextCellView removeKids, @NonNull RossneSettingsTextCellView resign,
      @NonNull RossneSettingsTextCellView shareBenefits, @NonNull Toolbar toolbar,
      @NonNull TextView tst) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.collapsingLayout = collapsingLayout;
    this.kidRv = kidRv;
    this.newsletterSwitch = newsletterSwitch;
    this.progress = progress;
    this.regulation = regulation;
    this.removeKids = removeKids;
    this.resign = resign;
    this.shareBenefits = shareBenefits;
    this.toolbar = toolbar;
    this.tst = tst;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRossneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRossneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root rather than the parent, and bind
    // must receive that root; attaching follows separately.
    View root = inflater.inflate(R.layout.activity_rossne_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRossneSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from appLayout to tst. For example, with both kid_rv and tst absent, only kid_rv
    // is reported; tst shows up on the next run once kid_rv is present.
    missingId: {
      id = R.id.appLayout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.kid_rv;
      RecyclerView kidRv = ViewBindings.findChildViewById(rootView, id);
      if (kidRv == null) {
        break missingId;
      }

      id = R.id.newsletter_switch;
      // The lookup is generic, so the found view is cast to the declared type; a view with this id
      // but of another class fails with ClassCastException.
      RossneSettingsSwitchCellView newsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSwitch == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regulation;
      RossneSettingsTextCellView regulation = ViewBindings.findChildViewById(rootView, id);
      if (regulation == null) {
        break missingId;
      }

      id = R.id.remove_kids;
      RossneSettingsTextCellView removeKids = ViewBindings.findChildViewById(rootView, id);
      if (removeKids == null) {
        break missingId;
      }

      id = R.id.resign;
      RossneSettingsTextCellView resign = ViewBindings.findChildViewById(rootView, id);
      if (resign == null) {
        break missingId;
      }

      id = R.id.share_benefits;
      RossneSettingsTextCellView shareBenefits = ViewBindings.findChildViewById(rootView, id);
      if (shareBenefits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tst;
      TextView tst = ViewBindings.findChildViewById(rootView, id);
      if (tst == null) {
        break missingId;
      }

      // Casts the root; a layout whose top view is not a CoordinatorLayout throws
      // ClassCastException.
      return new ActivityRossneSettingsBinding((CoordinatorLayout) rootView, appLayout,
          collapsingLayout, kidRv, newsletterSwitch, progress, regulation, removeKids, resign,
          shareBenefits, toolbar, tst);
    }
    // getResourceName gives the full name, package:id/entry, so the message identifies the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
