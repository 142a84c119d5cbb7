/*
 * Holds one inspiration content entry as an immutable, Serializable data class whose fields are
 * all nullable, so readers must handle any value being absent.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable
import java.util.HashMap
import pl.com.ralmetra.centauros.searchV6.model.HeaderVideo

/**
 * Parts stores TypeItem values under string keys, while rows lists RowType layouts that carry
 * their own string part keys; publish and update dates stay as raw strings.
 */
data class InspirationContentModel(val id: Int?,
                                   val rowVersion: Int?,
                                   val headerText: String?,
                                   val shortDescription: String?,
                                   val headerImage: HeaderImages?,
                                   val headerVideo: HeaderVideo?,
                                   val parts: HashMap<String?, TypeItem>?,
                                   val rows: List<RowType>?,
                                   val pages: List<String?>?,
                                   val publishFrom: String?,
                                   val publishTo: String?,
                                   val devices: List<String?>?,
                                   val updateDate: String?,
                                   val categoriesId: List<Int?>?,
                                   val author: ContentAuthor?,
                                   val availableLanguages: List<String?>?
) : Serializable
