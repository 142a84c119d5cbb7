/*
 * Splits a list into consecutive chunks of at most maxElements items: 250 items give 100, 100 and
 * 50, and an empty list gives none.
 */
package pl.com.ralmetra.centauros.ixlera

object IxleraSplitListUseCase {

    operator fun <T> invoke(list: List<T>, maxElements: Int = 100): List<List<T>> {
        val listCopy = list.toMutableList()

        val result = ArrayList<List<T>>()

        while (listCopy.isNotEmpty()) {
            val subList = listCopy.take(maxElements)
            listCopy.subList(0, subList.size).clear()
            result.add(subList)
        }
        return result
    }
}
