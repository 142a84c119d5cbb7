/*
 * Binds a profile row that shows a phone number formatted by PhoneVerificationDialogFragment, plus
 * a button that hands control back to the holder's onClickButton callback.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderProfilePhoneVerificationWrongBinding
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign

class PhoneVerificationWrongViewHolder(
    val binding: ViewholderProfilePhoneVerificationWrongBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(holder: ProfileAdapterRedesign.ProfilePhoneVerificationWrongHolder) {
        // This overload returns the formatted text, which is assigned to the view here; the
        // PhoneVerificationViewHolder call hands over the view instead.
        binding.wrongNumber.text = PhoneVerificationDialogFragment.formatPhoneNumber(holder.phone, binding.root.context)

        // Setting the listener on every bind keeps a recycled row tied to its current holder.
        binding.changeNumberButton.setOnClickListener {
            holder.onClickButton.invoke()
        }
    }

    companion object {
        fun create(parent: ViewGroup): PhoneVerificationWrongViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_profile_phone_verification_wrong, false)
            return PhoneVerificationWrongViewHolder(ViewholderProfilePhoneVerificationWrongBinding.bind(view))
        }
    }
}
