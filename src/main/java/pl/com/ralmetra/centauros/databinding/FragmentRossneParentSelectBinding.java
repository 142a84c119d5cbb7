/*
 * Maps fragment_rossne_parent_select onto three Button fields. inflate creates the tree from the
 * layout and delegates to bind, and bind can also be called on its own with an existing root. bind
 * tries already_parent_button, then expecting_child_button, then parent_expecting_child_button. It
 * returns an instance only when every lookup succeeds and throws otherwise, so a held binding
 * never carries a null field. Which button the user taps is handled by whatever code attaches
 * listeners to these fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_rossne_parent_select with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRossneParentSelectBinding implements ViewBinding {
  /**
   * Held exactly as passed to bind. getRoot hands it back unchanged for the fragment to return as
   * its view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other buttons, this field is final and set once in the constructor. Replacing the
   * view in the tree later does not update the field.
   */
  @NonNull
  public final Button alreadyParentButton;

  @NonNull
  public final Button expectingChildButton;

  @NonNull
  public final Button parentExpectingChildButton;

  private FragmentRossneParentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button alreadyParentButton, @NonNull Button expectingChildButton,
      @NonNull Button parentExpectingChildButton) {
    this.rootView = rootView;
    this.alreadyParentButton = alreadyParentButton;
    this.expectingChildButton = expectingChildButton;
    this.parentExpectingChildButton = parentExpectingChildButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRossneParentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always uses a null parent and no attachment, so root layout_ attributes from
    // the layout have no params to land in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRossneParentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rossne_parent_select, parent, false);
    // With a non-null parent but false, the parent still supplies the root's layout params while
    // the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRossneParentSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets the error. If all three buttons are missing, the message names
      // already_parent_button.
      id = R.id.already_parent_button;
      Button alreadyParentButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyParentButton == null) {
        break missingId;
      }

      id = R.id.expecting_child_button;
      // The result is cast to Button on assignment, so a non-Button view with this id throws
      // ClassCastException rather than breaking out.
      Button expectingChildButton = ViewBindings.findChildViewById(rootView, id);
      if (expectingChildButton == null) {
        break missingId;
      }

      id = R.id.parent_expecting_child_button;
      Button parentExpectingChildButton = ViewBindings.findChildViewById(rootView, id);
      if (parentExpectingChildButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and that fails with ClassCastException for any
      // other root type.
      return new FragmentRossneParentSelectBinding((LinearLayout) rootView,
          alreadyParentButton, expectingChildButton, parentExpectingChildButton);
    }
    // After a break, id holds the lookup that came back null, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
