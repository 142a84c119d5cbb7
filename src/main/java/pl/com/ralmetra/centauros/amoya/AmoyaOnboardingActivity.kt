/*
 * Shows a first-run screen where the user reviews three daily reminder items built from the view
 * model's settings, edits their hours with a wheel picker or deletes them, and then skips or
 * saves. A user who has already seen it is sent straight to the home screen. The list shown and
 * edited is notifications, while slots keeps each emission's morning, midday and evening order. On
 * save, that order tells which positions were deleted, and each slot's enabled flag and hour go to
 * IxleraHelper. The hasNavigated flag makes either button act at most once.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaNotificationAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaOnboardingReminder
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaOnboardingSkip
import pl.com.ralmetra.centauros.amoya.helper.showWheelHourPicker
import pl.com.ralmetra.centauros.amoya.model.AmoyaNotification
import pl.com.ralmetra.centauros.amoya.usecase.AmoyaNotificationUseCase
import pl.com.ralmetra.centauros.amoya.viewModel.OnboardingViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaOnboardingBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
class AmoyaOnboardingActivity :
    Hilt_AmoyaOnboardingActivity<OnboardingViewModel, ActivityAmoyaOnboardingBinding>() {
    override val viewModelClass = OnboardingViewModel::class.java

    override fun activityCrated() {}

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ActivityAmoyaOnboardingBinding.inflate(inflater, container, false)

    override val analyticsName get() = "Amoya powiadomienia"

    @Inject
    lateinit var amoyaNotificationUseCase: AmoyaNotificationUseCase

    private lateinit var adapter: AmoyaNotificationAdapter
    /**
     * Set by whichever finish path runs first; both paths return early once it is true, so a
     * second tap cannot log or navigate twice.
     */
    private var hasNavigated = false
    /**
     * The list the adapter displays; deletion removes from it, and each settings emission replaces
     * it with a new list.
     */
    private var notifications = mutableListOf<AmoyaNotification>()
    /** The morning, midday and evening items as the last emission built them, deleted ones included. */
    private var slots = listOf<AmoyaNotification>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips the window setup and the settings observer, so nothing is built for
        // a screen that is closing.
        if (preferencesHelper.amoyaOnboardingShowed) {
            startActivity(Intent(this, AmoyaHomeActivity::class.java))
            finish()
            return
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Dark system bar icons are requested only in light mode, so the bar contents stay
        // readable over the transparent bars set above.
        if (this.isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
        binding.fabAdd.setOnClickListener {
        }
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.btnNext.setOnClickListener {
            finishOnboardingWithSaving()
        }
        binding.btnSkip.setOnClickListener {
            finishOnboarding()
        }

        // Every non-null emission discards the previous items and builds three new ones with fresh
        // random ids, so edits and deletions made before a re-emission are lost.
        viewModel.settings.observe(this) { response ->

            if (response == null) return@observe
            var notification1: AmoyaNotification
            var notification2: AmoyaNotification
            var notification3: AmoyaNotification
            notifications.clear()
            notification1 = AmoyaNotification(
                UUID.randomUUID(),
                response.pushPoranny,
                response.isPoranny,
                response.tekstPoranny,
                response.iconPoranny,
            )
            notification2 = AmoyaNotification(
                UUID.randomUUID(),
                response.pushPoludniowy,
                response.isPoludniowy,
                response.tekstPoludniowy,
                response.iconPoludniowy,
            )
            notification3 = AmoyaNotification(
                UUID.randomUUID(),
                response.pushWieczorny,
                response.isWieczorny,
                response.tekstWieczorny,
                response.iconWieczorny,
            )

            notifications = mutableListOf(
                notification1,
                notification2,
                notification3,
            )

            // This is a copy, so removing from notifications later does not shift positions: after
            // the midday item is deleted, the evening item is still at index 2.
            slots = notifications.toList()
            binding.question.text = response.header
            // A new adapter is built because notifications now refers to a different list object.
            setupRecycler()
        }
    }

    private fun setupRecycler() {
        adapter =
            AmoyaNotificationAdapter(
                notifications,
                { onEdit -> editItem(onEdit) },
                { onDelete -> deleteItem(onDelete) },
                true,
            )
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        val spacing =
            resources.getDimensionPixelSize(R.dimen.amoya_notification_spacing)
        // setupRecycler runs on every emission; without this check, each run would add another
        // spacing decoration and the gaps would grow.
        if (binding.recycler.itemDecorationCount == 0) {
            binding.recycler.addItemDecoration(ItemSpacingDecoration(0, spacing))
        }
    }

    private fun editItem(item: AmoyaNotification) {
        // The time is changed on the shared object, so the same item in slots has the new hour
        // when saving.
        showWheelHourPicker(item.time) { selectedTime ->
            item.time = selectedTime
            adapter.notifyDataSetChanged()
        }
    }

    private fun deleteItem(item: AmoyaNotification) {
        AlertDialog
            .Builder(this)
            .setMessage("Czy usunąć to powiadomienie?")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                notifications.remove(item)
                // Only notifications loses the item; slots still holds it, which is how
                // parseNotificationSlots later sees that slot as deleted.
                adapter.notifyDataSetChanged()
            }.setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun finishOnboarding() {
        if (hasNavigated) return
        analyticsHelper?.logEvent(
            AmoyaOnboardingSkip(),
        )
        hasNavigated = true
        binding.btnNext.isEnabled = false
        binding.btnSkip.isEnabled = false
        // Marks onboarding as seen, so the next launch of this screen redirects at the top of
        // onCreate.
        preferencesHelper.amoyaOnboardingShowed = true

        startActivity(Intent(this, AmoyaHomeActivity::class.java))
        finish()
    }

    private fun finishOnboardingWithSaving() {
        if (hasNavigated) return
        hasNavigated = true
        binding.btnNext.isEnabled = false
        binding.btnSkip.isEnabled = false
        val (
            notification1,
            notification2,
            notification3,
        ) = parseNotificationSlots()

        // Analytics gets only the three enabled flags, in morning, midday and evening order, while
        // the push config below also gets each hour.
        analyticsHelper?.logEvent(
            AmoyaOnboardingReminder(
                notification1.first,
                notification2.first,
                notification3.first,
            ),
        )
        IxleraHelper.amoyaPushConfig(
            notification1.first, notification1.second,
            notification2.first, notification2.second,
            notification3.first, notification3.second,
        )
        startActivity(Intent(this, AmoyaHomeActivity::class.java))
        finish()
    }

    /**
     * Each slot is read by its own item, so a deleted row counts as disabled and the others keep
     * their slots. For example "07:30" enabled gives (true, 7), any disabled row gives
     * (false, 25), and an enabled row whose time does not parse gives (true, 0).
     */
    private fun parseNotificationSlots(): Triple<Pair<Boolean, Int>, Pair<Boolean, Int>, Pair<Boolean, Int>> {
        // Enabled slots carry the hour parsed from "HH:mm"; disabled or missing ones get 25
        fun toPair(
            notification: AmoyaNotification?,
        ): Pair<Boolean, Int> {
            // The hour is computed before the enabled check, but only an enabled row keeps it;
            // "7:05" splits to "7" and gives 7.
            val hour =
                notification
                    ?.time
                    ?.split(":")
                    ?.firstOrNull()
                    ?.toIntOrNull()
                    ?: 0
            return if (notification?.enabled == true) {
                Pair(true, hour)
            } else {
                // Here enabled is not true, so the flag is false both for a disabled row and for a
                // null slot.
                Pair(notification?.enabled ?: false, 25)
            }
        }

        // The local name shadows the property, so the three membership checks below all read one
        // list.
        val notifications = notifications
        // A deleted row, no longer in notifications, gives a null slot, which toPair reports as disabled.
        val morning = slots.getOrNull(0)?.takeIf { it in notifications }
        val noon = slots.getOrNull(1)?.takeIf { it in notifications }
        val night = slots.getOrNull(2)?.takeIf { it in notifications }

        return Triple(
            toPair(morning),
            toPair(noon),
            toPair(night),
        )
    }

    companion object {
        /**
         * Lets callers open the screen without naming the class; onCreate still redirects if
         * onboarding was already shown.
         */
        fun newIntent(context: Context) = Intent(context, AmoyaOnboardingActivity::class.java)
    }
}
