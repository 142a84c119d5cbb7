/*
 * Declares an empty class with no properties, methods or explicit constructors.
 */
package pl.com.ralmetra.centauros.payU.model

class CVVForm
