/*
 * Shows a bottom sheet with a close control that dismisses it and a regulations control that opens
 * a document link in another app, falling back to a toast when no app can open it. The binding is
 * inflated in onCreateView and its click handlers are wired in onViewCreated, so the binding must
 * exist before any listener is set. The sheet's look comes from the style returned by getTheme.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.jetbrains.anko.sdk27.coroutines.onClick
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.databinding.DialogBottomCsrPointsBinding
import timber.log.Timber

class CSRPointsBottomDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: DialogBottomCsrPointsBinding

    //region Overriden Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogBottomCsrPointsBinding.inflate(layoutInflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.crmMoreInfoClose.onClick {
            dismiss()
        }

        binding.crmMoreInfoRegulation.setOnClickListener {
            try {
                val intent = ActionView("https://www.shop.example/documents/club-regulations.pdf")
                // FLAG_ACTIVITY_CLEAR_TOP is set before launch, so it applies to the started
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } catch (e: Exception) {

                Timber.w(e)
                Toast.makeText(activity, R.string.no_application_error, Toast.LENGTH_LONG).show()
            }
        }

    }
    //endregion

    override fun getTheme(): Int {
        return R.style.CSRBottomSheetTheme
    }
}
