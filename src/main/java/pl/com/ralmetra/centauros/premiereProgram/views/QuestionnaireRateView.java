/*
 * Renders one rating question: the question text and description, an optional photo or YouTube
 * thumbnail that opens through a MediaClickListener, and a single row of numbered
 * RatingElementViews. The constructor stores the question and listener, then inflates and binds,
 * so the whole view is built once at construction. Tapping a rating restyles the row and records
 * that answer's id. getQuestionAnswer returns that id with the question id, or -1 when nothing was
 * chosen or preselected.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import databinding.QuestionnaireRateBinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.premiereProgram.enums.ReviewQuestionType;
import pl.com.ralmetra.centauros.premiereProgram.model.Question;
import pl.com.ralmetra.centauros.premiereProgram.model.QuestionAnswer;

import pl.com.ralmetra.centauros.basic.utils.ImageUrls;

import questionnaire.MediaClickListener;
import questionnaire.QuestionView;

public class QuestionnaireRateView extends LinearLayout implements QuestionView {

    private QuestionnaireRateBinding binding;
    private int selectedAnswerId = -1;
    private Question question;
    private ReviewQuestionType questionType;
    private int ratingCount;
    private MediaClickListener actionListener;

    public QuestionnaireRateView(Context context, Question question, MediaClickListener listener) {
        super(context);
        this.question = question;
        this.questionType = question.getQuestionType();
        this.actionListener = listener;
        init();
    }
    /**
     * Assumes the rating row that bind adds is the table's first child. Every element is reset to
     * the default style before the tapped one is highlighted, so only one stays highlighted after
     * a tap.
     */
    private void updateSelection(int elementIndex) {
        TableRow view = (TableRow) binding.ratingTable.getChildAt(0);
        for (int i = 0; i < view.getChildCount(); i++){
            ((RatingElementView) view.getChildAt(i)).setDefaultStyle();
        }
        ((RatingElementView) view.getChildAt(elementIndex)).setSelectedStyle();
    }

    private void init() {
        View.inflate(getContext(), R.layout.questionnaire_rate, this);
        binding = QuestionnaireRateBinding.bind(this);
        bind();
    }

    @Override
    public QuestionAnswer getQuestionAnswer() {
        return new QuestionAnswer(question.getQuestionId(), selectedAnswerId);
    }

    // Click listeners
    private void onPhotoClick(View view){
        ArrayList<String> photo = new ArrayList<>();
        photo.add(ImageUrls.resolve(question.getPhotoUrl()));
        actionListener.showPhotos(photo);
    }

    private void onVideoClick(View view){
        actionListener.openVideo("https://www.youtube.com/watch?v=" + question.getYoutubeId());
    }

    private void onRatingClick(int index, View view){
        // The index is the element's position in the row. It matches the answer's position in the
        // answer list because elements are created from the answers in order.
        selectedAnswerId = question.getAnswers().get(index).getAnswerId();
        updateSelection(index);
    }

    // Setup
    public void bind() {
        binding.descriptionText.setText(question.getDescription());

        // A photo takes precedence over a video; with neither, the media area is hidden. Taps on
        // the media are wired only when a listener was supplied.
        if (!StringUtils.isNullOrEmpty(question.getPhotoUrl())) {
            Picasso.get().load(ImageUrls.resolve(question.getPhotoUrl())).fit().centerCrop().into(binding.mediaImage);
            binding.playIcon.setVisibility(GONE);
            binding.mediaContainer.setVisibility(VISIBLE);

            if(actionListener != null){
                binding.mediaImage.setOnClickListener(this::onPhotoClick);
            }
        } else if (!StringUtils.isNullOrEmpty(question.getYoutubeId())) {
            Picasso.get().load("https://img.youtube.com/vi/" + question.getYoutubeId() + "/mqdefault.jpg").fit().centerCrop().into(binding.mediaImage);
            binding.playIcon.setVisibility(VISIBLE);
            binding.mediaContainer.setVisibility(VISIBLE);

            if(actionListener != null){
                binding.mediaImage.setOnClickListener(this::onVideoClick);
            }
        } else {
            binding.mediaContainer.setVisibility(GONE);
        }

        boolean describedScale = false;
        TableRow table = new TableRow(getContext());
        table.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Only the two described types set a count. For any other type, ratingCount keeps its
        // default of 0 and an empty row is added.
        switch (questionType) {
            case ThreeDescribedAnswers:{
                ratingCount = 3;
                describedScale = true;
                break;
            }
            case FiveDescribedAnswers:{
                ratingCount = 5;
                describedScale = true;
                break;
            }
        }

        // Elements are built only when there are at least as many answers as the scale needs. For
        // example, a five-point scale with six answers uses the first five, while one with four
        // answers shows no elements.
        if (question.getAnswers().size() >= ratingCount) {

            for (int i = 0; i < ratingCount; i++){

                binding.ratingTable.setColumnStretchable(i, true);
                RatingElementView child = new RatingElementView(getContext());
                child.setElementText(String.valueOf(i + 1));
                if (describedScale){
                    child.setElementDescription(question.getAnswers().get(i).getAnswer().toUpperCase());
                }
                child.setDefaultStyle();
                int finalI = i;
                child.setOnClickListener(view -> onRatingClick(finalI, view));
                table.addView(child);
                // A preselected answer comes from the checked flag. If several answers are
                // checked, each is drawn selected, but the id of the last one is kept.
                if(question.getAnswers().get(i) != null){
                    if(question.getAnswers().get(i).getChecked()){
                        selectedAnswerId = question.getAnswers().get(i).getAnswerId();
                        if(question.getAnswers().get(i).getChecked()) child.setSelectedStyle();
                    }
                }
            }
        }
        binding.ratingTable.addView(table);
    }

    @Override
    public void setQuestionNumber(int n) {
        binding.questionText.setText(n + ". " + question.getQuestion());
    }
}
