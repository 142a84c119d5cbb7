/*
 * Binds the views of the contact details row layout to typed final fields, so callers can use them
 * without looking them up. inflate builds the layout and passes its root to bind, or callers can
 * use bind directly on a root that is already inflated. bind finds the children by id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names that resource.
 * The root is exposed twice: through getRoot and as mainContainer.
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

import pl.com.ralmetra.centauros.R;

/**
 * Represents a display for contact details, including name, email, and phone number
 */
public final class ViewholderContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout details;

  /**
   * This is the same object as the root, because bind casts the root view instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * The TextView displaying the contact's email
   */
  @NonNull
  public final TextView viewEmail;

  /**
   * The TextView displaying the contact's name
   */
  @NonNull
  public final TextView viewName;

  /**
   * The TextView displaying the contact's phone number
   */
  @NonNull
  public final TextView viewNumberPhone;

  private ViewholderContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView change, @NonNull TextView delete, @NonNull LinearLayout details,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView viewEmail,
      @NonNull TextView viewName, @NonNull TextView viewNumberPhone) {
    this.rootView = rootView;
    this.change = change;
    this.delete = delete;
    this.details = details;
    this.mainContainer = mainContainer;
    this.viewEmail = viewEmail;
    this.viewName = viewName;
    this.viewNumberPhone = viewNumberPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for
    // that parent yet still return the layout root. Attaching by hand below means bind always
    // receives the root, never the parent.
    View root = inflater.inflate(R.layout.viewholder_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderContactDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // A lookup that returns null breaks out of this block, which skips the return and falls
    // through to the error below while id still holds the missing view's id.
    missingId: {
      id = R.id.change;
      // findChildViewById is generic, so the declared type of the variable sets the cast, and a
      // view of another class with this id throws ClassCastException.
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // There is no lookup for this field, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.view_email;
      TextView viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_number_phone;
      TextView viewNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberPhone == null) {
        break missingId;
      }

      return new ViewholderContactDetailsBinding((ConstraintLayout) rootView, change, delete,
          details, mainContainer, viewEmail, viewName, viewNumberPhone);
    }
    // For example, if change and view_email are both absent, only the id of change is reported,
    // because change is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
