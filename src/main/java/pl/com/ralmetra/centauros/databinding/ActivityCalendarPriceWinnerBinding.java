/*
 * Wraps the activity_calendar_price_winner layout in a typed holder for its root, a button, an
 * email text view and a toolbar. bind checks button3, email_text and toolbar in that order and
 * throws on the first one missing, so the message names the earliest absent id. The same
 * LinearLayout ends up in two fields: one private and returned by getRoot, one public.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_calendar_price_winner with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCalendarPriceWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button button3;

  @NonNull
  public final TextView emailText;

  /**
   * Holds the same LinearLayout object as rootView_; both come from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCalendarPriceWinnerBinding(@NonNull LinearLayout rootView_,
      @NonNull Button button3, @NonNull TextView emailText, @NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.button3 = button3;
    this.emailText = emailText;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCalendarPriceWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarPriceWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Attaching happens afterwards through
    // addView, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_calendar_price_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarPriceWinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if button3 is present but email_text is not, id is left at R.id.email_text when
      // the block is exited, and that name ends up in the exception.
      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCalendarPriceWinnerBinding((LinearLayout) rootView,
          button3, emailText, rootView_, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
