/*
 * LinearLayout with a title TextView and an inner LinearLayout, both null until a Butterknife
 * binding assigns them by their resource IDs.
 */
package pl.com.ralmetra.centauros.profile.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import pl.com.ralmetra.centauros.R;

public class AgreementsContainersView extends LinearLayout {

    @BindView(R.id.title_text_view)
    TextView titlTextView;

    @BindView(R.id.container_linear_layout)
    LinearLayout containerLinearLayout;

    protected AgreementsContainersView() {
        super(null);
    }

}
