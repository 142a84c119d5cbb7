/*
 * Binds the product survey result row, a ConstraintLayout holding an answers RecyclerView, a
 * SurveyResultsBackgroundView, an image and a title. The inflate overloads create the view tree
 * and pass it to bind, which resolves the four children in a fixed order. bind returns a binding
 * only when every child exists. Otherwise it throws a NullPointerException naming the first
 * missing ID. The fields are final and set once in the private constructor, so a binding always
 * holds the views it was built from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.SurveyResultsBackgroundView;

public final class ViewholderProductSurveyResultViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView viewholderProductSurveyResultAnswersRv;

    /**
     * Holds the app's own SurveyResultsBackgroundView type, so callers can use its specific
     * methods without casting.
     */
    @NonNull
    public final SurveyResultsBackgroundView viewholderProductSurveyResultBackground;

    @NonNull
    public final ImageView viewholderProductSurveyResultImage;

    @NonNull
    public final TextView viewholderProductSurveyResultTitle;

    private ViewholderProductSurveyResultViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView viewholderProductSurveyResultAnswersRv,
            @NonNull SurveyResultsBackgroundView viewholderProductSurveyResultBackground,
            @NonNull ImageView viewholderProductSurveyResultImage,
            @NonNull TextView viewholderProductSurveyResultTitle) {
        this.rootView = rootView;
        this.viewholderProductSurveyResultAnswersRv = viewholderProductSurveyResultAnswersRv;
        this.viewholderProductSurveyResultBackground = viewholderProductSurveyResultBackground;
        this.viewholderProductSurveyResultImage = viewholderProductSurveyResultImage;
        this.viewholderProductSurveyResultTitle = viewholderProductSurveyResultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductSurveyResultViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductSurveyResultViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater never attaches the view; parent only
        // shapes the LayoutParams, and addView below attaches it when asked.
        View root = inflater.inflate(R.layout.viewholder_product_survey_result_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductSurveyResultViewBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a child with the right ID but a different class throws
            // ClassCastException instead of reaching the null check.
            RecyclerView viewholderProductSurveyResultAnswersRv = ViewBindings.findChildViewById(rootView, R.id.viewholder_product_survey_result_answers_rv);
            if (viewholderProductSurveyResultAnswersRv == null) {
                id = R.id.viewholder_product_survey_result_answers_rv;
                break missingId;
            }

            // The background is checked after the answers list; if both are missing, only the
            // answers list ID is reported.
            SurveyResultsBackgroundView viewholderProductSurveyResultBackground = ViewBindings.findChildViewById(rootView, R.id.viewholder_product_survey_result_background);
            if (viewholderProductSurveyResultBackground == null) {
                id = R.id.viewholder_product_survey_result_background;
                break missingId;
            }

            ImageView viewholderProductSurveyResultImage = ViewBindings.findChildViewById(rootView, R.id.viewholder_product_survey_result_image);
            if (viewholderProductSurveyResultImage == null) {
                id = R.id.viewholder_product_survey_result_image;
                break missingId;
            }

            TextView viewholderProductSurveyResultTitle = ViewBindings.findChildViewById(rootView, R.id.viewholder_product_survey_result_title);
            if (viewholderProductSurveyResultTitle == null) {
                id = R.id.viewholder_product_survey_result_title;
                break missingId;
            }

            // The root cast is the last step, so a non-ConstraintLayout root is detected only once
            // all children have been found.
            return new ViewholderProductSurveyResultViewBinding((ConstraintLayout) rootView,
                    viewholderProductSurveyResultAnswersRv,
                    viewholderProductSurveyResultBackground, viewholderProductSurveyResultImage,
                    viewholderProductSurveyResultTitle);
        }
        // getResourceName turns the integer ID into its full name, which makes the message
        // readable; for example a missing title is reported under its own name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
