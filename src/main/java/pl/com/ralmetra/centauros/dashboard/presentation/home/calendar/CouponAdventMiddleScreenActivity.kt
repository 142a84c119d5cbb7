/*
 * Shows an intermediate screen for one advent calendar window, where the user can take the main
 * gift, take a consolation gift or close the screen. activityCrated reads the coupon id, window id
 * and action type from the intent built by prepareIntent, asks the view model to load them and
 * subscribes to its LiveData. Each giftDetails emission either opens a landing page and closes
 * this screen, or fills the coupon or external-code layout. Every method works on the shared
 * binding, which is a lateinit field and so must be inflated in onCreate before any of them runs.
 * When the activity is really finishing, a close event for the same window is sent.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.calendar.adapter.ActionType
import pl.com.ralmetra.centauros.calendar.model.CalendarGiftDetails.CalendarGiftType
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.databinding.ActivityCouponAdventMiddleScreenBinding
import pl.com.ralmetra.centauros.deepLinkingWebView.LandingPageActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

@AndroidEntryPoint
class CouponAdventMiddleScreenActivity :
    Hilt_CouponAdventMiddleScreenActivity<CouponAdventMiddleScreenViewModel>() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCouponAdventMiddleScreenBinding

    override val layoutId = 0
    override val analyticsName = "Ekran pośredni kuponu - kalendarz adwentowy"
    override val viewModelClass = CouponAdventMiddleScreenViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set and the content view attached before super.onCreate, so any override
        // reached from the base class during onCreate can already use the views.
        binding = ActivityCouponAdventMiddleScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        // A missing window id becomes an empty string, which getDayNumber turns into day 0 in the
        // toolbar title.
        val windowId = intent.getStringExtra(DATE_STRING) ?: ""
        val couponId = intent.getIntExtra(COUPON_ID, 0)
        // The cast throws if the extra is missing or has another type, so the intent must carry
        // ACTION_TYPE, as prepareIntent does.
        val actionType = intent.getSerializableExtra(ACTION_TYPE) as ActionType
        viewModel.loadData(couponId, windowId)
        setObserver(actionType)

        // Default action claims the main prize; the exhausted-pool branches below replace this
        // listener with one that claims the consolation prize.
        binding.seeCouponBtn.setOnClickListener { viewModel.acceptPrize(isMainPrize = true) }
        binding.rejectCouponBtn.setOnClickListener { finish() }
        // showCouponViews replaces this listener with goToCouponDetails when the coupon is already
        // assigned.
        binding.finishBtn.setOnClickListener {finish()}
    }

    /**
     * Przy zamykaniu ekranu wysyłamy zdarzenie zamknięcia okienka kalendarza
     */
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed only to be recreated, for example on
        // rotation, so the close event is sent once, when the user actually leaves the window.
        if (isFinishing) {
            // Reads the same extras with the same defaults as activityCrated, so the close event
            // names the window that was loaded.
            val windowId = intent.getStringExtra(DATE_STRING) ?: ""
            val couponId = intent.getIntExtra(COUPON_ID, 0)
            IxleraHelper.calendarGiftWindowClose(couponId, windowId)
        }
    }

    private fun setObserver(actionType: ActionType) {
        // Coupon details are observed only for ActionType.COUPON; for other action types the
        // coupon view is filled by nothing in this method.
        if (actionType == ActionType.COUPON) {
            viewModel.couponDetails.observe(
                this
            ) { coupon ->
                coupon?.let { setCouponImage(it) } ?: run {
                    Timber.e("$analyticsName: brak danych kuponu")
                    showErrorMessege()
                }
            }
        }

        viewModel.giftDetails.observe(this) { giftDetails ->
            if (giftDetails!!.isGiftAssigned && giftDetails.isMainPrizeSelected == false){
                giftDetails.subPrizeLandingPageUrl?.let { url ->
                    LandingPageActivity.start(
                        context,
                        url,
                        true,
                        context.resources.getString(R.string.calendar_share_text, url)
                    )
                    // zamykamy aktywność, jeśli użytkownik dostał nagrodę pocieszenia
                    finish()
                    // Returning here skips the toolbar and layout setup, since the activity is
                    // already finishing. Without a consolation URL the code falls through to the
                    // normal layout.
                    return@observe
                }
            }

            setToolbar(giftDetails.windowId)
            // A blank URL counts as no consolation prize; this flag decides whether the
            // exhausted-pool layout offers a consolation button.
            val isSubPrizeAdded = !giftDetails.subPrizeLandingPageUrl.isNullOrBlank()
            when (giftDetails.giftType) {
                CalendarGiftType.COUPON -> showCouponViews(
                    isGiftAssigned = giftDetails.isGiftAssigned,
                    isSubPrizeDefined = isSubPrizeAdded,
                    giftCount = giftDetails.couponCount,
                    couponExpired = giftDetails.couponExpired
                )

                // External-code gifts reuse couponCount as the remaining pool size.
                CalendarGiftType.EXTERNAL_CODE -> showCustomPrizeViews(
                    isGiftAssigned = giftDetails.isGiftAssigned,
                    isSubPrizeDefined = isSubPrizeAdded,
                    giftCount = giftDetails.couponCount,
                    customPrizeLayoutUrl = giftDetails.customPrizeLayoutUrl
                )

                else -> showErrorMessege()
            }
        }

        viewModel.progressLiveData.observe(this) { inProgress ->
            binding.progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
        }

        viewModel.animateSnowBurst.observe(this) { animate ->
            if (animate!!) animateSnowBurst()
        }

        // A null error is ignored; any other value is shown as a snackbar message.
        viewModel.networkError.observe(this) { error ->
            error?.let { showErrorMessege(it) }
        }
    }

    /**
     * A null count means an unlimited pool, so the whole counter group is hidden; any number,
     * including 0, is shown with at most 6 digits.
     */
    private fun setCounter(giftCount: Int?) {
        giftCount?.let {
            binding.couponCounter.apply {
                bind(number = it, digitLimit = 6)
                show()
            }
            binding.groupCounterView.show()
        } ?: binding.groupCounterView.hide()
    }

    /**
     * The title resource is formatted with the day of month taken from the window id.
     */
    private fun setToolbar(windowId: String) {
        val day = getDayNumber(windowId)
        binding.toolbar.title =
            String.format(resources.getString(R.string.coupon_advent_mid_sc_toolbar_title), day)
    }

    private fun setCouponImage(coupon: CouponDetails) {
        binding.couponView.show()
        binding.customPrizeView.hide()
        binding.couponView.initView(coupon)
    }

    /**
     * Switches the visible view to the custom prize image and loads it from the URL after
     * ImageUtils.fixUrl. Passing width 0 to resize lets Picasso keep the image's aspect ratio and
     * scale only by the view's height.
     */
    private fun setCustomPrizeImage(imageUrl: String?) {
        binding.couponView.hide()
        binding.customPrizeView.show()
        // przy braku wysokości widoku skalowanie się nie uda, wtedy ładujemy bez niego
        try {
            Picasso.get()
                .load(ImageUtils.fixUrl(imageUrl))
                .resize(0, binding.customPrizeView.height)
                .into(binding.customPrizeView)
        } catch (e: Exception) {
            Picasso.get()
                .load(ImageUtils.fixUrl(imageUrl))
                .into(binding.customPrizeView)
        }
    }

    /**
     * Chooses one of three layouts: coupon already assigned, coupon expired, or not yet taken. The
     * last one splits into a limited pool with stock, an exhausted pool and an unlimited pool.
     * Views are only shown or hidden here and never reset, so the screen state depends on which
     * branches earlier emissions ran.
     */
    private fun showCouponViews(
        isGiftAssigned: Boolean,
        isSubPrizeDefined: Boolean,
        giftCount: Int?,
        couponExpired: Boolean
    ) {
        // kupon danego użytkownika już istnieje
        if (isGiftAssigned) {
            binding.couponViewBg.setImageResource(R.drawable.calendar_coupon_frame)
            binding.groupCounterView.hide()

            binding.seeCouponBtn.hide()
            binding.rejectCouponBtn.hide()
            // Padding values are in pixels, not dp.
            binding.santaView.setPadding(0, 90, 0, 0)
            binding.finishBtn.show()

            binding.finishBtn.setText(R.string.coupon_advent_det_sc_btn_coupon_details)
            binding.headlineHeader.setText(R.string.coupon_advent_det_sc_coupon_assigned_header)
            binding.headlineSubheader.setText(R.string.coupon_advent_det_sc_coupon_assigned_sub_header)
            binding.santaText.setText(R.string.coupon_advent_det_sc_santa_text)

            // Once the coupon is assigned, the finish button opens its details instead of simply
            // closing the screen.
            binding.finishBtn.setOnClickListener { goToCouponDetails() }
        } else if (couponExpired) {
            // brak kuponu dlatego gdyż losowanie miało miejsce,
            // ale kupon ma status EXPIRED
            binding.headlineHeader.text = "UPS..."
            // The message and the two texts below are hard-coded rather than taken from string
            // resources.
            binding.headlineSubheader.text = "Kupon jest już nieaktywny \uD83D\uDE41"
            binding.santaText.text = "Nie martw się, jeszcze będzie okazja, by zdobyć upominek!"
            binding.seeCouponBtn.hide()
            binding.rejectCouponBtn.hide()

        } else {
            // jeszcze nie ma danego kuponu w systemie
            binding.headlineHeader.setText(R.string.coupon_advent_mid_sc_header)
            binding.headlineSubheader.setText(R.string.coupon_advent_mid_sc_subheader_coupon)
            binding.seeCouponBtn.setText(R.string.coupon_advent_mid_sc_btn_take_coupon)
            // Example: a count of 3 shows the counter and the normal frame; a count of 0 shows the
            // counter at 0 together with the exhausted texts.
            if (giftCount != null) {
                // liczba kuponów ograniczona
                binding.counterTextRight.setText(R.string.coupon_advent_mid_sc_counter_text_right_coupon)
                setCounter(giftCount)
                if (giftCount > 0) {
                    binding.couponViewBg.setImageResource(R.drawable.calendar_coupon_frame)
                    binding.santaText.setText(R.string.coupon_advent_mid_sc_prize_limited_santa_text)
                } else {
                    /**
                    W przypadku gdy liczba dostępnych kuponów wynosi 0
                    wyswietlamy odpowiednie komunikaty oraz ustawiamy sytuację braku głównej nagrody
                    (jeśli istnieje pocieszenie - ustawiamy pocieszenie)
                     */
                    binding.couponViewBg.setImageResource(R.drawable.calendar_coupon_frame)
                    binding.santaText.setText(R.string.coupon_advent_mid_sc_prize_limited_exhausted_santa_text)
                    binding.headlineHeader.setText(R.string.coupon_advent_mid_sc_header_pool_exhausted)
                    binding.headlineSubheader.hide()

                    // jeśli pocieszenie istnieje, przycisk odbiera nagrodę pocieszenia
                    if (isSubPrizeDefined) {
                        binding.seeCouponBtn.setText(R.string.coupon_advent_mid_sc_btn_take_consolation_prize)
                        binding.seeCouponBtn.setOnClickListener {
                            viewModel.acceptPrize(
                                isMainPrize = false
                            )
                        }
                    } else {
                        binding.seeCouponBtn.hide()
                    }

                    binding.rejectCouponBtn.hide()
                }
            } else {
                // czyli w tym przypadku kupony są nieskończone
                binding.couponViewBg.setImageResource(R.drawable.calendar_coupon_frame)
                binding.santaText.setText(R.string.coupon_advent_mid_sc_prize_unlimited_santa_text)
            }
        }
    }

    /**
     * Same branch layout as showCouponViews, but for external codes, without an expired case. The
     * prize image is loaded at the end whatever branch runs.
     */
    private fun showCustomPrizeViews(
        isGiftAssigned: Boolean,
        isSubPrizeDefined: Boolean,
        giftCount: Int?,
        customPrizeLayoutUrl: String?
    ) {
        // kupon danego użytkownika już istnieje
        if (isGiftAssigned) {
            binding.couponViewBg.setImageResource(R.drawable.calendar_external_coupon_frame)
            binding.groupCounterView.hide()
            binding.santaView.hide()
            binding.seeCouponBtn.hide()
            binding.rejectCouponBtn.hide()
            binding.headlineHeader.setText(R.string.coupon_advent_det_sc_coupon_assigned_header)
            binding.headlineSubheader.setText(R.string.coupon_advent_det_sc_coupon_assigned_sub_header)

            // The email row appears only when the logged-in user's base info holds an email;
            // otherwise that group keeps its previous visibility.
            loginHelper.userBaseInfo?.email?.let { email ->
                binding.userEmailHolder.text = email
                binding.userEmailLabel.setText(R.string.coupon_advent_det_sc_external_code_santa_text)
                binding.groupUserEmailView.show()
            }
            binding.finishBtn.show()
        } else {
            // jeszcze nie ma danego kuponu w systemie
            binding.headlineHeader.setText(R.string.coupon_advent_mid_sc_header)
            binding.headlineSubheader.setText(R.string.coupon_advent_mid_sc_subheader_external_code)
            binding.seeCouponBtn.setText(R.string.coupon_advent_mid_sc_btn_take_external_code)
            if (giftCount != null) {
                // liczba kuponów ograniczona
                binding.counterTextRight.setText(R.string.coupon_advent_mid_sc_counter_text_right_external_code)
                setCounter(giftCount)
                if (giftCount > 0) {
                    binding.couponViewBg.setImageResource(R.drawable.calendar_external_coupon_limited_frame)
                    binding.santaText.setText(R.string.coupon_advent_mid_sc_prize_limited_santa_text)
                } else {
                    /**
                    W przypadku gdy liczba dostępnych kuponów wynosi 0
                    wyswietlamy odpowiednie komunikaty oraz ustawiamy sytuację braku głównej nagrody
                    (jeśli istnieje pocieszenie - ustawiamy pocieszenie)
                     */
                    binding.couponViewBg.setImageResource(R.drawable.calendar_external_coupon_exhausted_frame)
                    binding.santaText.setText(R.string.coupon_advent_mid_sc_prize_limited_exhausted_santa_text)
                    binding.headlineHeader.setText(R.string.coupon_advent_mid_sc_header_pool_exhausted)
                    binding.headlineSubheader.hide()

                    // jeśli pocieszenie istnieje, przycisk odbiera nagrodę pocieszenia
                    if (isSubPrizeDefined) {
                        binding.seeCouponBtn.setText(R.string.coupon_advent_mid_sc_btn_take_consolation_prize)
                        binding.seeCouponBtn.setOnClickListener {
                            viewModel.acceptPrize(
                                isMainPrize = false
                            )
                        }
                    } else {
                        binding.seeCouponBtn.hide()
                    }

                    binding.rejectCouponBtn.hide()
                    // Dims the prize image so the exhausted pool looks unavailable.
                    binding.customPrizeView.alpha = 0.6f
                }
            } else {
                // czyli w tym przypadku kupony są nieskończone
                binding.couponViewBg.setImageResource(R.drawable.calendar_external_coupon_frame)
                binding.santaText.setText(R.string.coupon_advent_mid_sc_prize_unlimited_santa_text)
            }
        }

        setCustomPrizeImage(customPrizeLayoutUrl)
    }

    /**
     * Leaves the screen only when both the coupon details and the coupon id are loaded; otherwise
     * the click does nothing and the screen stays open.
     */
    private fun goToCouponDetails() {
        val couponDetails = viewModel.couponDetails.value
        val couponId = viewModel.couponId.value

        if (couponDetails != null && couponId != null) {
            startActivity(CouponDetailsActivityRedesign.newIntent(context, couponId))
            finish()
        }
    }

    private fun animateSnowBurst() {
        binding.animationView.apply {
            show()
            playAnimation()
        }
    }

    /**
     * Called without an argument, it shows a generic retry message.
     */
    private fun showErrorMessege(message: String = "Spróbuj ponownie później") {
        TSnackBarHelper.showNegative(this.snackBarBaseView(), message)
    }

    /**
     * Parses the window id with the pattern yyyy-MM-dd'T'HH:mm:ss and returns its day of month.
     * For example, a day part of 05 gives 5. A blank string gives 0, and any other text that does
     * not match makes parse throw a ParseException.
     */
    private fun getDayNumber(dateString: String): Int {
        if (dateString.isBlank()) {
            return 0
        } else {
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateString)
            return DateFormat.format("dd", date).toString().toInt()
        }
    }

    /**
     * The extra keys are private, so prepareIntent is the only way shown here to build an intent
     * that activityCrated and onDestroy can read.
     */
    companion object {
        private const val COUPON_ID = "COUPON_ID"
        private const val DATE_STRING = "DATE_STRING"
        private const val ACTION_TYPE = "ACTION_TYPE"

        fun prepareIntent(
            context: Context,
            couponId: Int,
            windowId: String,
            actionType: ActionType
        ): Intent {
            val intent = Intent(context, CouponAdventMiddleScreenActivity::class.java)
            intent.putExtra(COUPON_ID, couponId)
            intent.putExtra(DATE_STRING, windowId)
            // ActionType is stored as a Serializable extra, matching the getSerializableExtra read
            // in activityCrated.
            intent.putExtra(ACTION_TYPE, actionType)
            return intent
        }
    }
}
