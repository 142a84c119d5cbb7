// Stand-in for the Storyly stories SDK's story styling (com.fentavio.storyly.config.styling.story):
// it holds what the app sets.
package com.fentavio.storyly.config.styling.story

import android.graphics.Typeface

class StorylyStoryStyling private constructor(val titleTypeface: Typeface?, val interactiveTypeface: Typeface?) {
    class Builder {
        private var titleTypeface: Typeface? = null
        private var interactiveTypeface: Typeface? = null

        fun setTitleTypeface(typeface: Typeface) = apply { titleTypeface = typeface }
        fun setInteractiveTypeface(typeface: Typeface) = apply { interactiveTypeface = typeface }
        fun build() = StorylyStoryStyling(titleTypeface, interactiveTypeface)
    }
}
