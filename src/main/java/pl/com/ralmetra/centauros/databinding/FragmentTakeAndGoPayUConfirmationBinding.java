/*
 * Holds the single TimerCircularProgressView found in fragment_take_and_go_pay_u_confirmation.
 * inflate creates the view tree and passes its root to bind, and bind can also be used on a root
 * that is already inflated. There is one lookup, so a successful bind means the timer exists, and
 * a failed one always names timer.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import pl.com.ralmetra.centauros.basic.views.timer.TimerCircularProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.fragment_take_and_go_pay_u_confirmation that the code binds, all of them required.
 */
public final class FragmentTakeAndGoPayUConfirmationBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as is and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Written with a fully qualified type, which names the same class as the import. Any view under
   * R.id.timer must be this class or a subclass.
   */
  @NonNull
  public final pl.com.ralmetra.centauros.basic.views.timer.TimerCircularProgressView timer;

  private FragmentTakeAndGoPayUConfirmationBinding(@NonNull LinearLayout rootView, @NonNull pl.com.ralmetra.centauros.basic.views.timer.TimerCircularProgressView timer) {
    this.rootView = rootView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeAndGoPayUConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeAndGoPayUConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached in every case, and the branch below does the attaching, so
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_take_and_go_pay_u_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeAndGoPayUConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so the exception message can only ever name timer.
      id = R.id.timer;
      pl.com.ralmetra.centauros.basic.views.timer.TimerCircularProgressView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is a different view type.
      return new FragmentTakeAndGoPayUConfirmationBinding((LinearLayout) rootView, timer);
    }
    // Reached only when the timer lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
