package pl.com.ralmetra.centauros.amoya.adapter

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual

/**
 * Diffing of the category lists: identity is the category id, content changes are found through
 * equals, as AmoyaDiaryAdapter does for notes.
 */
internal val diffCallback = object : DiffUtil.ItemCallback<AmoyaCategory>() {
    override fun areItemsTheSame(o1: AmoyaCategory, o2: AmoyaCategory) = o1.id == o2.id
    override fun areContentsTheSame(o1: AmoyaCategory, o2: AmoyaCategory) = o1 == o2
}

/**
 * The same diffing for ritual lists, keyed on the ritual id.
 */
fun getDiffCallbackRituals() = object : DiffUtil.ItemCallback<AmoyaRitual>() {
    override fun areItemsTheSame(o1: AmoyaRitual, o2: AmoyaRitual) = o1.id == o2.id
    override fun areContentsTheSame(o1: AmoyaRitual, o2: AmoyaRitual) = o1 == o2
}
