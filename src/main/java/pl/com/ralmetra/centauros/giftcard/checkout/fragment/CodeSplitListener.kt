/*
 * Splits typing across the two code inputs and commits the code when both parts are full.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import databinding.GiftCardDeliveryBinding

internal class CodeSplitListener(private val binding: GiftCardDeliveryBinding, private val fragment: GiftCardDeliveryFragment) : (String) -> Unit {

            override fun invoke(it: String) {
                // For example, "12345" with an empty second input leaves "12" in the first, puts
                // "345" in the second and moves the cursor to position 3.
                if (it.length >= 2 && binding.codeSecondInput.length() < 3) {
                    // The first part is full: move focus and carry any overflow into the second part
                    binding.codeSecondInput.requestFocus()
                    if (it.length > 2) {
                        val firstPart = it.substring(0, 2)
                        val overflow = it.substring(2)
                        val secondPart = overflow + binding.codeSecondInput.text
                        binding.codeFirstInput.setText(firstPart)
                        binding.codeSecondInput.setText(secondPart)
                        // Puts the cursor after the moved characters so typing continues at the
                        // end.
                        binding.codeSecondInput.setSelection(secondPart.length)
                    }
                } else {
                    // This branch commits the code only when the second part already holds three
                    // characters.
                    if (it.length == 2 && binding.codeSecondInput.text?.length == 3) {
                        fragment.viewModel.setCode(fragment.code)
                    }
                }

                // Runs after every change, including partial entries.
                fragment.viewModel.currentField?.value = fragment.code
            }
        }
