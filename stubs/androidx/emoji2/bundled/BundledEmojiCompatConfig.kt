// Stand-in for BundledEmojiCompatConfig of androidx.emoji2:emoji2-bundled (not served; emoji2 itself is): the
// bundled emoji font is not shipped here, so loading it reports a failure and EmojiCompat leaves text to the
// system's own emoji.
package androidx.emoji2.bundled

import android.content.Context
import androidx.emoji2.text.EmojiCompat

class BundledEmojiCompatConfig(context: Context) : EmojiCompat.Config(
    EmojiCompat.MetadataRepoLoader { callback ->
        callback.onFailed(IllegalStateException("no bundled emoji font in this build"))
    }
)
