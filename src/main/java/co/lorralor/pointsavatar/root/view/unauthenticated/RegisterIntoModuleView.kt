/*
 * Builds the registration screen in Compose and hands the result to the root view model. Two
 * helper view models are built directly with their constructors and kept with remember. One holds
 * the nickname text and its status. The other holds the three visibility checkboxes. The nickname
 * flows from the text field into nicknameFieldsText and is read back into the field. When the
 * button is pressed, the current nickname and checkbox values go to rootViewModel.registerWith.
 * The keyboard state comes from the IME bottom inset and drives an animated bottom spacer.
 */
package co.lorralor.pointsavatar.root.view.unauthenticated

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.view.AvatarModuleTextfieldWithOverlay
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.iconInfo.IconInfoViewType
import co.lorralor.pointsavatar.dataProvider.viewModelInjectors.AuthenticationDataProviderInjector
import co.lorralor.pointsavatar.map.view.IconInfoView
import co.lorralor.pointsavatar.root.viewModel.RegisterIntoModuleViewModel
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.view.NickVisibilityOptionsView
import co.lorralor.pointsavatar.user.viewmodel.NickVisibilityOptionsViewModel

import kotlinx.coroutines.Dispatchers

@Composable
fun RegisterIntoModuleView(rootViewModel: RootViewModel) {

    // Built with its constructor rather than through a ViewModel store, so it lives only while
    // this composable stays in the composition. remember has no keys, so recompositions reuse the
    // same instance. The starting options come from a single true argument.
    val nickVisibilityOptionsViewModel = remember {
        NickVisibilityOptionsViewModel(AnonymizationOptions(true))
    }
    // The Hilt-scoped injector is used only to reach its authenticationDataProvider. That provider
    // is captured once, when the remembered RegisterIntoModuleViewModel is first created below.
    val authenticationDataProviderInjector = hiltViewModel<AuthenticationDataProviderInjector>()
    val registerIntoModuleViewModel = remember {
        RegisterIntoModuleViewModel(authenticationDataProviderInjector.authenticationDataProvider)
    }

    val context = LocalContext.current
    // Fixed height applied to the nickname text field.
    val outlinedTextFieldsSize = 50.dp
    val manager = LocalFocusManager.current

    // Read during composition, so this screen recomposes when the IME inset changes and the bottom
    // spacer can react.
    val keyboardOpen = keyboardAsState()
    val scrollState = rememberScrollState()


    // With Unit as its key, the effect runs once after the first composition. It runs again only
    // if the screen leaves the composition and returns. The view model therefore gets the context
    // after the first frame is composed, not before.
    LaunchedEffect(Unit) {
        registerIntoModuleViewModel.passContext(context)
    }



    // The top bar keeps a fixed color whether or not content scrolls under it, because
    // scrolledContainerColor equals containerColor.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.clientColorsPalette.base01Elevation,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = context.resources.getString(R.string.register))
                },
                modifier = Modifier.shadow(5.dp),
                colors = TopAppBarColors(
                    containerColor = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                    scrolledContainerColor = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                    navigationIconContentColor = MaterialTheme.clientColorsPalette.mainBackgroundColor,
                    titleContentColor = MaterialTheme.clientColorsPalette.brandYoungPlum,
                    actionIconContentColor = MaterialTheme.clientColorsPalette.mainBackgroundColor
                )
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .background(MaterialTheme.clientColorsPalette.exceptionsAppBackground)
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Vertical scrolling keeps the lower fields and the button reachable when the
                // keyboard covers part of the screen. The bottom spacer added further down gives
                // the scroll range extra room.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(Paddings.mediumPlus),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Legend row: an asterisk followed by the required-field note. The nickname
                    // label below uses the same pattern to mark its field as required.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Paddings.medium)
                            .padding(top = Paddings.large),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = context.resources.getString(R.string.asterisk),
                            color = MaterialTheme.clientColorsPalette.neutral500,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.width(Paddings.xSmall))
                        Text(
                            text = context.getString(R.string.registration_required_filed_info),
                            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Light),
                        )
                    }

                    IconInfoView(type = IconInfoViewType.WARNING_REGISTRATION)

                    // Nickname section: a required label, the input field and a status line,
                    // spaced by xSmall.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Paddings.medium),
                        verticalArrangement = Arrangement.spacedBy(Paddings.xSmall)
                    ) {
                        Row(modifier = Modifier.fillMaxWidth()) {


                            Text(
                                text = context.resources.getString(R.string.asterisk),
                                color = MaterialTheme.clientColorsPalette.neutral500,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Spacer(Modifier.width(Paddings.xSmall))
                            Text(
                                text = context.resources.getString(R.string.your_nick),
                                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Light),
                            )
                        }

                        // The query is collected on Dispatchers.Main.immediate. A value written by
                        // onQueryChanged is then delivered back to the field without waiting for
                        // another dispatch, which keeps the shown text in step with typing. The
                        // field's status comes from typedNickStatus, the same flow that
                        // NickStatusSwitchView receives.
                        AvatarModuleTextfieldWithOverlay(
                            query = registerIntoModuleViewModel.nicknameFieldsText.collectAsStateWithLifecycle(
                                context = Dispatchers.Main.immediate
                            ).value,
                            onQueryChanged = {registerIntoModuleViewModel.nicknameFieldsText.value = it},
                            placeholderText = context.resources.getString(R.string.set_your_nickname),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(outlinedTextFieldsSize),
                            status = registerIntoModuleViewModel.typedNickStatus.collectAsStateWithLifecycle().value,
                            isOverlayHidden = true
                        )


                        // Gets the flow itself rather than a collected value, so the status view
                        // collects it on its own.
                        NickStatusSwitchView(registerIntoModuleViewModel.typedNickStatus)
                    }

                    // Visibility section: an info line, then the checkboxes held by
                    // nickVisibilityOptionsViewModel.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Paddings.xSmall),
                        horizontalAlignment = Alignment.Start
                    ) {

                        IconInfoView(IconInfoViewType.INFO_REGISTRATION)
                        Box(
                            modifier = Modifier.padding(
                                start = Paddings.xSmall, end = Paddings.medium
                            ), contentAlignment = Alignment.TopStart
                        ) {
                            NickVisibilityOptionsView(nickVisibilityOptionsViewModel)
                        }
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = Paddings.medium),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Enabled only while isRegisteringPossible is true. On click, focus is
                        // cleared first, which ends text editing. Then the nickname and the three
                        // checkbox values are read at click time, not at composition time. They
                        // are passed as AnonymizationOptions in the order ranking, map, search.
                        BrandedButton(
                           text = context.resources.getString(R.string.register),
                           enabled = registerIntoModuleViewModel.isRegisteringPossible.collectAsStateWithLifecycle().value,
                           onClick = {
                                manager.clearFocus()
                                rootViewModel.registerWith(context, registerIntoModuleViewModel.nicknameFieldsText.value, AnonymizationOptions(
                                    nickVisibilityOptionsViewModel.showMeInRankingChecked.value,
                                    nickVisibilityOptionsViewModel.showMeOnMapChecked.value,
                                    nickVisibilityOptionsViewModel.showMeInSearchChecked.value
                                ))
                            }
                        )

                        BackToMainAppClickableText(modifier = Modifier.padding(top = Paddings.medium))

                        // Extra bottom space so the button stays visible above the open keyboard
                        val imeHeight = if(isKeyboardOpen(keyboardOpen)) with(LocalDensity.current) { 250f } else 0f
                        // The target is 250 when the keyboard is open and 0 otherwise. It is
                        // animated over a 200 ms tween. For example, opening the keyboard grows
                        // the spacer from 0.dp to 250.dp over 200 ms, and closing it shrinks it
                        // back to 0.dp.
                        val keyboardHeight by animateDpAsState(targetValue = imeHeight.dp, animationSpec = tween(200))

                        // This growing spacer lengthens the scrollable column, so the button can
                        // be scrolled above the keyboard.
                        Spacer(Modifier.height(keyboardHeight))
                    }
                }
            }
        })
}

/**
 * Compares the IME bottom inset, in pixels for the current density, with zero. For example, 0 px
 * gives false and any positive height gives true. rememberUpdatedState returns the same State
 * object on each call and stores the newly computed boolean in it whenever this function
 * recomposes.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val imeState = rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
    return imeState
}

/**
 * Reading value during composition subscribes the caller to later changes of this State.
 */
private fun isKeyboardOpen(keyboardOpen: State<Boolean>) = keyboardOpen.value
