/*
 * Collapsible FAQ entry. setContent sets the title and an HTML body. A tap on the title or on the
 * toggle symbol flips the symbol between "+" and "-" and hides or shows the body to match. The
 * symbol text itself is the only record of the expanded or collapsed state.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import databinding.FaqExpandableInfoBinding;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import util.HtmlLinkMovementMethod;

public class FAQExpandableInfoView extends LinearLayout {

    private FaqExpandableInfoBinding binding;

    public FAQExpandableInfoView(Context context) {
        super(context);
        setupBinding();
    }

    private void setupBinding(){
        binding = FaqExpandableInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    // Click listeners
    private void onQuestionClick(View view){ toggleExpanded(); }
    private void onTitleClick(View view){
        toggleExpanded();
    }

    public void toggleExpanded(){
        // Any text other than "+" becomes "+", so "+" means collapsed: "+" turns into "-" and the
        // body is shown, and "-" turns back into "+" and the body is hidden.
        binding.toggleText.setText(binding.toggleText.getText().toString().contentEquals("+") ? "-" : "+");
        if(binding.toggleText.getText().equals("+")) binding.contentText.setVisibility(GONE);
        else binding.contentText.setVisibility(VISIBLE);
    }

    // Setup
    public void setContent(String title, String text){
        binding.titleText.setText(title);
        binding.contentText.setText(Html.fromHtml(text));
        binding.contentText.setMovementMethod(new HtmlLinkMovementMethod());

        // Click handlers are attached only here, so taps do nothing until setContent has been
        // called.
        binding.toggleText.setOnClickListener(this::onQuestionClick);
        binding.titleText.setOnClickListener(this::onTitleClick);
    }
}
