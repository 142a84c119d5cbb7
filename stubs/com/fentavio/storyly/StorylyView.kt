// Stand-in for the Storyly stories SDK's story bar (com.fentavio.storyly), which no registry serves.
// It loads the story groups for its token and labels from the stories server (STORIES_URL, reached like
// any http host of the app: the shop's API stand-in answers it), shows one row per group, and opens a
// group (a tap or openStory) in a plain viewer: the story's title and, where the story has an action,
// its button, which reports storylyActionClicked to the listener. No media is shown.
package com.fentavio.storyly

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.config.StorylyConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray

class StorylyInit(val storylyId: String, val config: StorylyConfig)

enum class StorylyDataSource { API }

enum class PlayMode { Default }

interface StorylyListener {
    fun storylyLoaded(storylyView: StorylyView, storyGroupList: List<StoryGroup>, dataSource: StorylyDataSource) {}
    fun storylyActionClicked(storylyView: StorylyView, story: Story) {}
    fun storylyEvent(
        storylyView: StorylyView,
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {}
}

class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var storyGroups: List<StoryGroup> = emptyList()
    private var loadPending = false
    private val main = Handler(Looper.getMainLooper())
    private val bar = LinearLayout(context).also { addView(it) }

    private var init: StorylyInit? = null

    var storylyInit: StorylyInit
        get() = checkNotNull(init) { "storylyInit is not set" }
        set(value) {
            init = value
            load()
        }

    var storylyListener: StorylyListener? = null
        set(value) {
            field = value
            load()
        }

    /** Opens a loaded story group at the story given (else its first); false when no group has that id. */
    fun openStory(storyGroupId: String, storyId: String? = null, playMode: PlayMode = PlayMode.Default): Boolean {
        val group = storyGroups.firstOrNull { it.uniqueId == storyGroupId } ?: return false
        val story = group.stories.firstOrNull { it.uniqueId == storyId } ?: group.stories.firstOrNull() ?: return false
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val viewer = Dialog(context).apply { setContentView(page) }
        page.addView(TextView(context).apply { text = story.title })
        story.actionUrl?.let {
            page.addView(Button(context).apply {
                text = story.buttonText
                setOnClickListener { storylyListener?.storylyActionClicked(this@StorylyView, story); viewer.dismiss() }
            })
        }
        viewer.show()
        return true
    }

    // One load a batch of changes, on the main thread (the view may not be attached); the groups come on a thread of their own.
    private fun load() {
        if (loadPending || init == null) return
        loadPending = true
        main.post {
            loadPending = false
            val config = storylyInit.config
            val url = STORIES_URL + "?token=" + URLEncoder.encode(storylyInit.storylyId, "UTF-8") +
                config.labels.joinToString("") { "&labels=" + URLEncoder.encode(it, "UTF-8") }
            Thread {
                val groups = try { fetch(url) } catch (e: Exception) { emptyList() }
                main.post { show(groups) }
            }.start()
        }
    }

    private fun show(groups: List<StoryGroup>) {
        storyGroups = groups
        bar.removeAllViews()
        groups.forEach { group ->
            bar.addView(TextView(context).apply {
                text = group.title
                setOnClickListener { openStory(group.uniqueId) }
            })
        }
        storylyListener?.storylyLoaded(this, storyGroups, StorylyDataSource.API)
    }

    private fun fetch(url: String): List<StoryGroup> {
        val connection = URL(url).openConnection() as HttpURLConnection
        val body = connection.inputStream.bufferedReader().use { it.readText() }
        val groups = JSONArray(body)
        return (0 until groups.length()).map { g ->
            val group = groups.getJSONObject(g)
            val stories = group.getJSONArray("stories")
            StoryGroup(group.getString("id"), group.getString("title"), (0 until stories.length()).map { i ->
                val story = stories.getJSONObject(i)
                Story(story.getString("id"), i, story.getString("title"), story.optString("actionUrl").ifEmpty { null },
                    story.optString("buttonText"))
            })
        }
    }

    companion object {
        /** The stories server's address: a reserved name that resolves nowhere, reached through the JVM's HTTP proxy. */
        const val STORIES_URL = "http://stories.example/v1/story-groups"
    }
}
