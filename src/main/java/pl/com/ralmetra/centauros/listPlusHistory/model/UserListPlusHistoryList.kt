/*
 * Wrapper that holds the list of UserListPlusHistory summaries.
 */
package pl.com.ralmetra.centauros.listPlusHistory.model

data class UserListPlusHistoryList(
        val userListPlusHistoryList: MutableList<UserListPlusHistory>
)
