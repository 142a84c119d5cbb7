/*
 * Shows a single button that opens the CRM registration activity and waits for its result. The
 * base class supplies the view model type, while onCreateView inflates the view binding itself.
 * initUi turns on the options menu and wires the button, so the binding must already exist when it
 * runs.
 */
package pl.com.ralmetra.centauros.ralmetraGo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraGoCrmRegisterBinding
import timber.log.Timber

@AndroidEntryPoint
class RalmetraGoCrmRegisterFragment : Hilt_RalmetraGoCrmRegisterFragment<RalmetraViewModel>() {

    /**
     * Zero because the view comes from the binding inflated in onCreateView.
     */
    override val layoutId: Int = 0

    override val viewModelClass: Class<RalmetraViewModel> = RalmetraViewModel::class.java

    private lateinit var binding: FragmentRalmetraGoCrmRegisterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalmetraGoCrmRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        Timber.e("initRalmetraGo RalmetraGoCrmRegisterFragment")
        setHasOptionsMenu(true)

        binding.registerCrmButton.setOnClickListener {
            // A click that arrives while the fragment is detached is ignored instead of throwing.
            val context = context ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            val intent = CrmActivityV6.prepareIntent(context)
            // The launch goes through the activity, so the result under code 134 is delivered to
            // the activity.
            activity.startActivityForResultWithTransition(intent, 134, CrmActivityV6.options(requireActivity()))
        }
    }

}
