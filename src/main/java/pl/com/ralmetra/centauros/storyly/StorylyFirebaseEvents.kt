/*
 * Wraps Storyly story and vertical-feed callbacks as AnalyticsEvent subclasses. Each one uses the
 * SDK event's name as the analytics event name and packs selected story or feed fields into a
 * Bundle as parameters. StoriesEvent also writes the same values to the debug log when it is
 * constructed.
 */
package pl.com.ralmetra.centauros.storyly

import android.os.Bundle

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.analytics.VerticalFeedEvent
import com.fentavio.storyly.verticalfeed.VerticalFeedGroup
import com.fentavio.storyly.verticalfeed.VerticalFeedItem
import com.fentavio.storyly.verticalfeed.VerticalFeedItemComponent

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

import timber.log.Timber

object StorylyFirebaseEvents {
    class StoriesEvent(
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        quizResponse: String?,
        quizResponseId: Int?,
        question: String?
    ) : AnalyticsEvent(
        eventName = event.name,
        eventParams = Bundle().apply {
            putString("storyTitle", story?.title)
            /**
             * The page is the story's position in its group, matched by uniqueId, e.g. ids [a, b,
             * c] and story b give 1. A story that is not in the list gives -1. A missing group or
             * story list gives 0, which is the same value as the first page.
             */
            putInt("storyPage", storyGroup?.stories?.indexOfFirst {
                it.uniqueId == story?.uniqueId
            } ?: 0)
            putString("eventActionUrl", story?.actionUrl)
            putString("answer", quizResponse)
            putString("question", question)
            putString("story_group_id", storyGroup?.uniqueId)
            putString("story_id", story?.uniqueId)
            /**
             * Unlike the string keys, which are stored even when null, answer_no is added only
             * when a response id exists.
             */
            quizResponseId?.let {
                putInt("answer_no", it)
            }
        }
    ) {
        init {
            // The index is recomputed here without the ?: 0 fallback, so the log shows null where
            // the Bundle holds 0.
            Timber.d("MyEvent StoriesEvent: event: ${event.name} storyTitle: ${story?.title}, " +
                "storyPage: ${storyGroup?.stories?.indexOfFirst { it.uniqueId == story?.uniqueId }}, eventActionUrl: ${story?.actionUrl}, answer: $quizResponse, question: $question, story_group_id: ${storyGroup?.uniqueId}, story_id: ${story?.uniqueId}, answer_no: $quizResponseId")
        }
    }

    class StoriesVideoEvent(
        event: VerticalFeedEvent,
        feedGroup: VerticalFeedGroup?,
        feedItem: VerticalFeedItem?,
        feedItemComponent: VerticalFeedItemComponent?,
    ) : AnalyticsEvent(
        eventName = event.name,
        eventParams = Bundle().apply {
            putString("title", feedItem?.title)
            /**
             * A missing feed group reports index 0, and a missing item reports a duration of 0
             * taken from currentTime.
             */
            putInt("index", feedGroup?.index ?: 0)
            putString("feedId", feedGroup?.uniqueId)
            putLong("duration", feedItem?.currentTime ?: 0L)
        }
    )
}
