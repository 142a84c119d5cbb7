/*
 * Runs a survey flow whose screens follow the view model's screenState: each state swaps a
 * fragment into fragment_container and sets the toolbar, except Shop, which opens the shop map for
 * a result. The SurveyInfo from prepareIntent goes to the view model, and the map result returns
 * through onShopSelected or goToQuestion. Done stores the survey id as an OK result, and back
 * presses close the activity only when the view model does not consume them.
 */
package pl.com.ralmetra.centauros.calendar.survey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.calendar.model.SurveyInfo
import pl.com.ralmetra.centauros.databinding.FragmentCalendarSurveyContainerBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

@AndroidEntryPoint
class CalendarSurveyActivity :
    Hilt_CalendarSurveyActivity<CalendarSurveyViewModel>() {

    lateinit var binding: FragmentCalendarSurveyContainerBinding

    override val layoutId: Int = 0

    override val analyticsName: String = "ankieta adwent"

    override val viewModelClass: Class<CalendarSurveyViewModel> = CalendarSurveyViewModel::class.java

    companion object {

        /**
         * Extra key under which the Done state hands the survey id back to the caller.
         */
        const val SURVEY_CARD_ID = "SURVEY_CARD_ID"

        private const val SURVEY_INFO_KEY = "SURVEY_INFO_KEY"

        /**
         * Builds the only intent shape that onCreate and initUi accept; without the SurveyInfo
         * extra, their !! throws.
         */
        fun prepareIntent(context: Context, surveyInfo: SurveyInfo): Intent {
            val intent = Intent(context, CalendarSurveyActivity::class.java)
            intent.putExtra(SURVEY_INFO_KEY, surveyInfo)
            return intent
        }
    }

    // Returns from the shop map; no selected shop sends the user back to the question.
    private val mapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val shopInformation =
            result.data?.getSerializableExtra("KEY_SHOP_INFORMATION") as ShopInformationV5?
        if (shopInformation == null) {
            viewModel.goToQuestion()
        } else {
            viewModel.onShopSelected(shopInformation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so the views exist
        // before the base class's onCreate runs.
        binding = FragmentCalendarSurveyContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces the light theme for this activity, whatever the system night mode is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
        // initUi makes the same call again, and both throw if the SurveyInfo extra is missing.
        viewModel.initCalendarIfNeeded(intent.getParcelableExtra<SurveyInfo>(SURVEY_INFO_KEY)!!)
    }

    override fun onBackPressed() {
        // A true result means the view model consumed the press; only false closes the activity,
        // which delivers any result set in the Done state.
        if (!viewModel.onBackPressed()) {
            finish()
        }
    }

    override fun activityCrated() {
        binding.toolbar.inflateMenu(R.menu.menu_close)
        setSupportActionBar(binding.toolbar)
        initUi()
    }

    fun initUi() {
        binding.progress.hide()
        binding.errorMessage.hide()
        viewModel.initCalendarIfNeeded(intent.getParcelableExtra<SurveyInfo>(SURVEY_INFO_KEY)!!)
        // Each emitted state replaces the whole fragment container, so at most one survey screen
        // is attached at a time.
        viewModel.screenState.observe(this) { state ->
            when (state) {
                CalendarSurveyViewModel.CalendarSurveyState.Question -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, CalendarSurveyQuestionFragment())
                        .commit()
                    supportActionBar?.setTitle(R.string.survey_planner_title)
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

                }
                CalendarSurveyViewModel.CalendarSurveyState.Shop -> {
                    // The view model is told before the map launches, and the map result later
                    // calls onShopSelected or goToQuestion to move the state on.
                    viewModel.onShopInProgress()
                    val intent = ShopsActivity.prepareIntent(
                        this,
                        DeliveryStatus.ENABLED,
                        getString(R.string.calendar_survey_map_nearest_shop_label),
                        false,
                        false,
                        true,
                    )
                    mapLauncher.launch(intent)
                }
                CalendarSurveyViewModel.CalendarSurveyState.Submit -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, CalendarSurveySubmitFragment())
                        .commit()
                    supportActionBar?.setTitle(R.string.survey_planner_summary_title)
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                }
                CalendarSurveyViewModel.CalendarSurveyState.Done -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, CalendarSurveyDoneFragment())
                        .commit()
                    supportActionBar?.setTitle(R.string.survey_planner_title)
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
                    val resultIntent = Intent()
                    resultIntent.putExtra(SURVEY_CARD_ID, viewModel.surveyInfo.value?.surveyId)
                    // The activity stays open here, and the result reaches the caller only once a
                    // later back press finishes it.
                    setResult(Activity.RESULT_OK, resultIntent)
                }
                else -> Unit
            }
        }
        viewModel.progressLiveData.observe(this) { show ->
            if (show) {
                binding.progress.show()
            } else {
                binding.progress.hide()
            }
        }
    }

}
