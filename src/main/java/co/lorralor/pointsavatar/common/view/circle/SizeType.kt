/*
 * Defines two fixed size presets, each pairing a circle size with an icon size through two
 * abstract getters that every constant overrides.
 */
package co.lorralor.pointsavatar.common.view.circle

enum class SizeType {
    BUTTON {
        override fun getCircleSize(): Float {
            return 32f
        }

        override fun getIconSize(): Float {
            return 16f
        }
    },
    MESSAGE_INDICATOR {
        override fun getCircleSize(): Float {
            return 80f
        }

        override fun getIconSize(): Float {
            return 33f
        }
    };

    /**
     * Each constant must override this and getIconSize, so a new constant without both will not
     * compile.
     */
    abstract fun getCircleSize(): Float

    abstract fun getIconSize(): Float
}
