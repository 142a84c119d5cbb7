/*
 * Gives typed access to the holder_rich_content_drop_down_list layout. Under a ConstraintLayout
 * root it holds up and down arrow images, a RecyclerView body, a divider view, and section-title
 * and title texts. inflate builds the tree and passes it to bind. bind resolves the six children
 * by id in a fixed order, exposes the root as mainContainer, and throws a NullPointerException
 * naming the first child not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderRichContentDropDownListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowDown;

  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final RecyclerView expandedBody;

  /**
   * Typed as plain View, so any view type with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * The root view itself, set by cast in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final AppCompatTextView title;

  private HolderRichContentDropDownListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowDown, @NonNull AppCompatImageView arrowUp,
      @NonNull RecyclerView expandedBody, @NonNull View line,
      @NonNull ConstraintLayout mainContainer, @NonNull AppCompatTextView sectionTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.expandedBody = expandedBody;
    this.line = line;
    this.mainContainer = mainContainer;
    this.sectionTitle = sectionTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentDropDownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentDropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout params. The root is attached afterwards by addView when
    // attachToParent is true, and bind receives the root.
    View root = inflater.inflate(R.layout.holder_rich_content_drop_down_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentDropDownListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks: arrow_down, arrow_up, expanded_body, line, section_title, title. For
    // example, with both arrows present but expanded_body missing, the message names
    // expanded_body.
    missingId: {
      id = R.id.arrow_down;
      AppCompatImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.expanded_body;
      RecyclerView expandedBody = ViewBindings.findChildViewById(rootView, id);
      if (expandedBody == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast comes after the line lookup and before section_title. A non-ConstraintLayout
      // root therefore fails with ClassCastException before the two text views are checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.section_title;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so each @NonNull field holds a real view.
      return new HolderRichContentDropDownListBinding((ConstraintLayout) rootView, arrowDown, arrowUp,
          expandedBody, line, mainContainer, sectionTitle, title);
    }
    // The missing id is turned into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
