/*
 * Adapter that maps a list of AccordionDataModel items onto title or barcode holders, using each
 * model's viewType both to create the holder and to bind it.
 */
package pl.com.ralmetra.centauros.profile.accordion

import android.view.ViewGroup
import pl.com.ralmetra.centauros.profile.model.AccordionDataModel

class ProfileAccordionAdapter(private val dataArray: List<AccordionDataModel>) : AccordionAdapter {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewHolderType: ViewHolderType
    ): AccordionView.AccordionViewHolder {
        return when (viewHolderType) {
            ViewHolderType.DEFAULT -> TitleViewHolder.create(
                parent
            )
            ViewHolderType.BARCODE -> BarcodeViewHolder.create(
                parent
            )
        }
    }

    override fun onBindView(viewHolder: AccordionView.AccordionViewHolder, position: Int) {
        val dataModel = dataArray[position]
        // The cast relies on the holder at this position having been created from the same
        // viewType, which getItemViewType reads from the same model.
        when (dataModel.viewType) {
            ViewHolderType.DEFAULT -> (viewHolder as TitleViewHolder).bind(dataModel)
            ViewHolderType.BARCODE -> (viewHolder as BarcodeViewHolder).bind(dataModel)
        }
    }

    override fun getItemCount(): Int = dataArray.size

    override fun getItemViewType(position: Int): ViewHolderType = dataArray[position].viewType

}
