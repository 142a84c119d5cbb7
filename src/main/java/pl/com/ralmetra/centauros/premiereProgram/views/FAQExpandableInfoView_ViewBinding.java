/*
 * Binds an expandable FAQ item. Three text views are looked up in a source view, cast to TextView
 * and stored in fields of a FAQExpandableInfoView, and a fourth layout view is looked up only for
 * its click. Clicks on the expand layout or the title go to onClickExpandItems, and clicks on the
 * content text or content layout go to onClickExpandText. Each view is also kept in a field of
 * this binding, so unbind can detach all four listeners after clearing the target's fields.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class FAQExpandableInfoView_ViewBinding implements Unbinder {
    private FAQExpandableInfoView target;

    private View expandButtonView;
    private View expandTitleView;
    private View contentTextView;
    private View contentLayoutView;

    public FAQExpandableInfoView_ViewBinding(final FAQExpandableInfoView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and the description names both,
        // so an error for a missing id reports which bindings failed.
        view = Utils.findRequiredView(source, R.id.expand_layout, "field 'expandButton' and method 'onClickExpandItems'");
        target.expandButton = Utils.castView(view, R.id.expand_layout, "field 'expandButton'", TextView.class);
        expandButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExpandItems();
            }
        });
        view = Utils.findRequiredView(source, R.id.expand_title, "field 'expandTitle' and method 'onClickExpandItems'");
        target.expandTitle = Utils.castView(view, R.id.expand_title, "field 'expandTitle'", TextView.class);
        expandTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExpandItems();
            }
        });
        view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText' and method 'onClickExpandText'");
        target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TextView.class);
        contentTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExpandText();
            }
        });
        // This view is not stored on the target, so only this binding holds a reference to it.
        view = Utils.findRequiredView(source, R.id.content_layout, "method 'onClickExpandText'");
        contentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExpandText();
            }
        });
    }

    @Override
    public void unbind() {
        FAQExpandableInfoView target = this.target;
        // Only the first call proceeds; a repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandButton = null;
        target.expandTitle = null;
        target.contentText = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views
        // stop referencing it.
        expandButtonView.setOnClickListener(null);
        expandButtonView = null;
        expandTitleView.setOnClickListener(null);
        expandTitleView = null;
        contentTextView.setOnClickListener(null);
        contentTextView = null;
        contentLayoutView.setOnClickListener(null);
        contentLayoutView = null;
    }
}
