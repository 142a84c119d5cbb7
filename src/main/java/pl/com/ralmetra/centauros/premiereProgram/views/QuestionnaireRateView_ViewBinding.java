/*
 * Looks up six views of a questionnaire rating item in a source view: the rate table, the question
 * text and description, the photo, the play icon and the photo frame. Each is cast to its widget
 * type and stored in a field of a QuestionnaireRateView. No click listeners are set, so unbind
 * only has to null those six fields. unbind throws if it is called a second time.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class QuestionnaireRateView_ViewBinding implements Unbinder {
    private QuestionnaireRateView target;

    public QuestionnaireRateView_ViewBinding(QuestionnaireRateView target, View source) {
        this.target = target;

        target.rateContainer = Utils.findRequiredViewAsType(source, R.id.rate_container, "field 'rateContainer'", TableLayout.class);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
        target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", TextView.class);
        // The photo and its frame use separate ids, question_photo and question_photo_container,
        // and both are required, so a layout lacking either one fails here.
        target.questionPicture = Utils.findRequiredViewAsType(source, R.id.question_photo, "field 'questionPicture'", ImageView.class);
        target.questionPlay = Utils.findRequiredViewAsType(source, R.id.question_play, "field 'questionPlay'", ImageView.class);
        target.surveyPhotoContainer = Utils.findRequiredViewAsType(source, R.id.question_photo_container, "field 'surveyPhotoContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QuestionnaireRateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateContainer = null;
        target.questionText = null;
        target.questionDescription = null;
        target.questionPicture = null;
        target.questionPlay = null;
        target.surveyPhotoContainer = null;
    }
}
