/*
 * Wraps the mission paragraph layout: a ConstraintLayout root with an AppCompatImageView icon and
 * an AppCompatTextView named parapraghText. The inflate overloads inflate
 * R.layout.viewholder_mission_paragraph and pass the result to bind. bind resolves the two
 * children by ID and returns a holder with both set, or throws a NullPointerException naming the
 * first ID it could not find.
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

public final class ViewholderMissionParagraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView parapraghText;

  private ViewholderMissionParagraphBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewholderMissionParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMissionParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout root. The explicit addView makes
    // attachToParent true invalid with a null parent.
    View root = inflater.inflate(R.layout.viewholder_mission_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMissionParagraphBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so its ID is the one reported if both children are missing.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewholderMissionParagraphBinding((ConstraintLayout) rootView, icon,
          parapraghText);
    }
    // The failing ID is reported by its resource name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
