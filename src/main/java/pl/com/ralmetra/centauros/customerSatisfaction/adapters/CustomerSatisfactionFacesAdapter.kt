/*
 * Shows survey answers as face icons in a RecyclerView, where at most one answer is the selected
 * one. onBindViewHolder compares each answer with the single feedbackAnswer and gives it to the
 * holder's bind only for the matching answer. bind then picks the face drawable, sets the checked
 * state and dims the faces that were not chosen. A tap does not change any state here; it is only
 * forwarded to the listener, so the owner must update feedbackAnswer and rebind before the new
 * selection appears.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.databinding.ViewholderCustomerSatisfactionFaceBinding

class CustomerSatisfactionFacesAdapter(
    val context: Context,
    private val answers: List<Answer>?,
    var feedbackAnswer: FeedbackAnswer?,
    private val customerSatisfactionFacesAdapterListener: CustomerSatisfactionFacesAdapterListener?,
) :
    RecyclerView.Adapter<CustomerSatisfactionFacesAdapter.FacesViewHolder>() {

    inner class FacesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created on first use and then reused each time this holder is rebound.
         */
        val binding by lazy { ViewholderCustomerSatisfactionFaceBinding.bind(view) }

        fun bind(answer: Answer, feedback: FeedbackAnswer?, isAnyAnswerSelected: Boolean) {
            // An answer whose typeId matches none of the three FaceType values gets no new
            // background, so a recycled view keeps the drawable from its earlier bind.
            when (answer.typeId) {
                FaceType.Face1.faceType -> {
                    binding.surveyAnswer.background = ContextCompat.getDrawable(context, R.drawable.customer_satisfaction_face_1)
                }
                FaceType.Face3.faceType -> {
                    binding.surveyAnswer.background = ContextCompat.getDrawable(context, R.drawable.customer_satisfaction_face_2)
                }
                FaceType.Face5.faceType -> {
                    binding.surveyAnswer.background = ContextCompat.getDrawable(context, R.drawable.customer_satisfaction_face_3)
                }
            }
            binding.surveyAnswerText.text = answer.text

            binding.surveyAnswer.isChecked = feedback != null

            // Dimming happens only when some other answer is selected. Example: if answer 2 of 3
            // is chosen, faces 1 and 3 drop to 0.5 alpha and face 2 stays at 1.0. With no
            // selection, every face stays fully opaque.
            if (isAnyAnswerSelected && feedback == null) {
                binding.surveyAnswer.alpha = 0.5f
                binding.surveyAnswerText.alpha = 0.5f
            } else {
                binding.surveyAnswer.alpha = 1.0f
                binding.surveyAnswerText.alpha = 1.0f
            }

            // The listener is set again on every bind, replacing the one a recycled holder had.
            // This makes the lambda report the answer at the current position.
            binding.surveyAnswer.setOnClickListener {
                customerSatisfactionFacesAdapterListener?.onClickListener(answer)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.viewholder_customer_satisfaction_face, parent, false)
        return FacesViewHolder(view)
    }

    override fun onBindViewHolder(holder: FacesViewHolder, position: Int) {
        // A null list gives an item count of 0, so this get is never reached with a null list.
        val answer = answers?.get(position)
        answer?.let {
            val isAnyAnswerSelected = feedbackAnswer != null
            if (feedbackAnswer?.answerId == answer.answerId) {
                holder.bind(answer, feedbackAnswer, isAnyAnswerSelected)
            } else {
                holder.bind(answer, null, isAnyAnswerSelected)
            }
        }
    }

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }
}
