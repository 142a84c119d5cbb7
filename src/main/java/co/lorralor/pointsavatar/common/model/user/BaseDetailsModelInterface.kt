/*
 * Declares an empty marker interface with no members to implement.
 */
package co.lorralor.pointsavatar.common.model.user

interface BaseDetailsModelInterface
