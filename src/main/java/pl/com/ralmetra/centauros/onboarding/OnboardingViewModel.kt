/*
 * Injectable view model for the onboarding activity that holds a ProductAddingActionManager and
 * adds no behavior.
 */
package pl.com.ralmetra.centauros.onboarding

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel

import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class OnboardingViewModel @Inject constructor(private val productAddingActionManager: ProductAddingActionManager) : BaseViewModel() {

}
