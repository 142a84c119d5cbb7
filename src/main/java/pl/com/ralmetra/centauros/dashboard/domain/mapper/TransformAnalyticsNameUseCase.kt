/*
 * Drops "[" and joins the parts between "]" with hyphens, so "[Home][Banner]" becomes
 * "Home-Banner" and null stays null.
 */
package pl.com.ralmetra.centauros.dashboard.domain.mapper

class TransformAnalyticsNameUseCase {

    operator fun invoke(name: String?): String? {
        return name?.replace("[", "")
            ?.split("]")?.filter { it.isNotEmpty() }
            ?.joinToString(separator = "-")
    }
}
