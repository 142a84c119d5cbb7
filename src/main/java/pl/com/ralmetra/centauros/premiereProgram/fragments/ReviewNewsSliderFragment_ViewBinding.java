/*
 * Binds ReviewNewsSliderFragment's recyclerView and header fields to views in the inflated layout,
 * failing if either id is missing. unbind clears them again and throws if called a second time.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class ReviewNewsSliderFragment_ViewBinding implements Unbinder {
  private ReviewNewsSliderFragment target;

  public ReviewNewsSliderFragment_ViewBinding(ReviewNewsSliderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewNewsSliderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind detect the earlier call.
    this.target = null;

    target.recyclerView = null;
    target.header = null;
  }
}
