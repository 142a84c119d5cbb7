/*
 * Declares an empty class with no fields, state or behaviour.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

class RichContentCardBravo {

}
