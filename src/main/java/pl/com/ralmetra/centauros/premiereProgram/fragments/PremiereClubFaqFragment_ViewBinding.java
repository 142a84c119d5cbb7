/*
 * Binds a PremiereClubFaqFragment's FAQ container, progress bar and no-data text to views found by
 * id under source, and unbind nulls them again; no click handlers are attached.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class PremiereClubFaqFragment_ViewBinding implements Unbinder {
  private PremiereClubFaqFragment target;

  public PremiereClubFaqFragment_ViewBinding(PremiereClubFaqFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class.
    target.faqInformationContainer = Utils.findRequiredViewAsType(source, R.id.faq_information_container, "field 'faqInformationContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.faq_progress_bar, "field 'progressBar'", RalmetraProgressBar.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.faq_no_data, "field 'noDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiereClubFaqFragment target = this.target;
    // unbind works once; this.target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqInformationContainer = null;
    target.progressBar = null;
    target.noDataText = null;
  }
}
