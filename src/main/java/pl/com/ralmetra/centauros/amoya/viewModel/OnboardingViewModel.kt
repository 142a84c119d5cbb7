/*
 * Loads the push-notification settings once, when the view model is created, and exposes them to
 * observers as read-only LiveData.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.usecase.AmoyaNotificationUseCase
import pl.com.ralmetra.centauros.amoya.usecase.AmoyaPushSettings
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class OnboardingViewModel @Inject constructor(
    private val fetchPushSettings: AmoyaNotificationUseCase
) : RalmetraViewModel() {

    private val _settings: MutableLiveData<AmoyaPushSettings> =
        MutableLiveData<AmoyaPushSettings>()
    val settings: LiveData<AmoyaPushSettings> = _settings

    init {
        // viewModelScope launches on the main thread, so value can be set directly; until the use
        // case returns, observers receive nothing.
        viewModelScope.launch {
            _settings.value = fetchPushSettings()
        }
    }
}
