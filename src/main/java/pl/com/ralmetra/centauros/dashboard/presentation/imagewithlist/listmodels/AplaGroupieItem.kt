/*
 * Groupie list row that hands its AplaModel to the layout's aplaView on every bind. The model is
 * public and fixed at construction, so showing different data needs a new item.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.databinding.ViewholderAplaBinding

class AplaGroupieItem(val aplaResponse: AplaModel): BindableItem<ViewholderAplaBinding>() {

    override fun bind(viewBinding: ViewholderAplaBinding, position: Int) {
        viewBinding.aplaView.setAplaView(aplaResponse)
    }

    override fun initializeViewBinding(view: View): ViewholderAplaBinding = ViewholderAplaBinding.bind(view)

    override fun getLayout(): Int = R.layout.viewholder_apla

}
