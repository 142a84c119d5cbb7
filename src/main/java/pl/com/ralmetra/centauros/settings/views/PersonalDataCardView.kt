/*
 * Custom FrameLayout that inflates a personal-data card into itself and fills its views from a
 * User and a UserBaseInfo. bindUser writes the name, nick, email and phone directly, formats the
 * birth date and sex through helpers, and wires the more icon to the listener. Every view lookup
 * goes through findCachedViewById, which stores findViewById results in cachedViews so that
 * repeated binds skip the tree search. Views are force-unwrapped and cast, so the inflated layout
 * must contain each id with the expected view type.
 */
package pl.com.ralmetra.centauros.settings.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo
import pl.com.ralmetra.centauros.settings.SettingsPersonalDataActivity

class PersonalDataCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
{
    /**
     * Maps view ids to views that were already found; findCachedViewById fills it lazily.
     */
    val cachedViews = mutableMapOf<Int, View>()

    init
    {
        this.inflateLayout(R.layout.view_personal_data_card, true)
    }

    private fun formatDate(date: Date): String
    {
        // Uses the device default locale, and the result is compared against a fixed string in
        // setBirthday.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return df.format(date)
    }

    private fun setBirthday(date: Date)
    {
        val birthDay = formatDate(date)

        // 01-01-1900 stands for an unset birth date
        if(birthDay != "01-01-1900")
        {
            // When the sentinel date matches, the birthday view keeps its previous text.
            findCachedViewById(R.id.birthday)!!.apply {
                (this as TextView).text = birthDay
            }
        }
    }

    private fun onMoreClicked(listener: SettingsPersonalDataActivity.AddressActionListener?, v: View)
    {
        listener?.onPersonalDataMenu()
    }

    private fun setSexText(sex: Sex)
    {
        // Any other Sex value maps to an empty string, which clears the field.
        val sexString = when(sex)
        {

            Sex.Male -> "Mężczyzna"
            Sex.Female -> "Kobieta"
            else -> ""
        }

        findCachedViewById(R.id.sex)!!.apply {
            (this as TextView).text = sexString
        }
    }



    /**
     * find view in cached map (if not exist, find in layout and add to cached map)
     */
    fun findCachedViewById(id: Int): View?
    {
        var view = cachedViews[id]
        // Ids that are missing from the layout are not cached, so each later call searches again
        // and returns null.
        if(view == null)
        {
            view = findViewById<View>(id)
            if(view != null) cachedViews[id] = view
            else return null
        }
        return view
    }

    fun bindUser(user: User, userBaseInfo: UserBaseInfo, listener: SettingsPersonalDataActivity.AddressActionListener?)
    {
        findCachedViewById(R.id.name)!!.apply {
            (this as TextView).text = "${user.firstName} ${user.lastName}"
        }

        // With no birth date, the birthday field keeps whatever text it already has.
        if(user.dateOfBirth != null) setBirthday(user.dateOfBirth)

        findCachedViewById(R.id.nick)!!.apply {
            (this as TextView).text = userBaseInfo.nick
        }

        setSexText(user.sex)

        findCachedViewById(R.id.email)!!.apply {
            (this as TextView).text = userBaseInfo.email
        }

        findCachedViewById(R.id.phone)!!.apply {
            (this as TextView).text = user.mobilePhone
        }

        // The listener may be null, in which case a click does nothing.
        findCachedViewById(R.id.more)!!.apply {
            (this as AppCompatImageView).setOnClickListener { onMoreClicked(listener, it) }
        }
    }
}
