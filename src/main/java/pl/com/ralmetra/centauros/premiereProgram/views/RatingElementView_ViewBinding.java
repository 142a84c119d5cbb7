/*
 * Looks up a container frame and two text views in a source view and stores them in fields of a
 * RatingElementView. unbind nulls the same three fields and throws if the binding was already
 * cleared. No click handling is involved.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class RatingElementView_ViewBinding implements Unbinder {
    private RatingElementView target;

    public RatingElementView_ViewBinding(RatingElementView target, View source) {
        this.target = target;

        target.elementContainer = Utils.findRequiredViewAsType(source, R.id.element_container, "field 'elementContainer'", FrameLayout.class);
        target.elementText = Utils.findRequiredViewAsType(source, R.id.element_text, "field 'elementText'", TextView.class);
        // The elementDescription field is bound to the element_details id, so the layout must
        // provide that id.
        target.elementDescription = Utils.findRequiredViewAsType(source, R.id.element_details, "field 'elementDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        RatingElementView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elementContainer = null;
        target.elementText = null;
        target.elementDescription = null;
    }
}
