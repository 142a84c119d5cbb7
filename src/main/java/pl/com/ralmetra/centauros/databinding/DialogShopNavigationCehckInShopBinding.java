/*
 * Holds typed references to the six required views of dialog_shop_navigation_cehck_in_shop, rooted
 * in a ConstraintLayout. These are three AppCompatTextViews, two MaterialButtons and a CardView.
 * Callers get an instance only from inflate or bind. inflate builds the tree and delegates to
 * bind, which fetches every view by id under the root in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogShopNavigationCehckInShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * description, message and shop are typed as AppCompatTextView, so the views under these ids
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView shop;

  @NonNull
  public final CardView topLine;

  private DialogShopNavigationCehckInShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull MaterialButton firstButton,
      @NonNull AppCompatTextView message, @NonNull MaterialButton secondaryButton,
      @NonNull AppCompatTextView shop, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.description = description;
    this.firstButton = firstButton;
    this.message = message;
    this.secondaryButton = secondaryButton;
    this.shop = shop;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopNavigationCehckInShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopNavigationCehckInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is never done by the inflater.
    View root = inflater.inflate(R.layout.dialog_shop_navigation_cehck_in_shop, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopNavigationCehckInShopBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // A layout lacking both firstButton and top_line fails at the second lookup, so the exception
    // names firstButton and top_line is never checked.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The layout must declare the id secondary_button; the field name secondaryButton is not
      // what is looked up.
      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shop;
      AppCompatTextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogShopNavigationCehckInShopBinding((ConstraintLayout) rootView, description,
          firstButton, message, secondaryButton, shop, topLine);
    }
    // getResourceName gives a name of the form package:id/entry for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
