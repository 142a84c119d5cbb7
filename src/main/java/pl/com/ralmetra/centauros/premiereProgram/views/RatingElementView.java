/*
 * One rating choice: a number in a circle and an optional caption. Callers switch it between the
 * selected and default look, and each look sets both the circle's background drawable and the
 * number's color.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import databinding.RatingElementBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import pl.com.ralmetra.centauros.R;

public class RatingElementView extends LinearLayout {

    private RatingElementBinding binding;

    public RatingElementView(Context context) {
        super(context);
        init();
    }

    private void init(){
        binding = RatingElementBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    // Appearance
    public void setSelectedStyle(){
        binding.circleView.setBackground(getContext().getDrawable(R.drawable.rating_circle_selected));
        binding.numberText.setTextColor(getContext().getColor(R.color.primaryText));
    }
    public void setDefaultStyle(){
        binding.circleView.setBackground(getContext().getDrawable(R.drawable.rating_circle_default));
        binding.numberText.setTextColor(getContext().getColor(R.color.secondaryText));
    }
    public void setElementDescription(String description){
        binding.descriptionText.setText(description);
        // The caption is made visible only when a description is set; elements without one keep
        // the layout's own visibility for it.
        binding.descriptionText.setVisibility(VISIBLE);
    }
    public void setElementText(String text){
        binding.numberText.setText(text);
    }
}
