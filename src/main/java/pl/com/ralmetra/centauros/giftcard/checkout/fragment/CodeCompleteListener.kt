/*
 * Commits the gift card code once the three-character part fills while the two-character first
 * input is full.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import databinding.GiftCardDeliveryBinding

internal class CodeCompleteListener(private val binding: GiftCardDeliveryBinding, private val fragment: GiftCardDeliveryFragment) : (String) -> Unit {

            override fun invoke(it: String) {
                if (it.length == 3 && binding.codeFirstInput.text?.length == 2) {
                    fragment.viewModel.setCode(fragment.code)
                }
                // Runs on every change, even when the code is still incomplete.
                fragment.viewModel.currentField?.value = fragment.code
            }
        }
