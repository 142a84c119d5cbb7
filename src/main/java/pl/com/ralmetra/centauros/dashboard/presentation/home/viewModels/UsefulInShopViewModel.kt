/*
 * Builds one Success state from two pieces that load on their own: the dashboard element and the
 * user's loyalty card details, each kept in a mutable field. The card load starts in init. The
 * element comes either from the caller or from the use case in loadDataIfRequired. Each path calls
 * showData when it finishes, so Success carries whatever both fields hold at that moment and is
 * emitted again when the other path finishes.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.domain.card.LoadUserCardDetailsUseCase
import pl.com.ralmetra.centauros.dashboard.domain.card.UserCardDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.UsefulInShopUseCase

class UsefulInShopViewModel @Inject constructor(private val usefulInShopUseCase: UsefulInShopUseCase,
                                                private val loadUserCardDetails: LoadUserCardDetailsUseCase,
                                                private val loginHelper: LoginHelper) : RalmetraViewModel() {

    /**
     * This stays null until loadDataIfRequired stores an element. A Success emitted by the card
     * callback before then carries a null element.
     */
    private var usefullInShopDashboardElement: UsefulInShopDashboardElement? = null
    private var userCardDetails: UserCardDetails? = null
    private val _viewState = MutableLiveData<UsefulInShopState>()
    val viewState: LiveData<UsefulInShopState> = _viewState

    sealed class UsefulInShopState {
        class Success(val dashboardElement: UsefulInShopDashboardElement?, val cardDetails: UserCardDetails?): UsefulInShopState()
        object Loading : UsefulInShopState()
        object Error : UsefulInShopState()
    }

    init {
        loadUserCardInfo()
    }

    fun loadDataIfRequired(dashboardElement: UsefulInShopDashboardElement?) {
        viewModelScope.launch {
            _viewState.value = UsefulInShopState.Loading
            if (dashboardElement != null) {
                usefullInShopDashboardElement = dashboardElement
                showData()
                return@launch
            }

            // This is a placeholder element with empty lists. Only its capsules and tilesModal are
            // replaced from the use case result.
            val element =  UsefulInShopDashboardElement("a", emptyList(), emptyList(), null, null)
            usefulInShopUseCase.loadData(element, emptyList())?.let {
                usefullInShopDashboardElement = element.copy(capsules = it.capsules, tilesModal = it.capsulesModal)
            } ?: run {
                usefullInShopDashboardElement = element
            }
            showData()
        }
    }

    private fun loadUserCardInfo() {
        viewModelScope.launch {
            // Users who are neither isCrm nor isRossne get no card lookup and no state emission
            // from this path.
            if (!loginHelper.isCrm && !loginHelper.isRossne) {
                userCardDetails = null
                return@launch
            }

            // The callback both stores the details and emits, so card data reaches the view even
            // if loadDataIfRequired has already finished.
            loadUserCardDetails.getUserLoyaltyCard {
                userCardDetails = it
                showData()
            }
        }
    }

    private fun showData() {
        _viewState.value = UsefulInShopState.Success(usefullInShopDashboardElement, userCardDetails)
    }

}
