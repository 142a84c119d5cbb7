/*
 * Connects a SetProductsFragment to its inflated layout: the constructor looks up each required
 * view in the source view, stores it in the fragment's fields, and wires four clickable views to
 * the fragment's handler methods through debouncing listeners. The binding keeps its own
 * references to those clickable views so that unbind can later detach their listeners and null the
 * fragment's fields. The constructor must run once on the UI thread, and unbind may be called only
 * once after it.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R.id;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class SetProductsFragment_ViewBinding implements Unbinder {
  private SetProductsFragment target;

  /**
   * Kept only so unbind can detach the listener; ranking, about-club and terms views are never
   * stored on the fragment itself.
   */
  private View viewPlaceOrder;

  private View viewAboutClub;

  private View viewRanking;

  private View viewTerms;

  @UiThread
  public SetProductsFragment_ViewBinding(final SetProductsFragment target, View source) {
    this.target = target;

    View view;
    target.divider = Utils.findRequiredView(source, id.divider, "field 'divider'");
    // The description string appears in the exception raised when the layout lacks this id, so it
    // names both the field and the click handler that depend on it.
    view = Utils.findRequiredView(source, id.placeOrder, "field 'placeOrder' and method 'onClickPlaceOrder'");
    target.placeOrder = Utils.castView(view, id.placeOrder, "field 'placeOrder'", Button.class);
    viewPlaceOrder = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onClickPlaceOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlaceOrder();
      }
    });
    target.statusCard = Utils.findRequiredViewAsType(source, id.statusCard, "field 'statusCard'", CardView.class);
    target.statusTextInfo = Utils.findRequiredViewAsType(source, id.statusTextInfo, "field 'statusTextInfo'", TextView.class);
    target.downloadingSets = Utils.findRequiredViewAsType(source, id.downloadingSets, "field 'downloadingSets'", RalmetraProgressBar.class);
    target.productsParentLayout = Utils.findRequiredViewAsType(source, id.productsParentLayout, "field 'productsParentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, id.rankingLink, "method 'onClickRanking'");
    viewRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRanking();
      }
    });
    view = Utils.findRequiredView(source, id.aboutClub, "method 'onClickAboutClub'");
    viewAboutClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutClub();
      }
    });
    view = Utils.findRequiredView(source, id.terms, "method 'onClickTerms'");
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProductsFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.divider = null;
      target.placeOrder = null;
      target.statusCard = null;
      target.statusTextInfo = null;
      target.downloadingSets = null;
      target.productsParentLayout = null;
      // Removing each listener drops the anonymous listener's captured reference to the fragment.
      this.viewPlaceOrder.setOnClickListener((View.OnClickListener)null);
      this.viewPlaceOrder = null;
      this.viewRanking.setOnClickListener((View.OnClickListener)null);
      this.viewRanking = null;
      this.viewAboutClub.setOnClickListener((View.OnClickListener)null);
      this.viewAboutClub = null;
      this.viewTerms.setOnClickListener((View.OnClickListener)null);
      this.viewTerms = null;
    }


  }
}
