// Stand-in for the Storyly stories SDK's event kinds (com.fentavio.storyly.analytics) that the app
// names; the stand-in itself sends none.
package com.fentavio.storyly.analytics

enum class StorylyEvent { StoryInteractiveImpression }

enum class VerticalFeedEvent { VerticalFeedItemViewed, VerticalFeedItemCompleted, VerticalFeedItemLiked }
