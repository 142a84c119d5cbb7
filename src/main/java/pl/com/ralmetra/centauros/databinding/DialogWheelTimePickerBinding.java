/*
 * Binds dialog_wheel_time_picker: a LinearLayout root holding a cancel Button and three
 * NumberPickers. inflate hands the new tree to bind, which looks up the four children in order and
 * throws a NullPointerException naming the first missing id. The root view is also exposed as the
 * public field root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class DialogWheelTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final NumberPicker npPeriod;

  /**
   * The same LinearLayout object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout root;

  private DialogWheelTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute, @NonNull NumberPicker npPeriod,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.npPeriod = npPeriod;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching, which needs a
    // non-null parent, is done afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_wheel_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the view that was not found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.npHour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.npPeriod;
      NumberPicker npPeriod = ViewBindings.findChildViewById(rootView, id);
      if (npPeriod == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself; the cast throws ClassCastException if
      // the layout's root element is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // rootView and root are passed as the same object, so getRoot() and the root field always
      // agree.
      return new DialogWheelTimePickerBinding((LinearLayout) rootView, btnCancel, npHour, npMinute,
          npPeriod, root);
    }
    // Only a break reaches this line, so id is always one of the four child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
