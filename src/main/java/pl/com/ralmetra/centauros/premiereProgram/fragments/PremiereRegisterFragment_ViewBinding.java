/*
 * Wires a PremiereRegisterFragment to its inflated layout. The constructor looks up six views in
 * source and stores them in the fragment's fields. It also attaches a click handler to the join
 * button that calls onClickJoin. unbind reverses this and works only once per binding, since it
 * clears target and throws on a second call.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public class PremiereRegisterFragment_ViewBinding implements Unbinder {
  private PremiereRegisterFragment target;

  /**
   * Kept only so unbind can detach the click listener; this view is never assigned to a fragment
   * field.
   */
  private View joinView;

  public PremiereRegisterFragment_ViewBinding(final PremiereRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.reviewRegistrationAgreements = Utils.findRequiredViewAsType(source, R.id.review_registration_agreements, "field 'reviewRegistrationAgreements'", LinearLayout.class);
    target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", CircleImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.segmentName = Utils.findRequiredViewAsType(source, R.id.segment_name, "field 'segmentName'", TextView.class);
    target.segmentContainer = Utils.findRequiredViewAsType(source, R.id.segment_container, "field 'segmentContainer'", LinearLayout.class);
    target.registerSurvey = Utils.findRequiredViewAsType(source, R.id.register_survey, "field 'registerSurvey'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join_working_group, "method 'onClickJoin'");
    joinView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap leads to a single
    // onClickJoin call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoin();
      }
    });
  }

  @Override
  public void unbind() {
    PremiereRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewRegistrationAgreements = null;
    target.userPic = null;
    target.login = null;
    target.segmentName = null;
    target.segmentContainer = null;
    target.registerSurvey = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // button would otherwise keep holding.
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
