// Stand-in for the Storyly stories SDK's vertical feed listener (com.fentavio.storyly.verticalfeed.listener).
package com.fentavio.storyly.verticalfeed.listener

import com.fentavio.storyly.analytics.VerticalFeedEvent
import com.fentavio.storyly.verticalfeed.VerticalFeedGroup
import com.fentavio.storyly.verticalfeed.VerticalFeedItem
import com.fentavio.storyly.verticalfeed.VerticalFeedItemComponent
import com.fentavio.storyly.verticalfeed.core.STRVerticalFeedView

interface StorylyVerticalFeedListener {
    fun verticalFeedActionClicked(view: STRVerticalFeedView, feedItem: VerticalFeedItem) {}
    fun verticalFeedEvent(
        view: STRVerticalFeedView,
        event: VerticalFeedEvent,
        feedGroup: VerticalFeedGroup?,
        feedItem: VerticalFeedItem?,
        feedItemComponent: VerticalFeedItemComponent?
    ) {}
}
