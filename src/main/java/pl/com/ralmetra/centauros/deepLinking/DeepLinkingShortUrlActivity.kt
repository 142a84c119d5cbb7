/*
 * Resolves a short link from the launching intent through the view model and starts the intents it
 * yields. activityCrated subscribes to the results before requesting the load. A return with
 * request code 10 and RESULT_OK opens the main menu.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class DeepLinkingShortUrlActivity : Hilt_DeepLinkingShortUrlActivity<DeepLinkingViewModel>() {
    override val layoutId: Int
        get() = 0
    override val analyticsName: String
        get() = ""
    override val viewModelClass: Class<DeepLinkingViewModel>
        get() = DeepLinkingViewModel::class.java

    @Inject
    lateinit var shortLinkUseCase: ShortLinkUseCase

    public override fun activityCrated() {
        // Results are debounced by 500 ms and empty lists are ignored; unlike DeepLinkingActivity,
        // this activity is not finished after starting them.
        viewModel.openDeepLinkLiveData
            .asFlow()
            .debounce(500)
            .onEach { result ->
                if (result.isNotEmpty()) {
                    startActivities(result.toTypedArray())
                }
            }
            .launchIn(lifecycleScope)
        // With no URI on the intent, no load is requested.
        intent.data?.let {
            viewModel.loadShortLink(uri = it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            startMainMenuActivity()
        }
    }

}
