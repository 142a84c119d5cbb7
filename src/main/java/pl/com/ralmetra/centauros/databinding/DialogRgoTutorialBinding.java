/*
 * Exposes the seventeen required views of the dialog_rgo_tutorial layout as typed fields on a
 * ConstraintLayout root. They are a close icon, a NestedScrollView, five number and five paragraph
 * text views, two buttons, a title with its description, and a top line card. Callers create the
 * object through either inflate overload or by passing an already inflated root to bind. Both
 * paths end in bind, which resolves every child by id before the private constructor runs. No
 * later lookups happen, so the fields reflect the tree as it was at bind time.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogRgoTutorialBinding implements ViewBinding {
  /**
   * Returned by getRoot and never looked up by id, so the layout root itself needs no id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final NestedScrollView nested;

  /**
   * The number and paragraph fields come in five pairs named One to Five. bind resolves them in
   * alphabetical id order (five, four, one, three, two), not numeric order.
   */
  @NonNull
  public final TextView numberFive;

  @NonNull
  public final TextView numberFour;

  @NonNull
  public final TextView numberOne;

  @NonNull
  public final TextView numberThree;

  @NonNull
  public final TextView numberTwo;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView paragraphFive;

  @NonNull
  public final TextView paragraphFour;

  @NonNull
  public final TextView paragraphOne;

  @NonNull
  public final TextView paragraphThree;

  @NonNull
  public final TextView paragraphTwo;

  @NonNull
  public final MaterialButton regulationButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final CardView topLine;

  /**
   * Receives views already checked by bind, with arguments in alphabetical id order. The order
   * must match the call at the end of bind: many parameters share the TextView type, so a swap
   * would still compile and silently bind the wrong text views.
   */
  private DialogRgoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull NestedScrollView nested,
      @NonNull TextView numberFive, @NonNull TextView numberFour, @NonNull TextView numberOne,
      @NonNull TextView numberThree, @NonNull TextView numberTwo, @NonNull MaterialButton okButton,
      @NonNull TextView paragraphFive, @NonNull TextView paragraphFour,
      @NonNull TextView paragraphOne, @NonNull TextView paragraphThree,
      @NonNull TextView paragraphTwo, @NonNull MaterialButton regulationButton,
      @NonNull TextView title, @NonNull TextView titleDescription, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.close = close;
    this.nested = nested;
    this.numberFive = numberFive;
    this.numberFour = numberFour;
    this.numberOne = numberOne;
    this.numberThree = numberThree;
    this.numberTwo = numberTwo;
    this.okButton = okButton;
    this.paragraphFive = paragraphFive;
    this.paragraphFour = paragraphFour;
    this.paragraphOne = paragraphOne;
    this.paragraphThree = paragraphThree;
    this.paragraphTwo = paragraphTwo;
    this.regulationButton = regulationButton;
    this.title = title;
    this.titleDescription = titleDescription;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRgoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRgoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that inflate returns the root view itself, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_rgo_tutorial, parent, false);
    // A true flag requires a non-null parent; a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRgoTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first absent view in the order below breaks out with id naming it, and later lookups are
    // skipped. For example, if number_one and paragraph_two are both absent, only number_one is
    // reported because the number_ ids come first.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // findChildViewById searches the root's whole subtree, so the views placed inside this
      // scroll container are also found from the root.
      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.number_five;
      TextView numberFive = ViewBindings.findChildViewById(rootView, id);
      if (numberFive == null) {
        break missingId;
      }

      id = R.id.number_four;
      TextView numberFour = ViewBindings.findChildViewById(rootView, id);
      if (numberFour == null) {
        break missingId;
      }

      id = R.id.number_one;
      TextView numberOne = ViewBindings.findChildViewById(rootView, id);
      if (numberOne == null) {
        break missingId;
      }

      id = R.id.number_three;
      TextView numberThree = ViewBindings.findChildViewById(rootView, id);
      if (numberThree == null) {
        break missingId;
      }

      id = R.id.number_two;
      TextView numberTwo = ViewBindings.findChildViewById(rootView, id);
      if (numberTwo == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.paragraph_five;
      TextView paragraphFive = ViewBindings.findChildViewById(rootView, id);
      if (paragraphFive == null) {
        break missingId;
      }

      id = R.id.paragraph_four;
      TextView paragraphFour = ViewBindings.findChildViewById(rootView, id);
      if (paragraphFour == null) {
        break missingId;
      }

      id = R.id.paragraph_one;
      TextView paragraphOne = ViewBindings.findChildViewById(rootView, id);
      if (paragraphOne == null) {
        break missingId;
      }

      id = R.id.paragraph_three;
      TextView paragraphThree = ViewBindings.findChildViewById(rootView, id);
      if (paragraphThree == null) {
        break missingId;
      }

      id = R.id.paragraph_two;
      TextView paragraphTwo = ViewBindings.findChildViewById(rootView, id);
      if (paragraphTwo == null) {
        break missingId;
      }

      id = R.id.regulation_button;
      MaterialButton regulationButton = ViewBindings.findChildViewById(rootView, id);
      if (regulationButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException even
      // after all seventeen lookups succeed.
      return new DialogRgoTutorialBinding((ConstraintLayout) rootView, close, nested, numberFive,
          numberFour, numberOne, numberThree, numberTwo, okButton, paragraphFive, paragraphFour,
          paragraphOne, paragraphThree, paragraphTwo, regulationButton, title, titleDescription,
          topLine);
    }
    // Runs only after a break. getResourceName turns the integer id into its resource name, so the
    // message identifies the view as it is named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
