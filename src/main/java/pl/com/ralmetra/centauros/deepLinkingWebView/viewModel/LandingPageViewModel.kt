package pl.com.ralmetra.centauros.deepLinkingWebView.viewModel

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

/**
 * Declares no members of its own, so all of its behaviour comes from RalmetraViewModel.
 */
class LandingPageViewModel: RalmetraViewModel() {

}
