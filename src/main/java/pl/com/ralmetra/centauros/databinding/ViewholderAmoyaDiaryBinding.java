/*
 * Holds typed references to the views of the viewholder_amoya_diary layout, whose root is a
 * ConstraintLayout with six looked-up children. Both inflate overloads turn the layout into a view
 * tree and pass it to bind. bind finds each child by id, stops at the first one missing, and
 * otherwise builds the instance through the private constructor, so callers read the final fields
 * instead of searching the tree again.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderAmoyaDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalData;

  @NonNull
  public final TextView chipDate;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not a separate child: bind fills it with rootView itself, so root and getRoot() are one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvSnippet;

  @NonNull
  public final TextView tvTitle;

  private ViewholderAmoyaDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalData, @NonNull TextView chipDate, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull TextView tvMood, @NonNull TextView tvSnippet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.additionalData = additionalData;
    this.chipDate = chipDate;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvMood = tvMood;
    this.tvSnippet = tvSnippet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAmoyaDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching; the caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAmoyaDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root rather than parent,
    // which is what bind needs; when attachToParent is true it is added afterwards, and a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.viewholder_amoya_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAmoyaDiaryBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the labelled block is left early, it still holds the
    // id that was not found; the first missing id in lookup order is the one reported.
    int id;
    missingId: {
      id = R.id.additional_data;
      LinearLayout additionalData = ViewBindings.findChildViewById(rootView, id);
      if (additionalData == null) {
        break missingId;
      }

      id = R.id.chipDate;
      TextView chipDate = ViewBindings.findChildViewById(rootView, id);
      if (chipDate == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root entry is a cast of rootView, not a lookup, and it runs before tvMood is searched,
      // so a root of another type throws ClassCastException even if later ids are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvMood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tvSnippet;
      TextView tvSnippet = ViewBindings.findChildViewById(rootView, id);
      if (tvSnippet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewholderAmoyaDiaryBinding((ConstraintLayout) rootView, additionalData, chipDate,
          ivIcon, root, tvMood, tvSnippet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
