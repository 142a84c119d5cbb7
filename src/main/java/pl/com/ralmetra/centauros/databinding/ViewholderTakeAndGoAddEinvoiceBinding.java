/*
 * Binds the viewholder_take_and_go_add_einvoice layout, whose root is a LinearLayout. bind looks
 * up a ConstraintLayout, a TextView and a FloatingActionButton by id and throws, naming the id, on
 * the first one absent. The names are easy to mix up: root is the layout root returned by
 * getRoot(), rootView is a child found by the id root_view, and takeAndGoNew is again the root
 * itself.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderTakeAndGoAddEinvoiceBinding implements ViewBinding {
  /**
   * The layout root; the constructor gets it from the same rootView argument that bind also stores
   * as takeAndGoNew.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Not the layout root: a ConstraintLayout child found by the id root_view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as root, filled by casting in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout takeAndGoNew;

  @NonNull
  public final TextView takeAndGoNewText;

  @NonNull
  public final FloatingActionButton takeAndGoPlus;

  private ViewholderTakeAndGoAddEinvoiceBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout takeAndGoNew,
      @NonNull TextView takeAndGoNewText, @NonNull FloatingActionButton takeAndGoPlus) {
    this.root = root;
    this.rootView = rootView;
    this.takeAndGoNew = takeAndGoNew;
    this.takeAndGoNewText = takeAndGoNewText;
    this.takeAndGoPlus = takeAndGoPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewholderTakeAndGoAddEinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTakeAndGoAddEinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; a non-null parent is needed when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.viewholder_take_and_go_add_einvoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTakeAndGoAddEinvoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // Looks up the child with id root_view, held locally as rootViewLayout to keep it apart from
      // the rootView parameter.
      id = R.id.root_view;
      ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout takeAndGoNew = (LinearLayout) rootView;

      id = R.id.take_and_go_new_text;
      TextView takeAndGoNewText = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoNewText == null) {
        break missingId;
      }

      id = R.id.take_and_go_plus;
      FloatingActionButton takeAndGoPlus = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoPlus == null) {
        break missingId;
      }

      // The first argument fills the private root field and the second the public rootView field.
      return new ViewholderTakeAndGoAddEinvoiceBinding((LinearLayout) rootView, rootViewLayout,
          takeAndGoNew, takeAndGoNewText, takeAndGoPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
