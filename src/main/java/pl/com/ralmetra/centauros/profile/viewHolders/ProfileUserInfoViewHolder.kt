/*
 * Fills the profile header row with a greeting, email, avatar and notification badge, and forwards
 * taps on the notification view to the holder's callback. bind runs each step in turn: it sets the
 * greeting and email text, then calls setAvatar, which loads the image with Picasso, and
 * setNotificationsCount, which shows or hides the badge. create inflates the layout and wraps it.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderProfileUserInfoBinding
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign

class ProfileUserInfoViewHolder(val binding: ViewholderProfileUserInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(profileUserInfo: ProfileAdapterRedesign.ProfileUserInfoHolder) {
        // The emptiness check runs before trimming, so " Anna " gives "Cześć, Anna!", "" gives
        // "Cześć!", and a name of only spaces gives "Cześć, !".
        val userName = if (profileUserInfo.userName.isEmpty()) "" else ", ${profileUserInfo.userName.trim()}"
        binding.userName.text = "Cześć$userName!"
        binding.userEmail.text = profileUserInfo.email
        setAvatar(profileUserInfo.avatarUrl)
        setNotificationsCount(profileUserInfo.notificationCounter)
        binding.notifications.setOnClickListener {
            profileUserInfo.onNotificationClick()
        }
    }

    private fun setAvatar(url: String?) {
        // The same ic_avatar vector serves as both the placeholder and the error image.
        val errorImage =
            VectorDrawableCompat.create(binding.root.context.resources, R.drawable.ic_avatar, null)!!
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(ImageUtils.fixUrl(url)).error(errorImage).placeholder(errorImage)
                .into(binding.userAvatar)
        } else {
            // With no URL, Picasso is given a fixed string instead of an address, so the view
            // shows the placeholder and, if that load fails, the error drawable.
            Picasso.get().load("errorContent").error(errorImage).placeholder(errorImage)
                .into(binding.userAvatar)
        }
    }

    private fun setNotificationsCount(count: Int) {
        // A zero or negative count hides the badge with GONE, so it takes no layout space.
        if (count > 0) {
            binding.notificationsCounter.text = notificationCountLimit(count)
            binding.notificationsCounter.visibility = View.VISIBLE
        } else {
            binding.notificationsCounter.visibility = View.GONE
        }
    }

    private fun notificationCountLimit(notificationCount: Int): String {
        // The limit is exclusive: 99 shows "99" and 100 shows "99+".
        return if (notificationCount > NOTIFICATION_COUNT_LIMIT)
            NOTIFICATION_COUNT_LIMIT.toString().plus("+")
        else
            notificationCount.toString()
    }

    companion object {
        private const val NOTIFICATION_COUNT_LIMIT = 99

        fun create(parent: ViewGroup): ProfileUserInfoViewHolder {
            val binding =
                ViewholderProfileUserInfoBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_profile_user_info
                    )
                )
            return ProfileUserInfoViewHolder(binding)
        }
    }
}
