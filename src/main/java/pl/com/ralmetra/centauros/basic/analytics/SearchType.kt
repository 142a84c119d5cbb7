/*
 * Lists search kinds, split into suggestion taps and submitted query variants, each carrying the
 * snake_case string sent to analytics.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class SearchType(val typeName: String) {
    SUGGESTION_TRENDING_QUERY("suggestion_trending_query"),
    SUGGESTION_LAST_QUERY("suggestion_last_query"),
    SUGGESTION_ITEM("suggestion_item"),
    SUGGESTION_CONTENT("suggestion_content"),
    QUERY_BASIC_USE("query_basic_use"),
    QUERY_HINT("query_hint"),
    QUERY_ITEM("query_item"),
    QUERY_CONTENT("query_content")
}
