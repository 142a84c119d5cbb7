/*
 * Binds view_ralmetra_dialog and exposes two TextViews, a NestedScrollView, a FrameLayout and
 * three MaterialButtons under a CardView root. bind looks up the seven ids one at a time in
 * alphabetical field order and stops at the first absent one. Only when every lookup succeeds does
 * it cast the root and run the private constructor. Both inflate overloads reduce to bind on a
 * freshly inflated root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_ralmetra_dialog with a CardView root. All seven children are required, and a
 * layout lacking any of them makes bind throw rather than leave null fields.
 */
public final class ViewRalmetraDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView simpleText;

  /**
   * Found by its own id like the other children, so bind checks only that it exists, not which
   * views sit inside it.
   */
  @NonNull
  public final NestedScrollView textScroll;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView title;

  private ViewRalmetraDialogBinding(@NonNull CardView rootView,
      @NonNull MaterialButton firstButton, @NonNull FrameLayout frameLayout2,
      @NonNull MaterialButton secondButton, @NonNull TextView simpleText,
      @NonNull NestedScrollView textScroll, @NonNull MaterialButton thirdButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.frameLayout2 = frameLayout2;
    this.secondButton = secondButton;
    this.simpleText = simpleText;
    this.textScroll = textScroll;
    this.thirdButton = thirdButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRalmetraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the CardView itself. With
    // attach true, inflate would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.view_ralmetra_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRalmetraDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If firstButton, frameLayout2 and secondButton are found but simpleText is not, id equals
    // R.id.simpleText when the break fires. That name goes into the exception, and the later ids
    // are never checked.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.simpleText;
      TextView simpleText = ViewBindings.findChildViewById(rootView, id);
      if (simpleText == null) {
        break missingId;
      }

      id = R.id.textScroll;
      NestedScrollView textScroll = ViewBindings.findChildViewById(rootView, id);
      if (textScroll == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts in this package. The search starts from this
      // rootView, so only this dialog's title is returned.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast follows all the lookups, so a layout with all seven ids but a root that is not a
      // CardView throws ClassCastException rather than the missing-view message.
      return new ViewRalmetraDialogBinding((CardView) rootView, firstButton, frameLayout2,
          secondButton, simpleText, textScroll, thirdButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
