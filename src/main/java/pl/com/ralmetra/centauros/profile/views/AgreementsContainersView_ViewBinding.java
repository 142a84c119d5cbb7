/*
 * Fills the two fields of an AgreementsContainersView with required views found under the source
 * view, and clears them again on unbind; no listeners are attached. The target reference doubles
 * as a cleared flag.
 */
package pl.com.ralmetra.centauros.profile.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import pl.com.ralmetra.centauros.R;

public class AgreementsContainersView_ViewBinding implements Unbinder {

    private AgreementsContainersView target;

    public AgreementsContainersView_ViewBinding(AgreementsContainersView target, View source) {
        this.target = target;

        target.titlTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titlTextView'", TextView.class);
        target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.container_linear_layout, "field 'containerLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so its fields can still be nulled after the binding's own reference is
        // cleared; a second call throws.
        AgreementsContainersView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titlTextView = null;
        target.containerLinearLayout = null;

    }
}
