/*
 * Shows payment tiles as RecyclerView rows, each with a Picasso-loaded icon, a name, and a
 * selected or unselected marker. Taps are reported to the listener passed in the constructor. The
 * caller supplies the list and the current selection through the two setters. These setters only
 * store references, so rows reflect new values the next time they are bound. When a row is bound,
 * its tile's type id is compared with the selected tile's type id to pick the marker.
 */
package pl.com.ralmetra.centauros.payment.adapters;

import pl.com.ralmetra.centauros.databinding.PaymentMethodItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.payment.interfaces.PaymentMethodFragmentActionListener;
import pl.com.ralmetra.centauros.payment.model.PaymentTile;

public class PaymentMethodsRecycleAdapter extends RecyclerView.Adapter<PaymentMethodsRecycleAdapter.PaymentViewHolder> {

    Context context;
    PaymentMethodFragmentActionListener paymentMethodSelectedListener;
    ArrayList<PaymentTile> paymentTiles;
    /**
     * May be null, which leaves every row showing the unselected marker.
     */
    PaymentTile selectedPaymentTile;

    public PaymentMethodsRecycleAdapter(PaymentMethodFragmentActionListener paymentMethodSelectedListener, Context context) {
        this.context = context;
        this.paymentMethodSelectedListener = paymentMethodSelectedListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position before
        // tiles are set.
        return paymentTiles != null ? paymentTiles.size() : 0;
    }

    public void setPaymentTiles(ArrayList<PaymentTile> paymentTiles) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up on the next bind.
        this.paymentTiles = paymentTiles;
    }

    public void setSelectedPaymentTile(PaymentTile selectedPaymentTile) {
        this.selectedPaymentTile = selectedPaymentTile;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        holder.fillData(paymentTiles.get(position), selectedPaymentTile);
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_item, parent, false));
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        PaymentMethodItemBinding binding;
        /**
         * Holds the tile most recently bound to this reused row.
         */
        PaymentTile paymentTile;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = PaymentMethodItemBinding.bind(itemView);
        }

        private void fillData(PaymentTile paymentTile, PaymentTile selectedPayment) {
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            decimalFormat.setMinimumIntegerDigits(1);

            Picasso.get().load(paymentTile.getFullImgPath()).into(binding.paymentIcon);
            binding.paymentName.setText(paymentTile.getName());
            this.paymentTile = paymentTile;

            // Selection is matched by type id, not object identity; for example, a tile with type
            // id 3 is marked selected when the selected tile also has type id 3, even if they are
            // different objects.
            if (selectedPayment != null && paymentTile.getTypeId() == selectedPayment.getTypeId()) {
                binding.paymentName.setStartDrawable(R.drawable.ic_selected_payment_method);
            } else {
                binding.paymentName.setStartDrawable(R.drawable.ic_unselected_payment_method);
            }

            // The listener is replaced on each bind, so a tap reports the tile this row currently
            // shows rather than one from an earlier bind.
            binding.paymentItem.setOnClickListener(v -> {
                paymentMethodSelectedListener.onPaymentMethodSelectedListener(paymentTile);
            });
        }
    }
}
