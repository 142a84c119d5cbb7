/*
 * Assigns the five views BeforeAndAfter needs from source, each found by id and cast to its type.
 * unbind clears them so the view no longer holds them.
 */
package pl.com.ralmetra.centauros.content.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class BeforeAndAfter_ViewBinding implements Unbinder {
  private BeforeAndAfter target;

  public BeforeAndAfter_ViewBinding(BeforeAndAfter target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.after = Utils.findRequiredViewAsType(source, R.id.after_image, "field 'after'", ImageView.class);
    target.before = Utils.findRequiredViewAsType(source, R.id.before_image, "field 'before'", ImageView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", FrameLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.probar, "field 'progressBar'", RalmetraProgressBar.class);
  }

  @Override
  public void unbind() {
    BeforeAndAfter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws.
    this.target = null;

    target.after = null;
    target.before = null;
    target.target = null;
    target.frameLayout = null;
    target.progressBar = null;
  }
}
