/*
 * Binds the activity_amoya_onboarding layout, which has a back header and button, next and skip
 * controls, an add button, a question text and a RecyclerView. inflate creates the layout and
 * passes its root to bind. bind resolves eight required ids in a fixed order and fails fast with
 * the name of the first absent one. The result holds final references only and does no setup on
 * the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ActivityAmoyaOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the snake_case id back_button; back_header and text_view map to camelCase fields
   * the same way.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backHeader;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final TextView question;

  /**
   * bind only stores this reference and sets no adapter or layout manager, so those must be set
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  private ActivityAmoyaOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout backHeader,
      @NonNull MaterialButton btnNext, @NonNull TextView btnSkip,
      @NonNull FloatingActionButton fabAdd, @NonNull TextView question,
      @NonNull RecyclerView recycler, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backHeader = backHeader;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.fabAdd = fabAdd;
    this.question = question;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes do not become layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind requires, while
    // the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_amoya_onboarding, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaOnboardingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The first check; when several views are absent, only the earliest in this order is named.
      // For example, with btnNext and recycler both gone, the error names btnNext.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_header;
      LinearLayout backHeader = ViewBindings.findChildViewById(rootView, id);
      if (backHeader == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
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

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root, so a different root class throws
      // ClassCastException after all eight lookups succeed.
      return new ActivityAmoyaOnboardingBinding((ConstraintLayout) rootView, backButton, backHeader,
          btnNext, btnSkip, fabAdd, question, recycler, textView);
    }
    // Turns the id of the failed lookup into its full name, so a missing question view yields a
    // message ending in ":id/question".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
