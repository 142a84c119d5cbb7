/*
 * Contract AccordionView uses to learn how many items it shows, which holder type each needs, and
 * to create and bind them.
 */
package pl.com.ralmetra.centauros.profile.accordion

import android.view.ViewGroup

interface AccordionAdapter {
    fun onCreateViewHolder(parent: ViewGroup, viewHolderType: ViewHolderType): AccordionView.AccordionViewHolder
    fun onBindView(viewHolder: AccordionView.AccordionViewHolder, position: Int)
    fun getItemCount(): Int
    fun getItemViewType(position: Int): ViewHolderType
}
