/*
 * Serializable pair of an integer id and a Header, both mutable.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

data class Contents(var id: Int, var header: Header) : Serializable
