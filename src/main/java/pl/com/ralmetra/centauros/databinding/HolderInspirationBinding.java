/*
 * Binds the holder_inspiration layout. inflate creates the view tree, and bind resolves five child
 * views by id in a fixed order and stores them with the root in final fields. The root appears
 * twice, as the private rootView and as the public cardView, so both refer to the same
 * FrameLayout. bind stops at the first id it cannot find and throws a NullPointerException naming
 * that resource, so the lookup order decides which missing view is reported.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderInspirationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root object itself, not the child whose id is R.id.cardView; that child is
   * cardView1.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView inspirationImage;

  @NonNull
  public final TextView inspirationTitle;

  @NonNull
  public final ConstraintLayout linearLayout10;

  private HolderInspirationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardView,
      @NonNull CardView cardView1, @NonNull ImageButton imageButton,
      @NonNull ImageView inspirationImage, @NonNull TextView inspirationTitle,
      @NonNull ConstraintLayout linearLayout10) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.imageButton = imageButton;
    this.inspirationImage = inspirationImage;
    this.inspirationTitle = inspirationTitle;
    this.linearLayout10 = linearLayout10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is never attached here. addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInspirationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    FrameLayout cardView = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.inspiration_image;
      ImageView inspirationImage = ViewBindings.findChildViewById(rootView, id);
      if (inspirationImage == null) {
        break missingId;
      }

      id = R.id.inspiration_title;
      TextView inspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      ConstraintLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      return new HolderInspirationBinding((FrameLayout) rootView, cardView, cardView1, imageButton,
          inspirationImage, inspirationTitle, linearLayout10);
    }
    // Reached only through a break, when id holds the last id tried, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
