/*
 * Open, empty base class that the SelectedAction data classes extend.
 */
package pl.com.ralmetra.centauros.productsAddingAction

open class SelectAction
