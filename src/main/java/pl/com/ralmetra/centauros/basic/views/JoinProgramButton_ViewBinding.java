/*
 * Binds JoinProgramButton's image, text and close views by id and routes taps on closeImageView
 * and the join view to onClickClose and onClickJoin. unbind clears the fields, detaches both
 * listeners and throws if called twice.
 */
package pl.com.ralmetra.centauros.basic.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class JoinProgramButton_ViewBinding implements Unbinder {
  private JoinProgramButton target;

  private View viewCloseImageView;

  private View viewJoin;

  public JoinProgramButton_ViewBinding(final JoinProgramButton target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.joinCrmTextView = Utils.findRequiredViewAsType(source, R.id.joinCrmTextView, "field 'joinCrmTextView'", TextView.class);
    target.joinRossneCrmTextView = Utils.findRequiredViewAsType(source, R.id.joinRossneCrmTextView, "field 'joinRossneCrmTextView'", TextView.class);
    target.joinRossneTextView = Utils.findRequiredViewAsType(source, R.id.joinRossneTextView, "field 'joinRossneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onClickClose'");
    // The view is found once as a plain View for the listener and cast to ImageView for the field,
    // so a non-ImageView with this id makes binding throw.
    target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    viewCloseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    // The join view is needed only for its click, so it is held here and not stored on the target.
    view = Utils.findRequiredView(source, R.id.join, "method 'onClickJoin'");
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJoin();
      }
    });
  }

  @Override
  public void unbind() {
    JoinProgramButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.joinCrmTextView = null;
    target.joinRossneCrmTextView = null;
    target.joinRossneTextView = null;
    target.closeImageView = null;

    // These view fields outlive the nulling of the target's fields, so their listeners can still
    // be removed.
    viewCloseImageView.setOnClickListener(null);
    viewCloseImageView = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
