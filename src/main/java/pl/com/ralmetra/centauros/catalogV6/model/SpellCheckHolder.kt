/*
 * Represents a spell-check suggestion, together with the query it was made for, as a catalog list
 * item whose view type is the SPELL_CHECK kind's ordinal.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import catalog.CatalogItemType

class SpellCheckHolder(val spellCheckSuggestion: String,
                       val searchQuery: String?) : BaseHolder {

    override val viewType: Int get() = CatalogItemType.ItemKind.SPELL_CHECK.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        if(newItem !is SpellCheckHolder) {
            return false
        }
        // Two null queries count as equal here.
        return newItem.spellCheckSuggestion == this.spellCheckSuggestion
                && this.searchQuery == newItem.searchQuery
    }
}
