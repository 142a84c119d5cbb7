package co.lorralor.pointsavatar.root.view.unauthenticated

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.root.viewModel.UnauthenticatedUserCurrentView
import co.lorralor.pointsavatar.root.viewModel.UnauthenticatedUserViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What a user without a module account sees: the intro guide with the terms first, then the
 * registration panel once the terms are accepted.
 */
@Composable
fun UnauthenticatedUserView(
    rootViewModel: RootViewModel,
    rootViewModelTermsAndConditionsStateFlow: MutableStateFlow<Boolean>,
) {
    val unauthenticatedUserViewModel: UnauthenticatedUserViewModel = viewModel()
    when (unauthenticatedUserViewModel.currentView.collectAsStateWithLifecycle().value) {
        UnauthenticatedUserCurrentView.INTRO_GUIDE -> UnauthenticatedUserIntroGuideWithTermsScreen(
            unauthenticatedUserViewModel,
            rootViewModel,
            rootViewModelTermsAndConditionsStateFlow
        )
        UnauthenticatedUserCurrentView.REGISTER -> RegisterIntoModuleView(rootViewModel)
    }
}
