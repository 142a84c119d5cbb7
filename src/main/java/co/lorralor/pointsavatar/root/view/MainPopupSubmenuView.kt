/*
 * Shows one submenu of the main popup full screen: a top bar with a back button, and a body chosen
 * by the submenu variant. Terms shows the terms text with horizontal padding. PrivacyOptions reads
 * the user from the injected dashboard data provider and, once that user is loaded, builds the
 * nick visibility and nick options view models and passes both to NickOptionsView. Until then a
 * progress indicator is shown. The back button and cancelling in the privacy view both call the
 * same onExit callback.
 */
package co.lorralor.pointsavatar.root.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.dataProvider.viewModelInjectors.DashboardDataProviderInjector
import co.lorralor.pointsavatar.root.model.MainPopoverSubmenu
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.view.NickOptionsView
import co.lorralor.pointsavatar.user.viewmodel.NickOptionsViewModel
import co.lorralor.pointsavatar.user.viewmodel.NickVisibilityOptionsViewModel

@Composable
internal fun MainPopupSubmenuView(
    rootViewModel: RootViewModel,
    submenu: MainPopoverSubmenu,
    onExit: () -> Unit,
) {
    // Obtained through Hilt, so the injector and its data provider come from the nearest view
    // model store owner rather than being created here.
    val dashboardDataProviderInjector = hiltViewModel<DashboardDataProviderInjector>()
    // Collected only while the lifecycle is at least started; each new value recomposes this
    // function.
    val user by dashboardDataProviderInjector.dashboardDataProvider.userInfo.collectAsStateWithLifecycle()
    // Only a Success resource yields data; every other state leaves this null, which selects the
    // progress indicator below.
    val unwrappedUser = (user as? Resource.Success)?.data

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    MainPopupSubmenuTitle(submenu = submenu)
                },
                modifier = Modifier.shadow(8.dp, RectangleShape),
                navigationIcon = {
                    MainPopupSubmenuNavigationIcon(onExit = onExit)
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = MaterialTheme.clientColorsPalette.mainBackgroundColor
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.clientColorsPalette.base01Elevation)
                .padding(innerPadding),
        ) {
            // The outer column paints the elevation color over the whole screen before applying
            // the scaffold padding, so that color shows only in the padded strips, while this
            // column covers the padded area with the main background.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.clientColorsPalette.mainBackgroundColor),
            ) {
                when (submenu) {
                    is MainPopoverSubmenu.Terms ->
                        Box(
                            modifier = Modifier.padding(horizontal = Paddings.medium),
                            contentAlignment = Alignment.TopStart
                        ) {
                            TermsAndConditions()
                        }
                    is MainPopoverSubmenu.PrivacyOptions ->
                        if (unwrappedUser != null) {
                            // Remembered, so recompositions keep the same instance while this
                            // branch stays in composition, and later changes to the user's
                            // agreements do not replace it.
                            val nickVisibilityOptionsViewModel: NickVisibilityOptionsViewModel =
                                remember {
                                    NickVisibilityOptionsViewModel(
                                        unwrappedUser.agreements ?: AnonymizationOptions(
                                            isDefaultPrivacy = true,
                                        )
                                    )
                                }
                            // Built from the shared data provider and the remembered visibility
                            // model, so NickOptionsView and this model work on the same visibility
                            // state.
                            val nickOptionsViewModel = NickOptionsViewModel(
                                dashboardDataProvider = dashboardDataProviderInjector.dashboardDataProvider,
                                nickVisibilityOptionsViewModel = nickVisibilityOptionsViewModel,
                            )
                            // Cancel in the options view leaves the submenu through the same
                            // callback as the top bar's back button.
                            NickOptionsView(
                                nickVisibilityOptionsViewModel = nickVisibilityOptionsViewModel,
                                nickOptionsViewModel = nickOptionsViewModel,
                                onCancel = { onExit() },
                            )
                        } else {
                            // Shown whenever the user resource is not a Success.
                            ClientsProgressIndicator(20.dp, 0.dp)
                        }
                }
            }
        }
    }
}

@Composable
private fun MainPopupSubmenuTitle(submenu: MainPopoverSubmenu) {
}

@Composable
private fun MainPopupSubmenuNavigationIcon(onExit: () -> Unit) {
    // Tapping the arrow calls onExit directly.
    IconButton(onClick = onExit) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}
