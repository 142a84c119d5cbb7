/*
 * Wraps the list of kids in one serializable request body.
 */
package pl.com.ralmetra.centauros.rossne.model

import java.io.Serializable
import java.util.ArrayList

data class RossneKidsRequestBody (
    val kids: ArrayList<RossneKidBody>
) : Serializable
