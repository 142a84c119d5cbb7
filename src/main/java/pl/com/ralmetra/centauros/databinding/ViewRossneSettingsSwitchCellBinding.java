/*
 * Binds one switch row from R.layout.view_rossne_settings_switch_cell: a LinearLayout root with a
 * text label, a SwitchMaterial and a RodoInfoView from the app's basic.views package. The inflate
 * overloads create the row, and bind finds label, rodo_view and switcher in that order, throwing
 * with the name of the first id it cannot find. Each call to bind creates a new binding tied only
 * to the tree it was given, so rows inflated many times do not share state.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;

public final class ViewRossneSettingsSwitchCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * An app view type; bind only checks that a view with this id exists and assigns it, so a view
   * of another class with this id fails with ClassCastException.
   */
  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final SwitchMaterial switcher;

  private ViewRossneSettingsSwitchCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull RodoInfoView rodoView, @NonNull SwitchMaterial switcher) {
    this.rootView = rootView;
    this.label = label;
    this.rodoView = rodoView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneSettingsSwitchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneSettingsSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params even when attachToParent is false; when
    // attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.view_rossne_settings_switch_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneSettingsSwitchCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchMaterial switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The label is checked before rodo_view and switcher, so a row missing all three reports
      // label.
      return new ViewRossneSettingsSwitchCellBinding((LinearLayout) rootView, label, rodoView,
          switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
