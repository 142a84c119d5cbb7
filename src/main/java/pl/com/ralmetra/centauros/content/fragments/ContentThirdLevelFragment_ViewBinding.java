/*
 * Fills a ContentThirdLevelFragment with its title TextView, its LinearLayout content container
 * and its RalmetraProgressBar from the given view, and nulls them again in unbind. The fields are
 * assigned directly, so they must be accessible from this package.
 */
package pl.com.ralmetra.centauros.content.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class ContentThirdLevelFragment_ViewBinding implements Unbinder {
    private ContentThirdLevelFragment target;

    public ContentThirdLevelFragment_ViewBinding(ContentThirdLevelFragment contentThirdLevelFragment, View view) {
        this.target = contentThirdLevelFragment;
        // findRequiredViewAsType looks up each id in the given view and checks its class; a
        // missing or mismatched view raises an error that names the quoted field.
        contentThirdLevelFragment.title = Utils.findRequiredViewAsType(view, 2131362640, "field 'title'", TextView.class);
        contentThirdLevelFragment.contentContainer = Utils.findRequiredViewAsType(view, 2131362631, "field 'contentContainer'", LinearLayout.class);
        contentThirdLevelFragment.articleProgressBar = Utils.findRequiredViewAsType(view, 2131362017, "field 'articleProgressBar'", RalmetraProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is copied to a local and nulled before the fields are cleared, so a repeated
        // unbind finds null and throws IllegalStateException instead of clearing the fields twice.
        ContentThirdLevelFragment contentThirdLevelFragment = this.target;
        if (contentThirdLevelFragment != null) {
            this.target = null;
            contentThirdLevelFragment.title = null;
            contentThirdLevelFragment.contentContainer = null;
            contentThirdLevelFragment.articleProgressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
