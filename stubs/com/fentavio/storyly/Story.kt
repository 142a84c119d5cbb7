// Stand-in for the Storyly stories SDK's story model (com.fentavio.storyly): groups, stories, their
// interactive components and the bar's group size, as the app reads them.
package com.fentavio.storyly

class StoryGroup(val uniqueId: String, val title: String, val stories: List<Story>)

class Story(val uniqueId: String, val index: Int, val title: String, val actionUrl: String?, val buttonText: String = "")

enum class StoryGroupSize { Large }

open class StoryComponent

class StoryQuizComponent(val title: String, val options: List<String>, val selectedOptionIndex: Int) : StoryComponent()

class StoryPollComponent(val title: String, val options: List<String>, val selectedOptionIndex: Int) : StoryComponent()

class StoryImageQuizComponent(val title: String, val options: List<String>?, val selectedOptionIndex: Int) : StoryComponent()

class StoryRatingComponent(val rating: Int) : StoryComponent()

class StoryEmojiComponent(val emojiCodes: List<String>, val selectedEmojiIndex: Int) : StoryComponent()

class StoryCommentComponent(val text: String) : StoryComponent()
