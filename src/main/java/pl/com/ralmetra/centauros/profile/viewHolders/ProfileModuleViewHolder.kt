/*
 * Binds one grid cell from a ProfileGridModuleItemHolder: card tint, icon, description text and a
 * click action. It only reads the holder, and the row's own ViewHolder lifecycle decides when bind
 * runs.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ViewholderProfileModuleBinding
import pl.com.ralmetra.centauros.profile.adapter.ProfileGridModuleAdapter

class ProfileModuleViewHolder(val binding: ViewholderProfileModuleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(profileGridModuleHolder: ProfileGridModuleAdapter.ProfileGridModuleItemHolder) {

        // Tint and icon are applied together and only when both resource ids are non-null; if
        // either is null, the card keeps whatever tint and icon its views already hold.
        profileGridModuleHolder.backgroundColorResId?.let { color ->
            profileGridModuleHolder.iconResId?.let { icon ->
                binding.cardView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        color
                    )
                )
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        icon
                    )
                )
            }
        }

        binding.description.setText(profileGridModuleHolder.description)
        // The listener is replaced on every bind, so a recycled cell calls the current item's
        // onClick.
        binding.root.setOnClickListener { profileGridModuleHolder.onClick() }
    }
}
