/*
 * Binds a profile row whose only behaviour is a single button that forwards each tap to the
 * holder's onClickButton callback. create inflates the layout and wraps it in its binding.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderProfilePhoneVerificationEmptyBinding
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign

class PhoneVerificationEmptyViewHolder(
    val binding: ViewholderProfilePhoneVerificationEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(holder: ProfileAdapterRedesign.ProfilePhoneVerificationEmptyHolder) {
        // The listener is replaced on every bind, so a recycled row always calls the callback of
        // the holder it was last bound to.
        binding.enterNumberButton.setOnClickListener {
            holder.onClickButton.invoke()
        }
    }

    companion object {
        fun create(parent: ViewGroup): PhoneVerificationEmptyViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_profile_phone_verification_empty, false)
            return PhoneVerificationEmptyViewHolder(ViewholderProfilePhoneVerificationEmptyBinding.bind(view))
        }
    }
}
