/*
 * Variant of BaseFragmentV6 whose view comes from a ViewBinding. Subclasses implement
 * inflateBinding, and onCreateView stores the result in binding and returns its root. layoutId is
 * fixed at 0 because it is no longer used.
 */
package pl.com.ralmetra.centauros.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

abstract class BaseFragmentV6Binding<VM : RalmetraViewModel, Binding : ViewBinding> : BaseFragmentV6<VM>() {

    final override val layoutId: Int = 0

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }
}
