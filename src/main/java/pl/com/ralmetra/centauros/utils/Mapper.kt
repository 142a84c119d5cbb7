/*
 * Generic one-way conversion contract that turns a value of type T into one of type S.
 */
package pl.com.ralmetra.centauros.utils

interface Mapper<T, S> {
    fun map(value: T): S
}
