/*
 * Shows survey answers as checkbox rows in which several answers can be selected. A row is checked
 * when its answerId appears anywhere in feedbackAnswers. The row's own checkbox and text do not
 * react to taps, so only the row click listener responds, and it forwards the answer to the
 * listener. Changing feedbackAnswers and rebinding is left to the owner.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.databinding.ViewholderCustomerSatisfactionAnswerBinding

class CustomerSatisfactionMultiTextAdapter(
    val context: Context,
    private val answers: List<Answer>?,
    var feedbackAnswers: List<FeedbackAnswer>?,
    private val customerSatisfactionMultiTextListener: CustomerSatisfactionMultiTextListener?,
) :
    RecyclerView.Adapter<CustomerSatisfactionMultiTextAdapter.MultiTextViewHolder>() {

    /**
     * Receives the answer of whichever row was tapped.
     */
    interface CustomerSatisfactionMultiTextListener {
        fun onClickListener(answer: Answer)
    }

    inner class MultiTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding by lazy { ViewholderCustomerSatisfactionAnswerBinding.bind(view) }

        fun bind(answer: Answer, feedbackAnswer: FeedbackAnswer?) {
            binding.surveyAnswer.setHtmlText(answer.text)
            binding.surveyAnswer.setCheckboxValue(feedbackAnswer != null)

            // With no movement method the description text does not handle touches itself, and the
            // checkbox is not clickable. A tap therefore reaches only the row listener, and the
            // checked state changes only through feedbackAnswers.
            binding.surveyAnswer.binding.description.movementMethod = null
            binding.surveyAnswer.binding.checkBox.isClickable = false

            binding.surveyAnswer.setOnClickListener {
                customerSatisfactionMultiTextListener?.onClickListener(answer)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTextViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.viewholder_customer_satisfaction_answer, parent, false)
        return MultiTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: MultiTextViewHolder, position: Int) {
        val answer = answers?.get(position)
        answer?.let {
            // Example: for answers with ids 1, 2 and 3 and feedback for ids 2 and 3, rows 2 and 3
            // are bound checked and row 1 unchecked.
            val selectedAnswer = feedbackAnswers?.find { it.answerId == answer.answerId }
            if (selectedAnswer != null) {
                holder.bind(answer, selectedAnswer)
            } else {
                holder.bind(answer, null)
            }
        }
    }

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }
}
