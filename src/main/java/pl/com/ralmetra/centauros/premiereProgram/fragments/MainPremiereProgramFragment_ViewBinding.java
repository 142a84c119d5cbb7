/*
 * Binds a MainPremiereProgramFragment to its layout: the constructor finds each required view by
 * id, assigns it to the fragment's field, and routes taps on the change button to
 * onClickChangeRalmetra through a debounced listener. unbind, which may run only once, nulls the
 * fields and removes that listener.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.premiereProgram.views.ChoiceShopView;

public class MainPremiereProgramFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a second call.
   */
  private MainPremiereProgramFragment target;

  /**
   * Holds the change button, which has no fragment field, so unbind can clear its listener.
   */
  private View viewChangeShop;

  /**
   * A missing id or a view of an unexpected class makes a lookup throw, with the quoted text
   * identifying the field, and fields looked up before the failure stay assigned. profilePic must
   * be a CircleImageView and choiceShopView a ChoiceShopView.
   */
  public MainPremiereProgramFragment_ViewBinding(final MainPremiereProgramFragment target,
      View source) {
    this.target = target;

    View view;
    target.login = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'login'", TextView.class);
    target.ageGroup = Utils.findRequiredViewAsType(source, R.id.tvAgeGroup, "field 'ageGroup'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'profilePic'", CircleImageView.class);
    target.choiceShopView = Utils.findRequiredViewAsType(source, R.id.escl_choice_shop_view, "field 'choiceShopView'", ChoiceShopView.class);
    target.pointsCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'pointsCount'", TextView.class);
    target.rankingPosition = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'rankingPosition'", TextView.class);
    target.acceptedOpinions = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'acceptedOpinions'", TextView.class);
    target.likedOpinions = Utils.findRequiredViewAsType(source, R.id.txtLikesCount, "field 'likedOpinions'", TextView.class);
    target.yourSegment = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'yourSegment'", TextView.class);
    target.premiere_fragment_container = Utils.findRequiredViewAsType(source, R.id.premiere_fragment_container, "field 'premiere_fragment_container'", FrameLayout.class);
    // The button has no field; only onClickChangeRalmetra is bound to it. The debouncing listener
    // turns rapid repeated taps into one call.
    view = Utils.findRequiredView(source, R.id.escl_button_change, "method 'onClickChangeRalmetra'");
    viewChangeShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRalmetra();
      }
    });
  }

  @Override
  public void unbind() {
    MainPremiereProgramFragment target = this.target;
    // Throws on a repeated call, because this.target is nulled before the fields and the next call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.ageGroup = null;
    target.profilePic = null;
    target.choiceShopView = null;
    target.pointsCount = null;
    target.rankingPosition = null;
    target.acceptedOpinions = null;
    target.likedOpinions = null;
    target.yourSegment = null;
    target.premiere_fragment_container = null;

    // Removing the listener also drops the fragment reference it captured, which the button would
    // otherwise keep holding.
    viewChangeShop.setOnClickListener(null);
    viewChangeShop = null;
  }
}
