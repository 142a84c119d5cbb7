/*
 * Binds one ranking row layout to six typed child-view fields under a ConstraintLayout root.
 * inflate creates the tree from R.layout.viewholder_gtp_ranking_person_row and calls bind. bind
 * resolves each child by ID in order and throws a NullPointerException naming the first absent
 * view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderGtpRankingPersonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgTime;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeNumber;

  @NonNull
  public final AppCompatImageView placeNumberIv;

  @NonNull
  public final TextView points;

  private ViewholderGtpRankingPersonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgTime, @NonNull Guideline guideline8, @NonNull TextView name,
      @NonNull TextView placeNumber, @NonNull AppCompatImageView placeNumberIv,
      @NonNull TextView points) {
    this.rootView = rootView;
    this.avgTime = avgTime;
    this.guideline8 = guideline8;
    this.name = name;
    this.placeNumber = placeNumber;
    this.placeNumberIv = placeNumberIv;
    this.points = points;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGtpRankingPersonRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGtpRankingPersonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated root is returned rather than the parent; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.viewholder_gtp_ranking_person_row, parent, false);
    // true requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGtpRankingPersonRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.avg_time;
      TextView avgTime = ViewBindings.findChildViewById(rootView, id);
      if (avgTime == null) {
        break missingId;
      }

      // Shares the guideline8 ID with the header layout. The search covers only this row's tree,
      // so the shared ID cannot pick up the header's view.
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place_number;
      TextView placeNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeNumber == null) {
        break missingId;
      }

      id = R.id.place_number_iv;
      AppCompatImageView placeNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (placeNumberIv == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewholderGtpRankingPersonRowBinding((ConstraintLayout) rootView, avgTime,
          guideline8, name, placeNumber, placeNumberIv, points);
    }
    // id is the last ID assigned before the break. If name is missing, for example, id is
    // R.id.name and the avg_time and guideline8 lookups have already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
