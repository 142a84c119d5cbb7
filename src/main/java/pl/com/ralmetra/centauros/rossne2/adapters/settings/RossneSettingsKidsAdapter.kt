/*
 * Shows kid rows, pregnancy rows and buttons in one RecyclerView through a ListAdapter. Each row
 * is wrapped in a BaseHolder whose viewType is an ordinal of RossneSettingsViewType. That ordinal
 * picks the layout in onCreateViewHolder and the casts in onBindViewHolder, so a wrapper class and
 * its ordinal must stay matched. DIFF_CALLBACK compares wrappers when a new list is submitted, so
 * only rows that differ are rebound. Pregnancy and button holders get the adapter's listener to
 * report status switches and add-kid clicks.
 */
package pl.com.ralmetra.centauros.rossne2.adapters.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ViewholderRossneSettingsButtonBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneSettingsKidBinding
import pl.com.ralmetra.centauros.databinding.ViewholderRossneSettingsPregnantBinding
import pl.com.ralmetra.centauros.rossne2.viewHolders.settings.RossneSettingsButtonViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.settings.RossneSettingsKidViewHolder
import pl.com.ralmetra.centauros.rossne2.viewHolders.settings.RossneSettingsPregnantViewHolder

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseHolder>() {
    // Any two items of the same view type count as the same row, for example two different kids.
    // Whether the row is rebound is then decided by areContentsTheSame.
    override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType

    // The viewType check runs first, so areContentsSame is only called on two wrappers of the same
    // kind. Its cast cannot then throw a ClassCastException.
    override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
}

class RossneSettingsKidsAdapter(
    private val rossneSettingsAdapterListener: RossneSettingsAdapterListener
): ListAdapter<BaseHolder, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    enum class RossneSettingsViewType {
        KID,
        PREGNANT,
        BUTTON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an enum ordinal, so reordering the constants changes which layout each
        // stored value picks. A value outside the enum's range throws.
        return when (RossneSettingsViewType.values()[viewType]) {
            RossneSettingsViewType.KID -> RossneSettingsKidViewHolder(
                ViewholderRossneSettingsKidBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            RossneSettingsViewType.PREGNANT -> RossneSettingsPregnantViewHolder(
                ViewholderRossneSettingsPregnantBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                rossneSettingsAdapterListener
            )
            RossneSettingsViewType.BUTTON -> RossneSettingsButtonViewHolder(
                ViewholderRossneSettingsButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                rossneSettingsAdapterListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = getItem(position)

        // The type is read again from the item, and each cast assumes onCreateViewHolder made the
        // matching holder for that type.
        when (RossneSettingsViewType.values()[getItemViewType(position)]) {
            RossneSettingsViewType.KID -> (holder as RossneSettingsKidViewHolder).bind(holderItem as KidHolder)
            RossneSettingsViewType.PREGNANT -> (holder as RossneSettingsPregnantViewHolder).bind(holderItem as PregnantHolder)
            RossneSettingsViewType.BUTTON -> (holder as RossneSettingsButtonViewHolder).bind(holderItem as ButtonHolder)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    class KidHolder(val kid: Kid) : BaseHolder {
        override val viewType: Int = RossneSettingsViewType.KID.ordinal
        override fun areContentsSame(newItem: Any): Boolean {
            // This cast only succeeds because DIFF_CALLBACK compares view types before calling it.
            // Contents match when Kid's equality holds.
            val newKid = newItem as KidHolder
            return kid == newKid.kid
        }
    }

    class PregnantHolder(val kid: Kid) : BaseHolder {
        override val viewType: Int = RossneSettingsViewType.PREGNANT.ordinal
        override fun areContentsSame(newItem: Any): Boolean {
            val newKid = newItem as PregnantHolder
            return kid == newKid.kid
        }
    }

    class ButtonHolder(val buttonType: RossneSettingsButtonViewHolder.RossneSettingsButtonType) : BaseHolder {
        override val viewType: Int = RossneSettingsViewType.BUTTON.ordinal
        override fun areContentsSame(newItem: Any): Boolean {
            val newButton = newItem as ButtonHolder
            return buttonType == newButton.buttonType
        }
    }

    /**
     * Callbacks raised from row holders: the pregnancy row passes its kid to switchStatus, and the
     * button row passes its button type.
     */
    interface RossneSettingsAdapterListener {
        fun switchStatus(kid: Kid)
        fun onClickAddKidButton(buttonType: RossneSettingsButtonViewHolder.RossneSettingsButtonType)
    }
}
