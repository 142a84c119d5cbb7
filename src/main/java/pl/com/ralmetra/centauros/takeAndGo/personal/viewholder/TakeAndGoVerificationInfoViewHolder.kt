/*
 * Fills the alcohol age-verification card from a list of server messages. bind walks every message
 * and maps its id to a TakeAndGoMessageType. It writes the values of the title and description
 * types into their two text views. setMessage just returns the message's value string.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemVerificationAgeInfoBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem

class TakeAndGoVerificationInfoViewHolder(val binding: ItemVerificationAgeInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(verificationMessages: VerificationAgeItem.VerificationMessages?) {
        // A null item or a null list writes nothing. Messages of any other type are skipped. If
        // the same type appears twice, the later message overwrites the earlier text.
        verificationMessages?.messages?.forEach {
            when (TakeAndGoMessageType.getMessageById(it.id)) {
                TakeAndGoMessageType.SNG_ONBOARDING_ALCOHOL_TITLE -> {
                    binding.txtVerificationAlkoTitle.text = setMessage(it)
                }
                TakeAndGoMessageType.SNG_ONBOARDING_ALKOHOL_DESCRIPTION -> {
                    binding.txtVerificationAlkoDesc.text = setMessage(it)
                }
                else -> Unit
            }
        }

    }
    private fun setMessage(takeAndGoMessage: TakeAndGoMessages): String {
        return takeAndGoMessage.value
    }


    companion object {
        fun create(parent: ViewGroup): TakeAndGoVerificationInfoViewHolder {
            return ItemVerificationAgeInfoBinding.bind(parent.inflateLayout(R.layout.item_verification_age_info)).run {
                TakeAndGoVerificationInfoViewHolder(this)
            }
        }
    }
}
