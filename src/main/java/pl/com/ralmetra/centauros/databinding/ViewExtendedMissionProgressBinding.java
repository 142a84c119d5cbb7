/*
 * Binds the extended mission progress layout: a LinearLayout root holding an included basic
 * progress layout, a status text, a tutorial label and a MissionParagraphsView for the tutorial.
 * bind finds each child by id in order. The included layout is wrapped in its own
 * ViewBasicMissionProgressBinding, so its inner views are reached through basicProgressView rather
 * than directly. A missing child ends binding with a NullPointerException naming its resource id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.paragraph.MissionParagraphsView;

public final class ViewExtendedMissionProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout, created in bind from the view found under
   * basic_progress_view.
   */
  @NonNull
  public final ViewBasicMissionProgressBinding basicProgressView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final MissionParagraphsView tutorial;

  @NonNull
  public final AppCompatTextView tutorialLabelText;

  private ViewExtendedMissionProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBasicMissionProgressBinding basicProgressView,
      @NonNull AppCompatTextView statusText, @NonNull MissionParagraphsView tutorial,
      @NonNull AppCompatTextView tutorialLabelText) {
    this.rootView = rootView;
    this.basicProgressView = basicProgressView;
    this.statusText = statusText;
    this.tutorial = tutorial;
    this.tutorialLabelText = tutorialLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtendedMissionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtendedMissionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when requested, so bind always receives the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.view_extended_mission_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtendedMissionProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.basic_progress_view;
      // The include is first found as a plain View, so its absence is reported as
      // basic_progress_view before the nested bind runs.
      View basicProgressView = ViewBindings.findChildViewById(rootView, id);
      if (basicProgressView == null) {
        break missingId;
      }
      // The nested bind runs before status_text is searched, so anything it throws also ends this
      // bind.
      ViewBasicMissionProgressBinding binding_basicProgressView = ViewBasicMissionProgressBinding.bind(basicProgressView);

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tutorial;
      MissionParagraphsView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.tutorial_label_text;
      AppCompatTextView tutorialLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLabelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class throws
      // ClassCastException here after all lookups succeed.
      return new ViewExtendedMissionProgressBinding((LinearLayout) rootView,
          binding_basicProgressView, statusText, tutorial, tutorialLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
