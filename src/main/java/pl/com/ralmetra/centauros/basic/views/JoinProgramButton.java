/*
 * Shows a card inviting the user to join one or both loyalty programs, chosen from a
 * UserLoyaltyProfile, with an optional close button. Taps are forwarded to an ActionListener.
 * setUserLoyaltyProfile stores the profile and calls refresh, which unbinds the old views,
 * reinflates the layout and rebinds. setShowCloseButton takes effect only on the next refresh.
 */
package pl.com.ralmetra.centauros.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile;

public class JoinProgramButton extends CardView {
    public interface ActionListener {
        void onClose();

        void onJoin();
    }

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.joinCrmTextView)
    TextView joinCrmTextView;
    @BindView(R.id.joinRossneCrmTextView)
    TextView joinRossneCrmTextView;
    @BindView(R.id.joinRossneTextView)
    TextView joinRossneTextView;
    @BindView(R.id.closeImageView)
    ImageView closeImageView;
    ActionListener actionListener;
    UserLoyaltyProfile loyaltyProfile;
    /**
     * Holds the previous binding so that refresh can unbind before reinflating. In the layout
     * editor no binding is made.
     */
    private Unbinder unbinder;
    boolean showCloseButton;

    protected JoinProgramButton() {
        super(null, null);
    }

    public JoinProgramButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.closeImageView)
    public void onClickClose() {
        // Taps that arrive before a listener is set are ignored.
        if (actionListener != null) {
            actionListener.onClose();
        }
    }

    @OnClick(R.id.join)
    public void onClickJoin() {
        if (actionListener != null) {
            actionListener.onJoin();
        }
    }

    public void refresh() {
        if (!isInEditMode()) {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
        removeAllViews();
        inflate(this.getContext(), R.layout.join_program_button, this);
        if (!isInEditMode()) {
            unbinder = ButterKnife.bind(this);
        }
        // With no profile, the freshly inflated layout keeps its default visibilities.
        if (loyaltyProfile != null) {
            joinCrmTextView.setVisibility(GONE);
            joinRossneTextView.setVisibility(GONE);
            joinRossneCrmTextView.setVisibility(GONE);
            setVisibility(VISIBLE);
            imageView.setVisibility(VISIBLE);

            // Example: in neither program, the combined text shows. In NCrm only,
            // joinRossneTextView shows and the image is hidden. In Rossne only, joinCrmTextView
            // shows. In both programs, the whole card is hidden.
            if (!loyaltyProfile.isInNCrm() && !loyaltyProfile.isInRossne()) {
                joinRossneCrmTextView.setVisibility(VISIBLE);
            } else if (!loyaltyProfile.isInRossne()) {
                joinRossneTextView.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
            } else if (!loyaltyProfile.isInNCrm()) {
                joinCrmTextView.setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
            closeImageView.setVisibility(showCloseButton?VISIBLE: GONE);
        }
    }

    public void setJoinProgramActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setShowCloseButton(boolean show) {
        showCloseButton = show;
    }
    public void setUserLoyaltyProfile(UserLoyaltyProfile userLoyaltyProfile) {
        this.loyaltyProfile = userLoyaltyProfile;
        refresh();
    }
}
