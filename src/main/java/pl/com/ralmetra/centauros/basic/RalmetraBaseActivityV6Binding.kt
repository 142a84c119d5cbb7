/*
 * Supplies an abstract activity base that builds its content view from a view binding instead of a
 * layout resource. Subclasses implement inflateBinding, and the create hook sets the binding's
 * root as the content view.
 */
package pl.com.ralmetra.centauros.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

abstract class RalmetraBaseActivityV6Binding<VM : RalmetraViewModel, Binding : ViewBinding> : RalmetraBaseActivityV6<VM>(), BaseActionListener, WebApiViewProvider {
    /**
     * Always 0; the content view comes from the binding instead.
     */
    final override val layoutId: Int = 0
    /**
     * Inflated on first access with no parent container; later reads return that same instance.
     */
    val binding: Binding by lazy {
        inflateBinding(layoutInflater, null)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onAndroidActivityCreateCalled(savedInstanceState: Bundle?) {
        setContentView(binding.root)
    }
}
