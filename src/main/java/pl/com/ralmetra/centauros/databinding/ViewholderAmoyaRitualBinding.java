/*
 * Gives typed access to the views of the viewholder_amoya_ritual layout, whose root is a CardView.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up seven child
 * views by id, exits at the first one absent, and otherwise constructs the binding with the root
 * and all seven. The fields are final, so one instance keeps pointing at the same views for its
 * whole life.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderAmoyaRitualBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout author;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final FrameLayout gradientLayer;

  /**
   * Filled by bind with rootView itself, so ritual and getRoot() are the same CardView.
   */
  @NonNull
  public final CardView ritual;

  @NonNull
  public final TextView ritualDescription;

  @NonNull
  public final TextView ritualTitle;

  @NonNull
  public final LinearLayout tagsContainer;

  private ViewholderAmoyaRitualBinding(@NonNull CardView rootView, @NonNull LinearLayout author,
      @NonNull ImageView authorImage, @NonNull TextView authorName,
      @NonNull FrameLayout gradientLayer, @NonNull CardView ritual,
      @NonNull TextView ritualDescription, @NonNull TextView ritualTitle,
      @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.author = author;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.gradientLayer = gradientLayer;
    this.ritual = ritual;
    this.ritualDescription = ritualDescription;
    this.ritualTitle = ritualTitle;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAmoyaRitualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAmoyaRitualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the inflated CardView rather than parent,
    // which bind needs; attaching, when asked, happens through addView below, where a null parent
    // throws.
    View root = inflater.inflate(R.layout.viewholder_amoya_ritual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAmoyaRitualBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a failed lookup the block exits with it
    // unchanged, so the error names that view.
    int id;
    missingId: {
      id = R.id.author;
      LinearLayout author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_image;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.gradientLayer;
      FrameLayout gradientLayer = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayer == null) {
        break missingId;
      }

      // No lookup for the root entry: it is a cast of rootView, done before ritual_description is
      // searched, so a non-CardView root throws ClassCastException ahead of any later missing-id
      // error.
      CardView ritual = (CardView) rootView;

      id = R.id.ritual_description;
      TextView ritualDescription = ViewBindings.findChildViewById(rootView, id);
      if (ritualDescription == null) {
        break missingId;
      }

      id = R.id.ritual_title;
      TextView ritualTitle = ViewBindings.findChildViewById(rootView, id);
      if (ritualTitle == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      return new ViewholderAmoyaRitualBinding((CardView) rootView, author, authorImage, authorName,
          gradientLayer, ritual, ritualDescription, ritualTitle, tagsContainer);
    }
    // For example, a layout lacking tags_container passes the six earlier checks, breaks with id
    // equal to R.id.tags_container, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
