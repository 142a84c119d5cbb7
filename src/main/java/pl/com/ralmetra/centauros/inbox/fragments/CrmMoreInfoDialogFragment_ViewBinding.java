/*
 * Connects a CrmMoreInfoDialogFragment to the views in its layout. The constructor looks up each
 * view by id and stores it in the fragment's fields. It also wires the close and regulation views
 * to the fragment's CloseDialog and OpenRegulation methods. unbind reverses this by nulling those
 * fields and detaching both click listeners, and it may run only once per binding.
 */
package pl.com.ralmetra.centauros.inbox.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.WrapContentHeightViewPager;

public class CrmMoreInfoDialogFragment_ViewBinding implements Unbinder {
  private CrmMoreInfoDialogFragment target;

  /**
   * Kept apart from target.closeDialog so that unbind can still remove the listener after the
   * fragment field is cleared.
   */
  private View closeDialogView;

  private View regulationView;

  @UiThread
  public CrmMoreInfoDialogFragment_ViewBinding(final CrmMoreInfoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text only
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_crm_more_info_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.tv_crm_more_info_detail, "field 'detailTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_crm_more_info_close_dialog, "field 'closeDialog' and method 'CloseDialog'");
    target.closeDialog = Utils.castView(view, R.id.tv_crm_more_info_close_dialog, "field 'closeDialog'", TextView.class);
    closeDialogView = view;
    // The debounced listener ignores a repeat click that arrives before the first one settles, so
    // a rapid double tap calls CloseDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CloseDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crm_more_info_regulation, "field 'regulationTextView' and method 'OpenRegulation'");
    target.regulationTextView = Utils.castView(view, R.id.tv_crm_more_info_regulation, "field 'regulationTextView'", TextView.class);
    regulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OpenRegulation();
      }
    });
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.ci_crm_more_info_indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.pager_layout, "field 'pagerLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CrmMoreInfoDialogFragment target = this.target;
    // A second unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.detailTextView = null;
    target.closeDialog = null;
    target.regulationTextView = null;
    target.circleIndicator = null;
    target.pagerLayout = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    regulationView.setOnClickListener(null);
    regulationView = null;
  }
}
