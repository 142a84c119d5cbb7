/*
 * Inflates or binds activity_rossne_change_status_add_baby and holds its LinearLayout root and
 * eleven children. These are an app bar and its collapsing toolbar layout with a toolbar, a
 * birthdate view, two checkboxes, a label, a text input with its layout, a save view and an error
 * text. Both inflate overloads end in bind, which resolves the eleven children one by one in a
 * fixed order. The first missing id ends binding with a NullPointerException naming it. Only a
 * full set produces a holder, and its fields are never reassigned.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.rossne.views.BirthdateView;

/**
 * Binding for activity_rossne_change_status_add_baby with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityRossneChangeStatusAddBabyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods, and any view class with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View appBar;

  /**
   * A project view class, so the view with id birthday must be a BirthdateView or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final BirthdateView birthday;

  @NonNull
  public final CheckBox boy;

  @NonNull
  public final CheckBox girl;

  @NonNull
  public final TextView label;

  /**
   * The text field itself, separate from nameInput, which is its surrounding layout. Both must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameInput;

  /**
   * Also typed as View, so no particular widget class is required for the save id.
   */
  @NonNull
  public final View save;

  /**
   * A separate text view bound next to the two checkboxes. Binding only fetches it and sets
   * nothing on it.
   */
  @NonNull
  public final TextView sexErrorMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityRossneChangeStatusAddBabyBinding(@NonNull LinearLayout rootView,
      @NonNull View appBar, @NonNull BirthdateView birthday, @NonNull CheckBox boy,
      @NonNull CheckBox girl, @NonNull TextView label, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameInput, @NonNull View save, @NonNull TextView sexErrorMessage,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.birthday = birthday;
    this.boy = boy;
    this.girl = girl;
    this.label = label;
    this.name = name;
    this.nameInput = nameInput;
    this.save = save;
    this.sexErrorMessage = sexErrorMessage;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRossneChangeStatusAddBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRossneChangeStatusAddBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rossne_change_status_add_baby, parent, false);
    // Attachment happens before bind, so a missing child throws only after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRossneChangeStatusAddBabyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Eleven lookups run in this order, and each one sets id before searching, so the catch-all
    // report below always names the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birthday;
      BirthdateView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.boy;
      // The two checkboxes are looked up separately under ids boy and girl. The binding does not
      // link their checked states.
      CheckBox boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.girl;
      CheckBox girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sex_error_message;
      TextView sexErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (sexErrorMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // CollapsingToolbarLayout comes from the Material Components library, and that library must
      // be present for this cast to compile and run.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the bound root to be a
      // LinearLayout.
      return new ActivityRossneChangeStatusAddBabyBinding((LinearLayout) rootView,
          appBar, birthday, boy, girl, label, name, nameInput, save, sexErrorMessage, toolbar,
          toolbarLayout);
    }
    // For example, with every view present except save, id ends as R.id.save and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
