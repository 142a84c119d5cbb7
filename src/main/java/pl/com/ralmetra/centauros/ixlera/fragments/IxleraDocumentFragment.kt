package pl.com.ralmetra.centauros.ixlera.fragments

import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.ixlera.IxleraViewModel

/**
 * Fixes the BaseFragmentV6 type to IxleraViewModel, so getViewModelClass must return that class.
 */
class IxleraDocumentFragment : BaseFragmentV6<IxleraViewModel>() {

    override fun getViewModelClass(): Class<IxleraViewModel> = TODO("Not yet implemented")

    override fun getLayoutId(): Int = TODO("Not yet implemented")

    override fun initUi() {
        TODO("Not yet implemented")
    }
}
