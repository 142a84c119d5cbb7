/*
 * Parcelable settings that a login-required screen reads for its toolbar title, message and icon,
 * with two flags that set the icon's size.
 */
package pl.com.ralmetra.centauros.loginrequired

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import pl.com.ralmetra.centauros.R

@Parcelize
data class LoginRequiredData(val toolbarTitle: String, val contentMessage: String, @DrawableRes val icon: Int = R.drawable.user_no_loged, val isIconWrapContent: Boolean = false, val isIconMatchParent: Boolean = false) : Parcelable
