/*
 * Sets up EmojiCompat with the emoji font bundled in the app, so emoji rendering does not wait for
 * a download.
 */
package pl.com.ralmetra.centauros.appinitializers

import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import pl.com.ralmetra.centauros.basic.CentaurosApp

class EmojiCompatInitializer : AppInitializer {

    /**
     * EmojiCompat init with bound BundledEmojiCompatConfig to binary data
     */
    override fun init(app: CentaurosApp) {
        val config = BundledEmojiCompatConfig(app)
        EmojiCompat.init(config)
    }
}
