/*
 * Binds viewholder_agreements_checkout, a LinearLayout holding two RalmetraCheckBox views and a
 * TextView. inflate builds the tree from the layout, attaches it to the parent only on request,
 * and calls bind. bind resolves the three children by id into final fields, so a returned binding
 * always has all four views. Any absent child aborts with a NullPointerException whose message
 * ends in the resource name of that id.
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

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

public final class ViewholderAgreementsCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RalmetraCheckBox agreementOnline;

  @NonNull
  public final RalmetraCheckBox agreementPayu;

  @NonNull
  public final TextView agreementRalmetra;

  private ViewholderAgreementsCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull RalmetraCheckBox agreementOnline, @NonNull RalmetraCheckBox agreementPayu,
      @NonNull TextView agreementRalmetra) {
    this.rootView = rootView;
    this.agreementOnline = agreementOnline;
    this.agreementPayu = agreementPayu;
    this.agreementRalmetra = agreementRalmetra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAgreementsCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAgreementsCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it inform the root's layout params while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.viewholder_agreements_checkout, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAgreementsCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookups run as online, payu, ralmetra, and only the first missing view is reported. A layout
    // lacking all three names agreement_online.
    missingId: {
      id = R.id.agreement_online;
      RalmetraCheckBox agreementOnline = ViewBindings.findChildViewById(rootView, id);
      if (agreementOnline == null) {
        break missingId;
      }

      id = R.id.agreement_payu;
      RalmetraCheckBox agreementPayu = ViewBindings.findChildViewById(rootView, id);
      if (agreementPayu == null) {
        break missingId;
      }

      id = R.id.agreement_ralmetra;
      // agreement_ralmetra is bound as a plain TextView, not a RalmetraCheckBox like the other
      // two.
      TextView agreementRalmetra = ViewBindings.findChildViewById(rootView, id);
      if (agreementRalmetra == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded; the cast expects a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ViewholderAgreementsCheckoutBinding((LinearLayout) rootView, agreementOnline,
          agreementPayu, agreementRalmetra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
