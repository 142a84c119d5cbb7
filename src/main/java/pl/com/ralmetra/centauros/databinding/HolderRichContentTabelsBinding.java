package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class generated from `holder_rich_content_tabels.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentTabelsBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentTabelsBinding.inflate].
 */
public final class HolderRichContentTabelsBinding implements ViewBinding {
  /**
   * Refers to the same object as mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID card_elements_recycler.
   */
  @NonNull
  public final TableLayout cardElementsRecycler;

  /**
   * The view with ID frame.
   */
  @NonNull
  public final View frame;

  /**
   * The view with ID mainContainer.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private HolderRichContentTabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout cardElementsRecycler, @NonNull View frame,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.cardElementsRecycler = cardElementsRecycler;
    this.frame = frame;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentTabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentTabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent gives layout params only. addView below
    // needs a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.holder_rich_content_tabels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentTabelsBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so the exception names card_elements_recycler if it is
    // missing, else frame.
    int id;
    missingId: {
      id = R.id.card_elements_recycler;
      // The view with this ID must be a TableLayout, or assignment throws ClassCastException.
      TableLayout cardElementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardElementsRecycler == null) {
        break missingId;
      }

      id = R.id.frame;
      // Typed as plain View, so any view class with this ID is accepted.
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root carries the mainContainer ID and is cast only after both children are found. A
      // wrong root type with a missing child therefore reports the missing ID first.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new HolderRichContentTabelsBinding((ConstraintLayout) rootView, cardElementsRecycler,
          frame, mainContainer);
    }
    // A missing view ends in NullPointerException with its resource name, never a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
