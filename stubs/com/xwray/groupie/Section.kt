// Stand-in for Groupie (com.xwray:groupie), which no registry serves: the members the app calls.
package com.xwray.groupie

/** Rows in order: the header, the added groups, then the footer. */
open class Section : Group {
    private var header: Group? = null
    private var footer: Group? = null
    private val children = mutableListOf<Group>()

    fun add(group: Group) {
        children.add(group)
    }

    fun addAll(groups: Collection<Group>) {
        children.addAll(groups)
    }

    fun setHeader(group: Group) {
        header = group
    }

    fun setFooter(group: Group) {
        footer = group
    }

    private fun groups(): List<Group> = listOfNotNull(header) + children + listOfNotNull(footer)

    override val itemCount: Int
        get() = groups().sumOf { it.itemCount }

    override fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in groups()) {
            if (rest < group.itemCount) return group.getItem(rest)
            rest -= group.itemCount
        }
        throw IndexOutOfBoundsException("No item at $position of $itemCount")
    }
}
