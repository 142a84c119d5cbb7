/*
 * Binds the required label text view of a SettingsCellView from a source view by id and clears it
 * on unbind. unbind throws IllegalStateException if the binding was already cleared.
 */
package pl.com.ralmetra.centauros.basic.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public final class SettingsCellView_ViewBinding implements Unbinder {
  private SettingsCellView target;

  public SettingsCellView_ViewBinding(SettingsCellView target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCellView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
