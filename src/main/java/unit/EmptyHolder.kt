/*
 * A class with no state or behaviour of its own.
 */
package unit

class EmptyHolder
