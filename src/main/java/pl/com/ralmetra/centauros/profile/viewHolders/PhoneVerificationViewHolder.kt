/*
 * Binds a profile row that shows a phone number with two actions: verify that number, or change it
 * and then verify. Both buttons forward to callbacks carried by the holder. Showing the number is
 * left to PhoneVerificationDialogFragment's formatter.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.databinding.ViewholderProfilePhoneVerificationBinding
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign

class PhoneVerificationViewHolder(
    val binding: ViewholderProfilePhoneVerificationBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(holder: ProfileAdapterRedesign.ProfilePhoneVerificationHolder) {
        with(binding) {
            verifyButton.setOnClickListener {
                // The lambda reads holder.phone when the tap happens, so it passes the number this
                // row was bound with.
                holder.onVerifyClick.invoke(holder.phone)
            }

            changeNumberAndVerify.setUnderlineText()
            changeNumberAndVerify.setOnClickListener {
                holder.onChangePhoneAndVerifyClick.invoke()
            }

            // This overload receives the target phone view and the context, and its return value
            // is ignored. Whatever appears in that view therefore depends on what the formatter
            // does with it.
            PhoneVerificationDialogFragment.formatPhoneNumber(holder.phone, phone, root.context)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PhoneVerificationViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_profile_phone_verification, false)
            return PhoneVerificationViewHolder(ViewholderProfilePhoneVerificationBinding.bind(view))
        }
    }
}
