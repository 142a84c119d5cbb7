/*
 * Lets the user review, re-time and delete the three daily Amoya push notifications (morning,
 * midday, evening), then save them. Each settings emission from the view model rebuilds the three
 * items, copies them into slots and binds a new adapter over the same mutable list. Edits change
 * items in place, and deletions remove them from that list. On save, parseNotificationSlots turns
 * each slot into an enabled flag and an hour, depending on whether its item is still among the
 * adapter's current items. The result is logged, passed to IxleraHelper.amoyaPushConfig, and the
 * screen closes.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaNotificationAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSettingsChange
import pl.com.ralmetra.centauros.amoya.helper.showWheelHourPicker
import pl.com.ralmetra.centauros.amoya.model.AmoyaNotification
import pl.com.ralmetra.centauros.amoya.viewModel.OnboardingViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaSettingsNotificationsBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
class AmoyaSettingsNotifications: Hilt_AmoyaSettingsNotifications<OnboardingViewModel, ActivityAmoyaSettingsNotificationsBinding>(){

    override fun activityCrated() = Unit

    override val analyticsName: String = "Amoya powiadomienia"

    override val viewModelClass: Class<OnboardingViewModel> = OnboardingViewModel::class.java

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, AmoyaSettingsNotifications::class.java)
        }
    }

    private lateinit var adapter: AmoyaNotificationAdapter
    /**
     * This is the list the adapter displays; deleteItem removes from it, and each settings
     * emission replaces it with a new list.
     */
    private var notifications = mutableListOf<AmoyaNotification>()
    /** The morning, midday and evening items as the last emission built them, deleted ones included. */
    private var slots = listOf<AmoyaNotification>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityAmoyaSettingsNotificationsBinding {
        return ActivityAmoyaSettingsNotificationsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        var isDark = isDarkMode()
        if (isDark){
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }else{
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
        // Back only finishes the activity without calling amoyaPushConfig, so any in-memory edits
        // and deletions are dropped.
        binding.backButton.setOnClickListener{
            finish()
        }

        binding.btnSave.setOnClickListener {
            saveAndFinish()
        }

        // The activity is the lifecycle owner, so updates arrive only while it is active; a null
        // emission returns early and leaves the current list on screen.
        viewModel.settings.observe(this@AmoyaSettingsNotifications) { data ->

                data?: return@observe

                notifications.clear()

                 // List order fixes the slots, kept in slots for parseNotificationSlots: index 0
                 // is morning, 1 is midday, 2 is evening. Every emission creates new random ids.
                 notifications = mutableListOf(
                    AmoyaNotification(
                        id =        UUID.randomUUID(),
                        time = data.pushPoranny,
                        enabled =    data.isPoranny,
                        label =      data.tekstPoranny,
                        icon =       data.iconPoranny
                    ),
                    AmoyaNotification(
                        id =        UUID.randomUUID(),
                        time = data.pushPoludniowy,
                        enabled =    data.isPoludniowy,
                        label =      data.tekstPoludniowy,
                        icon =       data.iconPoludniowy
                    ),
                    AmoyaNotification(
                        id =        UUID.randomUUID(),
                        time = data.pushWieczorny,
                        enabled =    data.isWieczorny,
                        label =      data.tekstWieczorny,
                        icon =       data.iconWieczorny
                    )
                )

                // A separate copy is needed because deleteItem shrinks notifications; slots keeps
                // all three, so index 1 still means midday after the morning item is removed.
                slots = notifications.toList()
                binding.question.text = data.header
                // Every emission builds a new adapter over the newly created list, so the adapter
                // never holds the replaced list.
                setupRecycler()


        }
    }

    private fun setupRecycler() {
        adapter = AmoyaNotificationAdapter(
            items = notifications,
            onEdit = { item -> editItem(item) },
            onDelete = { item -> deleteItem(item) }
        )

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // The dimension resource is converted to whole pixels and passed as the bottom spacing of
        // the items.
        val spacing = resources.getDimensionPixelSize(R.dimen.amoya_notification_spacing)
        binding.recycler.addItemDecoration(
            ItemSpacingDecoration(bottom = spacing)
        )


    }

    private fun editItem(item: AmoyaNotification){
        // The picker callback changes the object held both by the adapter and by slots, so the
        // membership check in parseNotificationSlots still finds the edited item and reads its new
        // time.
        showWheelHourPicker(initial = item.time) { newTime ->
            item.time = newTime // Aktualizacja obiektu, który trafił do adaptera
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads the enabled flag and hour of each of the 3 notification slots
     * from the adapter and returns the data ready to pass to
     * IxleraHelper.amoyaPushConfig. Disabled slots get hour 25.
     */
    private fun parseNotificationSlots(): Triple<
            Pair<Boolean, Int>, Pair<Boolean, Int>, Pair<Boolean, Int>> {
        // Each slot is read by its own item, so a deleted item, no longer in the adapter, counts as
        // disabled and the others keep their slots.
        val items = adapter.currentNotifications()

        fun slotToPair(notification: AmoyaNotification?): Pair<Boolean, Int> {
            // The hour is the text before the first colon, e.g. "07:30" gives 7; a null time or a
            // non-numeric prefix gives 0. It is computed even when the slot ends up disabled.
            val hour = notification?.time?.split(":")?.firstOrNull()?.toIntOrNull() ?: 0
            // A present, enabled item keeps its parsed hour. A present but disabled item gives
            // (false, 25). A deleted item arrives as null and also gives (false, 25).
            return if (notification != null && notification.enabled)
                Pair(true, hour)
            else
                Pair(notification?.enabled ?: false, 25)
        }

        // Example: morning enabled at "08:00", midday disabled and evening deleted give (true, 8),
        // (false, 25), (false, 25).
        return Triple(
            slotToPair(slots.getOrNull(0)?.takeIf { it in items }),
            slotToPair(slots.getOrNull(1)?.takeIf { it in items }),
            slotToPair(slots.getOrNull(2)?.takeIf { it in items }),
        )
    }

    /**
     * The item is removed only after OK; Cancel leaves the list as it is. The removed item stays
     * in slots and is reported as disabled when saving.
     */
    private fun deleteItem(item: AmoyaNotification){
        AlertDialog.Builder(this)
            .setMessage("Czy usunąć to powiadomienie?")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                notifications.remove(item)
                adapter.notifyDataSetChanged()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun saveAndFinish() {
        // Destructuring follows the Triple order, which matches slot indices 0, 1 and 2.
        val (morning, afternoon, evening) = parseNotificationSlots()
        // Analytics receives only the three enabled flags; the hours are not logged.
        analyticsHelper.logEvent(
            AmoyaSettingsChange(
                poranneNotifEnabled = morning.first,
                poludniowyNotifEnabled = afternoon.first,
                wieczorneNotifEnabled = evening.first
            )
        )
        // Disabled or deleted slots reach the push config with hour 25 and a false flag.
        IxleraHelper.amoyaPushConfig(
            isMorningEnable    = morning.first,
            morningHour        = morning.second,
            isAfternoonEnable  = afternoon.first,
            afternoonHour      = afternoon.second,
            isEveningEnable    = evening.first,
            eveningHour        = evening.second,
        )
        // The screen closes right after the config call, with no confirmation step in between.
        finish()
    }

}
