/*
 * Supplies the screen's state through a read-only stateLiveData backed by a private
 * MutableLiveData. loadUserToken posts Loading and then Success, whose token is the logged-in user
 * id converted to a string.
 */
package pl.com.ralmetra.centauros.beatyAcademy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5

class BeautyAcademyViewModel @Inject constructor(
    private val authDaoV5: AuthDaoV5,
    private val loginHelper: LoginHelper
) : RalmetraViewModel() {

    private val _stateLiveData = MutableLiveData<BeautyAcademyState>()
    val stateLiveData: LiveData<BeautyAcademyState>
        get() = _stateLiveData

    fun loadUserToken() {
        viewModelScope.launch {
            loginHelper.userId
            _stateLiveData.value = BeautyAcademyState.Loading
            _stateLiveData.value =
                BeautyAcademyState.Success(loginHelper.userId.toString())


        }
    }

    /**
     * The activity shows a progress bar for Loading, sends the Success token as a header, and
     * shows an error snackbar on Error.
     */
    sealed class BeautyAcademyState {
        data object Loading : BeautyAcademyState()
        class Success(val token: String) : BeautyAcademyState()
        data object Error : BeautyAcademyState()
    }
}
