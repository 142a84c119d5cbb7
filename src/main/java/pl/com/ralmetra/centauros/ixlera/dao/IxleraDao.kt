/*
 * Declares IxleraDao as an empty interface, with no members for implementers to provide.
 */
package pl.com.ralmetra.centauros.ixlera.dao

interface IxleraDao
