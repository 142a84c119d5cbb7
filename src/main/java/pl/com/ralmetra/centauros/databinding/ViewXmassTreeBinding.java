/*
 * Binds the tree layout, a ConstraintLayout root with 24 BoubleView children and one ImageView, to
 * typed final fields. inflate creates the layout and passes the root to bind, which searches all
 * 25 IDs one after another and builds the binding only if every search succeeds. The bauble
 * fields, constructor parameters and lookups all follow the string order of their names (1, 10 to
 * 19, 2, 20 to 24, then 3 to 9), not numeric order. The first absent ID ends bind with a
 * NullPointerException carrying its resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.calendar.xmass.view.BoubleView;

public final class ViewXmassTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The 24 bauble fields are declared in string order of their names, so boubleDay10 follows
   * boubleDay1 and boubleDay2 comes after boubleDay19. Code that wants the baubles by day number
   * has to map each field itself.
   */
  @NonNull
  public final BoubleView boubleDay1;

  @NonNull
  public final BoubleView boubleDay10;

  @NonNull
  public final BoubleView boubleDay11;

  @NonNull
  public final BoubleView boubleDay12;

  @NonNull
  public final BoubleView boubleDay13;

  @NonNull
  public final BoubleView boubleDay14;

  @NonNull
  public final BoubleView boubleDay15;

  @NonNull
  public final BoubleView boubleDay16;

  @NonNull
  public final BoubleView boubleDay17;

  @NonNull
  public final BoubleView boubleDay18;

  @NonNull
  public final BoubleView boubleDay19;

  @NonNull
  public final BoubleView boubleDay2;

  @NonNull
  public final BoubleView boubleDay20;

  @NonNull
  public final BoubleView boubleDay21;

  @NonNull
  public final BoubleView boubleDay22;

  @NonNull
  public final BoubleView boubleDay23;

  @NonNull
  public final BoubleView boubleDay24;

  @NonNull
  public final BoubleView boubleDay3;

  @NonNull
  public final BoubleView boubleDay4;

  @NonNull
  public final BoubleView boubleDay5;

  @NonNull
  public final BoubleView boubleDay6;

  @NonNull
  public final BoubleView boubleDay7;

  @NonNull
  public final BoubleView boubleDay8;

  @NonNull
  public final BoubleView boubleDay9;

  /**
   * The only child that is not a bauble; its lookup comes after all 24 bauble lookups.
   */
  @NonNull
  public final ImageView xmassTree;

  /**
   * Parameters are positional and share one type, so the compiler cannot catch two swapped
   * baubles. The call in bind must list them in exactly this order.
   */
  private ViewXmassTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoubleView boubleDay1, @NonNull BoubleView boubleDay10,
      @NonNull BoubleView boubleDay11, @NonNull BoubleView boubleDay12,
      @NonNull BoubleView boubleDay13, @NonNull BoubleView boubleDay14,
      @NonNull BoubleView boubleDay15, @NonNull BoubleView boubleDay16,
      @NonNull BoubleView boubleDay17, @NonNull BoubleView boubleDay18,
      @NonNull BoubleView boubleDay19, @NonNull BoubleView boubleDay2,
      @NonNull BoubleView boubleDay20, @NonNull BoubleView boubleDay21,
      @NonNull BoubleView boubleDay22, @NonNull BoubleView boubleDay23,
      @NonNull BoubleView boubleDay24, @NonNull BoubleView boubleDay3,
      @NonNull BoubleView boubleDay4, @NonNull BoubleView boubleDay5,
      @NonNull BoubleView boubleDay6, @NonNull BoubleView boubleDay7,
      @NonNull BoubleView boubleDay8, @NonNull BoubleView boubleDay9,
      @NonNull ImageView xmassTree) {
    // Each parameter goes to the field of the same name, so field boubleDay2 receives the twelfth
    // bauble argument, not the second.
    this.rootView = rootView;
    this.boubleDay1 = boubleDay1;
    this.boubleDay10 = boubleDay10;
    this.boubleDay11 = boubleDay11;
    this.boubleDay12 = boubleDay12;
    this.boubleDay13 = boubleDay13;
    this.boubleDay14 = boubleDay14;
    this.boubleDay15 = boubleDay15;
    this.boubleDay16 = boubleDay16;
    this.boubleDay17 = boubleDay17;
    this.boubleDay18 = boubleDay18;
    this.boubleDay19 = boubleDay19;
    this.boubleDay2 = boubleDay2;
    this.boubleDay20 = boubleDay20;
    this.boubleDay21 = boubleDay21;
    this.boubleDay22 = boubleDay22;
    this.boubleDay23 = boubleDay23;
    this.boubleDay24 = boubleDay24;
    this.boubleDay3 = boubleDay3;
    this.boubleDay4 = boubleDay4;
    this.boubleDay5 = boubleDay5;
    this.boubleDay6 = boubleDay6;
    this.boubleDay7 = boubleDay7;
    this.boubleDay8 = boubleDay8;
    this.boubleDay9 = boubleDay9;
    this.xmassTree = xmassTree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, typed as ConstraintLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static ViewXmassTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXmassTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build fitting layout
    // parameters, while addView below decides attachment. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_xmass_tree, parent, false);
    if (attachToParent) {
      // Runs after inflation and only on request, so with attachToParent false the caller must add
      // getRoot() to a hierarchy itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXmassTreeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it naming the failed view. Searches
    // follow name order, so if boubleDay2 and boubleDay15 are both missing, the message names
    // boubleDay15, which comes earlier in the sequence, and boubleDay2 is never searched.
    missingId: {
      id = R.id.boubleDay1;
      // Each search walks the views below rootView, so building this binding runs 25 separate
      // searches of the hierarchy.
      BoubleView boubleDay1 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay1 == null) {
        break missingId;
      }

      id = R.id.boubleDay10;
      BoubleView boubleDay10 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay10 == null) {
        break missingId;
      }

      id = R.id.boubleDay11;
      BoubleView boubleDay11 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay11 == null) {
        break missingId;
      }

      id = R.id.boubleDay12;
      BoubleView boubleDay12 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay12 == null) {
        break missingId;
      }

      id = R.id.boubleDay13;
      BoubleView boubleDay13 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay13 == null) {
        break missingId;
      }

      id = R.id.boubleDay14;
      BoubleView boubleDay14 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay14 == null) {
        break missingId;
      }

      id = R.id.boubleDay15;
      BoubleView boubleDay15 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay15 == null) {
        break missingId;
      }

      id = R.id.boubleDay16;
      BoubleView boubleDay16 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay16 == null) {
        break missingId;
      }

      id = R.id.boubleDay17;
      BoubleView boubleDay17 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay17 == null) {
        break missingId;
      }

      id = R.id.boubleDay18;
      BoubleView boubleDay18 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay18 == null) {
        break missingId;
      }

      id = R.id.boubleDay19;
      BoubleView boubleDay19 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay19 == null) {
        break missingId;
      }

      id = R.id.boubleDay2;
      BoubleView boubleDay2 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay2 == null) {
        break missingId;
      }

      id = R.id.boubleDay20;
      BoubleView boubleDay20 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay20 == null) {
        break missingId;
      }

      id = R.id.boubleDay21;
      BoubleView boubleDay21 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay21 == null) {
        break missingId;
      }

      id = R.id.boubleDay22;
      BoubleView boubleDay22 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay22 == null) {
        break missingId;
      }

      id = R.id.boubleDay23;
      BoubleView boubleDay23 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay23 == null) {
        break missingId;
      }

      id = R.id.boubleDay24;
      BoubleView boubleDay24 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay24 == null) {
        break missingId;
      }

      id = R.id.boubleDay3;
      BoubleView boubleDay3 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay3 == null) {
        break missingId;
      }

      id = R.id.boubleDay4;
      BoubleView boubleDay4 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay4 == null) {
        break missingId;
      }

      id = R.id.boubleDay5;
      BoubleView boubleDay5 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay5 == null) {
        break missingId;
      }

      id = R.id.boubleDay6;
      BoubleView boubleDay6 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay6 == null) {
        break missingId;
      }

      id = R.id.boubleDay7;
      BoubleView boubleDay7 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay7 == null) {
        break missingId;
      }

      id = R.id.boubleDay8;
      BoubleView boubleDay8 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay8 == null) {
        break missingId;
      }

      id = R.id.boubleDay9;
      BoubleView boubleDay9 = ViewBindings.findChildViewById(rootView, id);
      if (boubleDay9 == null) {
        break missingId;
      }

      // The tree image is searched last, so it is reported only when all 24 baubles were found.
      id = R.id.xmassTree;
      ImageView xmassTree = ViewBindings.findChildViewById(rootView, id);
      if (xmassTree == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise. The
      // arguments follow the constructor's name order, with xmassTree last.
      return new ViewXmassTreeBinding((ConstraintLayout) rootView, boubleDay1, boubleDay10,
          boubleDay11, boubleDay12, boubleDay13, boubleDay14, boubleDay15, boubleDay16, boubleDay17,
          boubleDay18, boubleDay19, boubleDay2, boubleDay20, boubleDay21, boubleDay22, boubleDay23,
          boubleDay24, boubleDay3, boubleDay4, boubleDay5, boubleDay6, boubleDay7, boubleDay8,
          boubleDay9, xmassTree);
    }
    // Reached only by a break from the block above; getResourceName turns the stored int ID into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, means every public field of
    // a returned binding refers to a view that was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
