package pl.com.ralmetra.centauros.ixlera.fragments

import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.ixlera.IxleraViewModel

/**
 * Fixes the BaseFragmentV6 type to IxleraViewModel, so getViewModelClass must return that class.
 */
class IxleraDocumentFragment : BaseFragmentV6<IxleraViewModel>() {

    override val viewModelClass: Class<IxleraViewModel> get() = TODO("Not yet implemented")

    override val layoutId: Int get() = TODO("Not yet implemented")

    override fun initUi() {
        TODO("Not yet implemented")
    }
}
