/*
 * Binds viewholder_agreements_gift_card, which has the same child ids and view types as the
 * checkout agreements binding: two RalmetraCheckBox views and a TextView under a LinearLayout. The
 * inflate overloads build the tree, optionally attach it, and pass it to bind, which fills final
 * fields only after every lookup succeeds. A lookup failure leaves id set to the failed id and
 * turns into a NullPointerException naming that resource.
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

public final class ViewholderAgreementsGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RalmetraCheckBox agreementOnline;

  @NonNull
  public final RalmetraCheckBox agreementPayu;

  @NonNull
  public final TextView agreementRalmetra;

  private ViewholderAgreementsGiftCardBinding(@NonNull LinearLayout rootView,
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
  public static ViewholderAgreementsGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAgreementsGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_agreements_gift_card, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAgreementsGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Checks go online, payu, ralmetra. The exception names only the first absent view, even when
    // later ones are also missing.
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
      // The last lookup is typed as TextView while the first two are RalmetraCheckBox.
      TextView agreementRalmetra = ViewBindings.findChildViewById(rootView, id);
      if (agreementRalmetra == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ViewholderAgreementsGiftCardBinding((LinearLayout) rootView, agreementOnline,
          agreementPayu, agreementRalmetra);
    }
    // getResourceName turns the failed id into a package:type/entry string, for example
    // pl.com.ralmetra.centauros:id/agreement_payu when only the payu box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
