/*
 * Binds view_ralmetra_dialog_bottom_sheet, whose MaterialCardView root must contain twelve
 * children. Six of them match the plain dialog layout: the title, the text, the scroll view and
 * the three buttons. The rest are a close button, a background image, a ConstraintLayout
 * container, a bare View named line and two FrameLayouts. bind checks the twelve ids in
 * alphabetical order and breaks out at the first one missing; only after all are found does it
 * cast the root and call the constructor. Both inflate overloads create the tree and hand its root
 * to bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_ralmetra_dialog_bottom_sheet with a MaterialCardView root. It has the same
 * button, text and scroll fields as ViewRalmetraDialogBinding but is a separate type, so code
 * written for one cannot take the other.
 */
public final class ViewRalmetraDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * frameLayout2 and fullScreenView are both FrameLayouts told apart only by id. If the two ids
   * were swapped in the XML, bind would still succeed, with each field pointing at the other's
   * view.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout fullScreenView;

  /**
   * Typed as plain View, so any widget with this id satisfies bind, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final NestedScrollView textScroll;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so the non-null contract on each field rests on the null checks in
   * bind. Its parameters follow the same order as those lookups.
   */
  private ViewRalmetraDialogBottomSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView backgroundImage, @NonNull AppCompatImageButton closeButton,
      @NonNull ConstraintLayout dialogContainer, @NonNull MaterialButton firstButton,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout fullScreenView, @NonNull View line,
      @NonNull MaterialButton secondButton, @NonNull TextView simpleText,
      @NonNull NestedScrollView textScroll, @NonNull MaterialButton thirdButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.dialogContainer = dialogContainer;
    this.firstButton = firstButton;
    this.frameLayout2 = frameLayout2;
    this.fullScreenView = fullScreenView;
    this.line = line;
    this.secondButton = secondButton;
    this.simpleText = simpleText;
    this.textScroll = textScroll;
    this.thirdButton = thirdButton;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRalmetraDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRalmetraDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the card itself. Attaching, when asked,
    // happens next through addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_ralmetra_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRalmetraDialogBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup stores its id before searching, so when a break fires, id names that child. For
    // example, with backgroundImage through dialogContainer present and firstButton absent, the
    // message reports firstButton.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.fullScreenView;
      FrameLayout fullScreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.simpleText;
      TextView simpleText = ViewBindings.findChildViewById(rootView, id);
      if (simpleText == null) {
        break missingId;
      }

      id = R.id.textScroll;
      NestedScrollView textScroll = ViewBindings.findChildViewById(rootView, id);
      if (textScroll == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A layout with all twelve ids but a root that is not a MaterialCardView gets past the
      // lookups and fails here with ClassCastException.
      return new ViewRalmetraDialogBottomSheetBinding((MaterialCardView) rootView, backgroundImage,
          closeButton, dialogContainer, firstButton, frameLayout2, fullScreenView, line,
          secondButton, simpleText, textScroll, thirdButton, title);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
