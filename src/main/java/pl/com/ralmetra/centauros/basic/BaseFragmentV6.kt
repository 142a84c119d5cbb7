/*
 * Base fragment that shares one activity-scoped view model of the type given by viewModelClass and
 * inflates layoutId. onViewCreated gives the view model the activity as a WebApiViewProvider, then
 * calls initUi, so subclasses can use both in initUi. It also shows and hides a single progress
 * dialog and can make touches outside text fields hide the keyboard.
 */
package pl.com.ralmetra.centauros.basic

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.ProgressDialogFragment
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import timber.log.Timber

abstract class BaseFragmentV6<VM : RalmetraViewModel> : Fragment() {

    /**
     * Built on first use from the activity's ViewModelProvider, so fragments in the same activity
     * get the same instance; reading it before the fragment is attached makes requireActivity
     * throw.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    /**
     * Subclasses that use this class's onCreateView must override this with a real layout
     * resource.
     */
    protected open val layoutId: Int = 0

    private var dialogFragment: DialogFragment? = null

    protected abstract val viewModelClass: Class<VM>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Becomes null when the activity does not implement WebApiViewProvider.
        viewModel.webApiViewProvider = activity as? WebApiViewProvider

        initUi()
    }

    abstract fun initUi()


    fun showProgressDialog() {
        val message = getString(R.string.progress_dialog_message)
        showProgressDialog(message)
    }

    fun showProgressDialog(msg: String) {
        // At most one dialog at a time: a call while one is stored does nothing.
        if (dialogFragment == null) {
            dialogFragment = ProgressDialogFragment.newInstance(msg)

            try {
                dialogFragment!!.show(fragmentManager!!, "progressDialog")
            } catch (e: Exception) {
                // The failure is only logged; dialogFragment stays set, so further calls do
                // nothing until hideProgressDialog clears it.
                Timber.w(e)
            }

        }
    }

    fun hideProgressDialog() {
        if (dialogFragment != null) {
            // its to be crash proof
            try {
                dialogFragment!!.dismiss()
            } catch (e: Exception) {
                Timber.w(e)
            }

            // Cleared even when dismiss failed, so the next show creates a new dialog.
            dialogFragment = null
        }
    }

    /**
     * Walks the view tree recursively and gives every view except EditText, containers included, a
     * touch listener that hides the keyboard and drops focus; any touch listener already set on
     * those views is replaced.
     */
    fun clearFocusAllViews(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->

                hideSoftKeyboard(requireActivity())
                v.clearFocus()
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
                false
            }
        }
        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {

                val innerView = view.getChildAt(i)
                clearFocusAllViews(innerView)
            }
        }
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, so the keyboard is left alone.
        activity.currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
