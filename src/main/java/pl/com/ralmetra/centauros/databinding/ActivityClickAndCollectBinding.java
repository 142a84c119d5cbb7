/*
 * Gives typed access to the views of the activity_click_and_collect layout: a FrameLayout
 * container, two Buttons, a RalmetraInput with its ConstraintLayout, a LinearLayout, two plain
 * Views and a Toolbar. inflate delegates to bind, which finds the nine children by id in a fixed
 * order. bind throws a NullPointerException naming the first missing one, and the root itself must
 * be a ConstraintLayout, so a returned binding has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

public final class ActivityClickAndCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button listButton;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final RalmetraInput searchInput;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout segment;

  /**
   * Declared as plain View, so the lookup of R.id.serparator accepts any view class placed at that
   * id.
   */
  @NonNull
  public final View serparator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View underline;

  /**
   * Argument order must match the call in bind. listButton and mapButton share the Button type,
   * and serparator and underline share View, so swapping either pair would compile but wire the
   * wrong views.
   */
  private ActivityClickAndCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Button listButton, @NonNull Button mapButton,
      @NonNull RalmetraInput searchInput, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout segment, @NonNull View serparator, @NonNull Toolbar toolbar,
      @NonNull View underline) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.listButton = listButton;
    this.mapButton = mapButton;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.segment = segment;
    this.serparator = serparator;
    this.toolbar = toolbar;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClickAndCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClickAndCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView below, so bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_click_and_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClickAndCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical id order, and the first null breaks out with id naming that
    // view. A layout without R.id.segment passes the first five checks and reports segment.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.list_button;
      Button listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.map_button;
      Button mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // findChildViewById is generic, so its result is cast to RalmetraInput on assignment. A
      // different view class at this id throws ClassCastException instead of taking the missing-id
      // path.
      RalmetraInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.segment;
      LinearLayout segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.serparator;
      View serparator = ViewBindings.findChildViewById(rootView, id);
      if (serparator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root fails with ClassCastException
      // only after all nine children are found.
      return new ActivityClickAndCollectBinding((ConstraintLayout) rootView, fragmentContainer,
          listButton, mapButton, searchInput, searchLayout, segment, serparator, toolbar, underline);
    }
    // Evaluated only after a break, turning the last assigned id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
