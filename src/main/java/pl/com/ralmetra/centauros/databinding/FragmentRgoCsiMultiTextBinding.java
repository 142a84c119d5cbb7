/*
 * Binds the fragment_rgo_csi_multi_text layout, whose ConstraintLayout root holds an answers
 * RecyclerView, back, close and next buttons, counter, description and question texts, two images
 * and a plain View. Inflating goes through one of the inflate overloads and then bind, or bind is
 * called directly on an existing tree. bind resolves ten children by id in a fixed order. It fails
 * fast on the first missing one and otherwise builds a holder whose fields are final.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentRgoCsiMultiTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final MaterialButton goNextButton;

  @NonNull
  public final ImageView imageView3;

  /**
   * linearLayout5 aliases the root returned by getRoot, because bind casts the root instead of
   * finding a child with that id.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView questionLabel;

  /**
   * view2 is typed only as View, so any subclass-specific use needs a cast by the caller.
   */
  @NonNull
  public final View view2;

  private FragmentRgoCsiMultiTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answersList, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull TextView counterText,
      @NonNull TextView descriptionLabel, @NonNull ImageView faceIcon,
      @NonNull MaterialButton goNextButton, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout linearLayout5, @NonNull TextView questionLabel,
      @NonNull View view2) {
    this.rootView = rootView;
    this.answersList = answersList;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.descriptionLabel = descriptionLabel;
    this.faceIcon = faceIcon;
    this.goNextButton = goNextButton;
    this.imageView3 = imageView3;
    this.linearLayout5 = linearLayout5;
    this.questionLabel = questionLabel;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRgoCsiMultiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgoCsiMultiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout's root view itself, which bind requires. The
    // optional attach to parent is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_rgo_csi_multi_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRgoCsiMultiTextBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it identifies the view that was not
    // found. For example, if answersList through faceIcon are found but goNextButton is missing,
    // the error reports R.id.goNextButton.
    missingId: {
      id = R.id.answersList;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.faceIcon;
      ImageView faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.goNextButton;
      MaterialButton goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root of another type throws ClassCastException at
      // this point, after eight successful lookups, instead of producing the missing-view message.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.questionLabel;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Control gets here only if every lookup succeeded. This means no field of the returned
      // holder is null.
      return new FragmentRgoCsiMultiTextBinding((ConstraintLayout) rootView, answersList,
          backButton, closeButton, counterText, descriptionLabel, faceIcon, goNextButton, imageView3,
          linearLayout5, questionLabel, view2);
    }
    // The numeric id is resolved to its full resource name so that the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
