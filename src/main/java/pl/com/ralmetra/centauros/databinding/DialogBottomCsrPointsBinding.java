/*
 * Binds layout dialog_bottom_csr_points to typed references: two buttons and two text views under
 * a LinearLayout root. The inflate overloads create the layout and delegate to bind, which looks
 * the four children up in a fixed order, builds the instance only once all are present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogBottomCsrPointsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout; bind's cast to that type throws ClassCastException
   * for any other root.
   */
  private final LinearLayout rootView;

  public final MaterialButton crmMoreInfoClose;

  public final MaterialButton crmMoreInfoRegulation;

  public final TextView crmMoreInfoTextView;

  public final TextView earnPoints;

  /**
   * Private so that only bind, after its null checks, can create an instance; the fields are final
   * and never change afterwards.
   */
  private DialogBottomCsrPointsBinding(LinearLayout rootView, MaterialButton crmMoreInfoClose,
      MaterialButton crmMoreInfoRegulation, TextView crmMoreInfoTextView, TextView earnPoints) {
    this.rootView = rootView;
    this.crmMoreInfoClose = crmMoreInfoClose;
    this.crmMoreInfoRegulation = crmMoreInfoRegulation;
    this.crmMoreInfoTextView = crmMoreInfoTextView;
    this.earnPoints = earnPoints;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBottomCsrPointsBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static DialogBottomCsrPointsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the returned view is the layout root that
    // bind expects, not parent.
    View root = inflater.inflate(R.layout.dialog_bottom_csr_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomCsrPointsBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.crm_more_info_close;
      MaterialButton crmMoreInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoClose == null) {
        break missingId;
      }

      id = R.id.crm_more_info_regulation;
      MaterialButton crmMoreInfoRegulation = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoRegulation == null) {
        break missingId;
      }

      id = R.id.crm_more_info_text_view;
      TextView crmMoreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoTextView == null) {
        break missingId;
      }

      // earn_points is checked last, so it is reported only when the other three views were all
      // present.
      id = R.id.earn_points;
      TextView earnPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnPoints == null) {
        break missingId;
      }

      return new DialogBottomCsrPointsBinding((LinearLayout) rootView, crmMoreInfoClose,
          crmMoreInfoRegulation, crmMoreInfoTextView, earnPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
