package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable
import pl.com.ralmetra.centauros.premiereProgram.enums.ReviewQuestionType

/**
 * A question of a review's questionnaire (ReviewItem.questions), answered with one of its answers.
 */
class Question : Serializable {
    var questionId: Int = 0
    var questionType: ReviewQuestionType? = null
    var question: String? = null
    var description: String? = null
    var photoUrl: String? = null
    var youtubeId: String? = null
    var answers: List<Answer> = emptyList()

    class Answer : Serializable {
        var answerId: Int = 0
        var answer: String = ""
        var checked: Boolean = false
    }
}
