/*
 * Shows the Rossne kids from the user's loyalty profile as a list and lets the user pick which
 * ones to remove. Taps on list rows add or drop kids in a local selection that the accept button
 * also reads. Accepting with every kid selected opens the resign screen instead of removing.
 * Otherwise the ids go to the view model, and its kidRemoveSuccess result closes the activity with
 * KID_REMOVE. A RESIGN result from the resign screen is passed up in the same way.
 */
package pl.com.ralmetra.centauros.rossne.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.FragmentRossneKidRemoveBinding
import pl.com.ralmetra.centauros.rossne.RossneResignActivityV6
import pl.com.ralmetra.centauros.rossne.adapter.KidRemoveAdapter
import pl.com.ralmetra.centauros.rossne.adapter.KidRemoveListener
import pl.com.ralmetra.centauros.rossne.viewModel.RossneKidRemoveViewModel
import pl.com.ralmetra.centauros.settings.ResultIntent

class RossneKidRemoveFragment : BaseFragmentV6<RossneKidRemoveViewModel>() {

    companion object {
        /**
         * Used as the request code for the resign screen, as the result code expected back from
         * it, and as this activity's own result.
         */
        const val RESIGN = 456
        /**
         * Result code set on the host activity after a successful removal.
         */
        const val KID_REMOVE = 743
    }

    /**
     * Assigned in onCreateView, so initUi and the observer must only run after the view has been
     * created.
     */
    lateinit var mBinding: FragmentRossneKidRemoveBinding

    override val viewModelClass: Class<RossneKidRemoveViewModel> = RossneKidRemoveViewModel::class.java

    override val layoutId: Int = R.layout.fragment_rossne_kid_remove

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentRossneKidRemoveBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initUi() {
        // Without a kids list this returns early, so no observer, adapter or button listeners are
        // set up.
        viewModel.loginHelper.userLoyaltyProfile?.rossne?.kids ?: return
        observeViewModel()

        // Shared by the adapter listener and the accept button, so both act on the same selection.
        val selected: MutableList<Kid> = mutableListOf()
        val adapter: KidRemoveAdapter = KidRemoveAdapter(viewModel.loginHelper.userLoyaltyProfile?.rossne?.kids
                ?: mutableListOf(), object : KidRemoveListener {
            override fun onClick(kid: Kid) {
                if (selected.any { it.id == kid.id }) {
                    selected.remove(kid)
                } else {
                    selected.add(kid)
                }

                // Accept is enabled only while at least one kid is selected.
                mBinding.acceptButton.isEnabled = selected.isNotEmpty()
                // The warning is shown once the selection covers the whole list, for example with
                // 2 kids when both are ticked.
                if (viewModel.loginHelper.userLoyaltyProfile?.rossne?.kids?.size == selected.size)
                    TSnackBarHelper.showNegative(mBinding.root, "Wypis wszystkich dzieci, oznacza rezygnację z uczestnictwa w Rossnę!")
            }
        })

        mBinding.acceptButton.setOnClickListener {
            val kids = viewModel.loginHelper.userLoyaltyProfile?.rossne?.kids
            // Removing every kid means resigning from the programme altogether
            if (kids != null && selected.size == kids.size) {
                startActivityForResult(RossneResignActivityV6.newIntent(requireContext(), true), RESIGN)
                return@setOnClickListener
            }
            // The selected kids' ids are copied into an ArrayList before the request is made.
            viewModel.removeKidsById(ArrayList(selected.map { it.id }))
        }

        mBinding.cancelButton.setOnClickListener {
            // Cancel closes the activity with RESULT_CANCELED and removes nothing.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        adapter.notifyDataSetChanged()
        mBinding.kidsListRv.layoutManager = LinearLayoutManager(context)
        mBinding.kidsListRv.adapter = adapter
    }

    private fun observeViewModel() {
        // The observer is bound to this fragment's lifecycle.
        viewModel.kidRemoveSuccess.observe(this) {
            if (it) {
                hideProgressDialog()
                val data: ResultIntent = ResultIntent(true, "Wypis zakończony pomyślnie")
                activity?.setResult(KID_REMOVE, data)
                activity?.finish()
            } else {
                // On failure the screen stays open with its selection kept, so the user can accept
                // again.
                TSnackBarHelper.showNegative(mBinding.root, "Spróbuj ponownie później")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result from the resign screen leaves this screen open.
        if (requestCode == RESIGN && resultCode == RESIGN) {
            activity?.setResult(RESIGN)
            activity?.finish()
        }
    }
}
