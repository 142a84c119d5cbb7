/*
 * Drives the fourth registration step: each ShowStep4 state from the view model rebuilds the
 * agreement checkboxes, recomputes whether Next is enabled and shows or hides the price error.
 * Typed prices are normalised to a dot with at most two decimals and sent to viewModel.setPrice.
 * Next calls register and Cancel calls showStep3. agremmentsList holds the boxes currently shown,
 * keyed by agreement id. checkAgreements remembers ticked ids so that ticks survive each rebuild.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunRegistrationStep4Binding
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel

@AndroidEntryPoint
class RalmetraRunRegistrationStep4Fragment : Hilt_RalmetraRunRegistrationStep4Fragment<RalmetraRunRegistrationViewModel, FragmentRalmetraRunRegistrationStep4Binding>() {

    override val viewModelClass: Class<RalmetraRunRegistrationViewModel> = RalmetraRunRegistrationViewModel::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRalmetraRunRegistrationStep4Binding.inflate(inflater, container, false)

    override fun initUi() {
        viewModel.viewState.asFlow()
            .onEach {
                when (it) {
                    is RalmetraRunRegistrationViewModel.ViewState.ShowStep4 -> {
                        fillAgreements(it)
                            // Runs after fillAgreements so that validity is judged against the
                            // newly built boxes, not the removed ones.
                            checkIsDataValid()
                        // The error needs both a failed price and a non-null price, so a null
                        // price never shows it even when priceOk is false.
                        if (!it.priceOk && it.price != null){
                            binding.priceInput.setError(true,false)
                            binding.errorText.show()
                        }else{
                            binding.priceInput.setError(false)
                            binding.errorText.hide()
                        }

                    }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Every text change goes through validateNewPriceField, which is the only place setPrice
        // is called from this screen.
        binding.priceInput.onAfterTextChanged = {
            validateNewPriceField(it)
        }

        binding.nextButton.setOnClickListener { viewModel.register() }
        binding.cancelButton.setOnClickListener { viewModel.showStep3() }
    }

    /**
     * A LinkedHashMap keeps insertion order, so boxes are added to the container in id order 1 to
     * 4.
     */
    private val agremmentsList = LinkedHashMap<Int, RalmetraCheckBox>()
    /**
     * This is never cleared in fillAgreements, so ticks carry over when the state is re-emitted
     * and the boxes are recreated.
     */
    private val checkAgreements = arrayListOf<Int>()
    private fun fillAgreements(viewState: RalmetraRunRegistrationViewModel.ViewState.ShowStep4) {
        // Old views and map entries are dropped first, otherwise each new state would stack
        // duplicate boxes.
        binding.agreementsContainer.removeAllViews()
        binding.rodoText.movementMethod = SaveMovementCheck()
        this.agremmentsList.clear()
        // Minors get ids 1 and 2, handicapped users get id 3, and id 4 is always added, so between
        // one and four boxes appear.
        if (!viewState.isAdult){
            RalmetraCheckBox(requireContext()).apply {
                setHtmlText("Potwierdzam, że posiadam <a href=\"https://www.drogeria.example/dokumenty/oswiadczenie-rodzica-o-zgodzie-na-udzial-w-biegu.pdf\">zgodę rodzica/opiekuna prawnego na udział w Biegu</a>, którą zobowiązuję się przedstawić na każde żądanie Organizatora.")
                this@RalmetraRunRegistrationStep4Fragment.agremmentsList[1] = this
            }
            RalmetraCheckBox(requireContext()).apply {
                setHtmlText("Zobowiązuję się do pokonania dystansu pod opieką osoby dorosłej.")
                this@RalmetraRunRegistrationStep4Fragment.agremmentsList[2] = this
            }
        }
        if (viewState.isHandicapped){
            RalmetraCheckBox(requireContext()).apply {
                setHtmlText("Wyrażam zgodę na przetwarzanie moich danych osobowych należących do szczególnej kategorii danych wymienionych w art. 9 ust. 1 RODO, a dotyczących mojego stanu zdrowia.")
                this@RalmetraRunRegistrationStep4Fragment.agremmentsList[3] = this
            }
        }
        RalmetraCheckBox(requireContext()).apply {
            setHtmlText("Oświadczam, że zapoznałam/-łem się z <a href=\"https://www.drogeria.example/dokumenty/regulamin-biegu-drogeria-run-z-aplikacja.pdf\">Regulaminem Biegu Drogeria Run z aplikacją</a>, akceptuję jego warunki, jestem zdolna/y do udziału w Biegu i startuję na własną odpowiedzialność.")
            this@RalmetraRunRegistrationStep4Fragment.agremmentsList[4] = this}



        // The boxes are added before their layoutParams are read below, because the container
        // assigns those params on addView, which the LinearLayout cast relies on.
        for (agr in agremmentsList){
            binding.agreementsContainer.addView(agr.value)
        }
        for (agr in agremmentsList){
            agr.value.layoutParams
                .let { it as LinearLayout.LayoutParams }
                .apply { topMargin = 16.dpToPx }
                .run { agr.value.layoutParams = this }
            // The stored tick is restored before onCheckedChange is assigned, so restoring it does
            // not run this fragment's listener.
            if (checkAgreements.contains(agr.key)) agr.value.setCheckboxValue(true)
            agr.value.setCheckboxSize(1)
            agr.value.setCheckBoxGravity(1)
            // checkIsDataValid reads isChecked from the boxes, so it does not depend on
            // checkAgreements being updated first.
            agr.value.onCheckedChange = {
                checkIsDataValid()
                if (it) checkAgreements.add(agr.key) else checkAgreements.remove(agr.key) }
        }
    }

    /**
     * For example, "12" passes as an integer. "12,345" becomes "12.345" and is trimmed to "12.34",
     * and the field is rewritten with the caret at the end. "12." gives an empty fraction, stays
     * "12." and is not rewritten.
     */
    private fun validateNewPriceField(priceString: String?) {
        priceString ?: return
        var ps = priceString
        if ((ps.toIntOrNull()) != null) viewModel.setPrice(ps)
        else {
            ps = ps.replace(",", ".")
            if (ps.toDoubleOrNull() != null) {
                val split = ps.split(".")
                val before = split[0]
                var after = split.getOrElse(1) { "0" }
                // keep at most two decimal places
                if (after.length>2) after =  after.take(2)
                val trimmedPrice = "${before}.$after"
                // The field is rewritten only when trimming changed the text.
                if (trimmedPrice != ps) {
                    binding.priceInput.setValue(trimmedPrice)
                    binding.priceInput.getEditText().setSelection(trimmedPrice.length)
                }
                viewModel.setPrice(trimmedPrice)
            } else viewModel.setPrice(priceString)
        }
    }


    /**
     * Next is enabled only when priceOk holds and every shown box is ticked. If the current state
     * is not ShowStep4, the button is left as it is.
     */
    private fun checkIsDataValid() {
        val viewState = viewModel.viewState.value
        if (viewState is RalmetraRunRegistrationViewModel.ViewState.ShowStep4) {
            val checked = if (viewState.priceOk){agremmentsList.values.map { it.isChecked() }.all{ it }} else false
            binding.nextButton.isEnabled = checked
        }
    }


}
