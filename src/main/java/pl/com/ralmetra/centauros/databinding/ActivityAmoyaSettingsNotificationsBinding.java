/*
 * Wraps the activity_amoya_settings_notifications layout. inflate builds the tree and passes its
 * root to bind. bind looks up the back button, save button, question text and recycler by id, in
 * that order, and keeps them as final fields. The first id that cannot be found stops bind with a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_amoya_settings_notifications with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityAmoyaSettingsNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recycler;

  private ActivityAmoyaSettingsNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull Button btnSave, @NonNull TextView question,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSave = btnSave;
    this.question = question;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_amoya_settings_notifications, parent, false);
    if (attachToParent) {
      // The parent given to the inflater above lets it build matching layout params, even though
      // the view is added to the parent only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaSettingsNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if btn_save is missing, back_button is found, id becomes R.id.btn_save, the
      // lookup returns null, and the break leads to an exception whose message ends in
      // id/btn_save; question and recycler are never looked up.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new ActivityAmoyaSettingsNotificationsBinding((LinearLayout) rootView,
          backButton, btnSave, question, recycler);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
