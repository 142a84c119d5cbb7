/*
 * Extends the slider callbacks with one extra hook for language changes.
 */
package pl.com.ralmetra.centauros.inspiration.interfaces

import pl.com.ralmetra.centauros.basic.intefaces.SliderListener

interface InspirationContentListener : SliderListener {
    fun changeLanguage()
}
