/*
 * Shows a dialog that offers bank, card-or-BLIK and cash payment choices, plus cancel. onAttach
 * finds a PayChangeListener, and onCreateDialog inflates and binds the layout. Each choice button
 * reports to that listener and then dismisses the dialog, while cancel only dismisses.
 */
package pl.com.ralmetra.centauros.order.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros.R;

public class PayChangeDialog extends DialogFragment {

    @BindView(R.id.change_cash)
    Button changeCashButton;

    /**
     * While this is false, onCreateDialog hides the cash button.
     */
    private boolean cashChangeEnabled = false;

    private PayChangeListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment that implements the listener takes precedence over the host context;
        // if neither does, listener stays null and the choice buttons only dismiss.
        if (getParentFragment() instanceof PayChangeListener) {
            listener = (PayChangeListener) getParentFragment();
        } else if (context instanceof PayChangeListener) {
            listener = (PayChangeListener) context;
        }
    }

    @OnClick(R.id.change_bank)
    public void onClickChangeBank() {
        if (listener != null) {
            listener.chooseBank();
        }
        dismiss();
    }

    @OnClick(R.id.change_card_or_blik)
    public void onClickChangeCardOrBlik() {
        if (listener != null) {
            listener.chooseCardOrBlik();
        }
        dismiss();
    }

    @OnClick(R.id.change_cash)
    public void onClickChangeCash() {
        if (listener != null) {
            listener.chooseCash();
        }
        dismiss();
    }

    @OnClick(R.id.change_cancel)
    public void onClickCancel() {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog supplies the container once setView is
        // called.
        View dialogView = inflater.inflate(R.layout.dialog_pay_select, null);

        // Binding must come before the visibility check below, since changeCashButton stays null
        // until then.
        ButterKnife.bind(this, dialogView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_Dialog);
        if(!cashChangeEnabled) {
            changeCashButton.setVisibility(View.GONE);
        }
        builder.setView(dialogView);
        builder.setTitle(R.string.pay_change_title);
        return builder.create();
    }

    /**
     * Implemented by the parent fragment or host context to receive the chosen payment kind.
     */
    public interface PayChangeListener {

        void chooseCardOrBlik();
        void chooseBank();
        void chooseCash();
    }
}
