/*
 * Fills the title and detail TextView fields of a CrmMoreInfoPagerItemFragment from its view tree
 * and clears them again in unbind; no listeners are attached.
 */
package pl.com.ralmetra.centauros.inbox.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class CrmMoreInfoPagerItemFragment_ViewBinding implements Unbinder {
  private CrmMoreInfoPagerItemFragment target;

  @UiThread
  public CrmMoreInfoPagerItemFragment_ViewBinding(CrmMoreInfoPagerItemFragment target,
      View source) {
    this.target = target;

    // Throws if either id is absent or is not a TextView, so a layout that lacks them fails at
    // bind time rather than later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_crm_view_pager_item_title, "field 'titleTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.tv_crm_view_pager_item_detail, "field 'detailTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CrmMoreInfoPagerItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.detailTextView = null;
  }
}
