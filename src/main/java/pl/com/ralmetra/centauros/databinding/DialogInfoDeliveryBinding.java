/*
 * Binds the dialog_info_delivery layout to one object. inflate builds the view tree, and bind
 * looks up a confirm button, a close button, two text views and a card view under the LinearLayout
 * root and stores them as final fields. A missing child stops binding with a NullPointerException
 * naming that child's id, so a returned binding never holds a null view.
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
public final class DialogInfoDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final CardView view;

  private DialogInfoDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull AppCompatImageButton closeButton,
      @NonNull TextView description, @NonNull TextView moreInfo, @NonNull CardView view) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.closeButton = closeButton;
    this.description = description;
    this.moreInfo = moreInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoDeliveryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build layout parameters and never attaches, so the returned
    // View is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_info_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids use underscores, such as button_confirm and close_button, while the fields use
      // camel case, buttonConfirm and closeButton; the lookup always goes by the R.id constant.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogInfoDeliveryBinding((LinearLayout) rootView, buttonConfirm, closeButton,
          description, moreInfo, view);
    }
    // Reached only by a break. For example, if close_button is absent, id holds R.id.close_button
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
