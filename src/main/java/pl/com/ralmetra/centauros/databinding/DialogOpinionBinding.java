/*
 * Wraps the dialog_opinion layout: a LinearLayout root holding a confirm button, a close image
 * button, an information text and a card view, each exposed as a final field. inflate creates the
 * tree and delegates to bind, which resolves the four children by id and constructs the binding
 * only if all are found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView information;

  /**
   * Named view, like the R.id.view it is looked up by. It is a CardView, so a view of another
   * class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView view;

  private DialogOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull AppCompatImageButton closeButton,
      @NonNull TextView information, @NonNull CardView view) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.closeButton = closeButton;
    this.information = information;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpinionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpinionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater turn the layout's layout_ attributes into
    // parent's layout parameters while still returning the layout root.
    View root = inflater.inflate(R.layout.dialog_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpinionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, so when two children are missing, the earlier one is named
    // in the exception; for example, button_confirm is reported before view.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogOpinionBinding((LinearLayout) rootView, buttonConfirm, closeButton,
          information, view);
    }
    // id here is the last value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
