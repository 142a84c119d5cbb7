/*
 * Wraps R.layout.viewholder_mission_paragraph_check with the same two IDs, icon and
 * parapragh_text, and the same field types as ViewholderMissionParagraphBinding. The two bindings
 * differ only in the layout they inflate. inflate passes the inflated root to bind, which resolves
 * both children and either returns a holder whose fields never change or throws a
 * NullPointerException naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderMissionParagraphCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView parapraghText;

  private ViewholderMissionParagraphCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView parapraghText) {
    this.rootView = rootView;
    this.icon = icon;
    this.parapraghText = parapraghText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMissionParagraphCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMissionParagraphCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root, and addView attaches it
    // only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewholder_mission_paragraph_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMissionParagraphCheckBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking from this block leaves the failing ID in it for
    // the error below.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.parapragh_text;
      AppCompatTextView parapraghText = ViewBindings.findChildViewById(rootView, id);
      if (parapraghText == null) {
        break missingId;
      }

      // The cast assumes the check layout is also rooted in a ConstraintLayout, and throws
      // ClassCastException otherwise.
      return new ViewholderMissionParagraphCheckBinding((ConstraintLayout) rootView, icon,
          parapraghText);
    }
    // getResourceName maps the failed ID back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
