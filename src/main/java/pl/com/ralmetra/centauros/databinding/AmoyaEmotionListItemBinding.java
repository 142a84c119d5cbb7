/*
 * Wraps the amoya_emotion_list_item layout: a MaterialCardView containing a check icon and a
 * container with label and description texts. The inflate overloads create the layout and pass its
 * root to bind. bind resolves the children and returns an immutable holder in which getRoot and
 * card give the same card view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class AmoyaEmotionListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so card is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  private AmoyaEmotionListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView check, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.check = check;
    this.container = container;
    this.description = description;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoyaEmotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmoyaEmotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card LayoutParams suited to that parent
    // while still returning the card. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.amoya_emotion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmoyaEmotionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root of another type fails with a
      // ClassCastException even when all the children exist. Because the card comes from the root,
      // the error path can never name it.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AmoyaEmotionListItemBinding((MaterialCardView) rootView, card, check, container,
          description, label);
    }
    // id is definitely assigned here because every break comes right after an assignment to it,
    // which is what lets the compiler accept this use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
