/*
 * Holds an author's profile and update fields; every field may be null, and the whole record is
 * Java-serializable.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class ContentAuthor(
    val id: Int?,
    val rowVersion: Int?,
    val fullName: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val position: String?,
    val updateUser: String?,
    val updateDate: String?
) : Serializable
