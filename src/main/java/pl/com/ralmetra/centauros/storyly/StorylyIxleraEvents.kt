/*
 * Builds IxleraEvent objects for Storyly story and vertical-feed callbacks under the fixed names
 * "storyly.event" and "storylyVideo.event". The SDK event's name travels in the "event" parameter,
 * and every event is tagged with platform "Android". Each function only constructs and returns the
 * event.
 */
package pl.com.ralmetra.centauros.storyly

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.analytics.VerticalFeedEvent
import com.fentavio.storyly.verticalfeed.VerticalFeedGroup
import com.fentavio.storyly.verticalfeed.VerticalFeedItem
import com.fentavio.storyly.verticalfeed.VerticalFeedItemComponent

import pl.com.ralmetra.centauros.ixlera.model.IxleraEvent

object StorylyIxleraEvents {
    /**
     * storyPage comes from story.index directly instead of a lookup in the group. Nullable values,
     * answer_no included, remain in the map as null rather than being omitted.
     */
    fun sendStoryEvent(
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        answer: String?,
        answerNo: Int?,
        question: String?
    ) = IxleraEvent(
        eventName = "storyly.event",
        params = mapOf(
            "event" to event.name,
            "storyTitle" to story?.title,
            "storyPage" to story?.index,
            "eventActionUrl" to story?.actionUrl,
            "answer" to answer,
            "answer_no" to answerNo,
            "question" to question,
            "story_group_id" to storyGroup?.uniqueId,
            "story_id" to story?.uniqueId,
            "platform" to "Android"
        )
    )

    /**
     * index and duration fall back to 0 in the same way as the Firebase video event, so both
     * analytics targets report matching numbers.
     */
    fun sendStoryVideoEvent(
        event: VerticalFeedEvent,
        feedGroup: VerticalFeedGroup?,
        feedItem: VerticalFeedItem?,
        feedItemComponent: VerticalFeedItemComponent?
    ) = IxleraEvent(
        eventName = "storylyVideo.event",
        params = mapOf(
            "event" to event.name,
            "title" to feedItem?.title,
            "index" to (feedGroup?.index ?: 0),
            "feedId" to feedGroup?.uniqueId,
            "duration" to (feedItem?.currentTime ?: 0L),
            "platform" to "Android"
        )
    )
}
