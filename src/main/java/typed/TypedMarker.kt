/*
 * Generic marker interface with no members, parameterised by type T.
 */
package typed

interface TypedMarker<T> {
}
