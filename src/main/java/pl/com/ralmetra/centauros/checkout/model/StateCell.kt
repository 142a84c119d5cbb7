/*
 * Three-valued state with the values Disable, List and Form, carrying no data.
 */
package pl.com.ralmetra.centauros.checkout.model

enum class StateCell {
    Disable, List, Form
}
