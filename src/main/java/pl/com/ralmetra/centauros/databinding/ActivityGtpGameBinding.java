/*
 * Wraps the inflated game layout so callers reach its views as typed final fields instead of
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree and hands
 * it to bind, or calls bind directly on a tree it already has. bind resolves all twenty-seven
 * child ids in a fixed order and calls the constructor only once every one is found, so no field
 * of an instance is null. Each instance is immutable and holds references into one view tree; it
 * keeps no state of its own beyond those references.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import eightbitlab.com.blurview.BlurView;
import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.gtp.views.GtpKeyboardView;

/**
 * Binding for activity_gtp_game: the "guess the price" game with its timer bars, price digits, keypad and
 * product pager. Its root LinearLayout is also bound as rootView.
 */
public final class ActivityGtpGameBinding implements ViewBinding {
  /**
   * Backs getRoot; the constructor fills it from the same argument as rootView, so the two fields
   * always hold one object.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Public alias of root, so callers can reach the root LinearLayout as a field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * dot1 to dot6 are six separate ImageViews with no array kept, so code that walks them in
   * sequence has to list each one itself.
   */
  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  @NonNull
  public final ImageView dot6;

  /**
   * editTextNumber through editTextNumber5 are typed as TextView, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView editTextNumber;

  @NonNull
  public final TextView editTextNumber2;

  @NonNull
  public final TextView editTextNumber3;

  @NonNull
  public final TextView editTextNumber4;

  @NonNull
  public final TextView editTextNumber5;

  /**
   * Typed as the app's own GtpKeyboardView, so bind throws a ClassCastException if the view under
   * this id is of another class.
   */
  @NonNull
  public final GtpKeyboardView gtpKeyboardView;

  @NonNull
  public final ViewPager2 gtpProductView;

  @NonNull
  public final BlurView gtpProductViewBlur;

  @NonNull
  public final MaterialButton nextProduct;

  @NonNull
  public final TextView priceInputComa;

  @NonNull
  public final TextView priceInputTitle;

  @NonNull
  public final TextView priceInputUnit;

  /**
   * progressBar1 to progressBar5 are five separate fields, kept like the dots with no array.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView textOutOfTimeDescription;

  @NonNull
  public final TextView textOutOfTimeTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityGtpGameBinding(@NonNull LinearLayout root, @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4, @NonNull ImageView dot5, @NonNull ImageView dot6, @NonNull TextView editTextNumber, @NonNull TextView editTextNumber2, @NonNull TextView editTextNumber3, @NonNull TextView editTextNumber4, @NonNull TextView editTextNumber5, @NonNull GtpKeyboardView gtpKeyboardView, @NonNull ViewPager2 gtpProductView, @NonNull BlurView gtpProductViewBlur, @NonNull MaterialButton nextProduct, @NonNull TextView priceInputComa, @NonNull TextView priceInputTitle, @NonNull TextView priceInputUnit, @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5, @NonNull TextView remainTime, @NonNull TextView textOutOfTimeDescription, @NonNull TextView textOutOfTimeTitle, @NonNull Toolbar toolbar) {
    this.root = root;
    this.rootView = root;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.editTextNumber = editTextNumber;
    this.editTextNumber2 = editTextNumber2;
    this.editTextNumber3 = editTextNumber3;
    this.editTextNumber4 = editTextNumber4;
    this.editTextNumber5 = editTextNumber5;
    this.gtpKeyboardView = gtpKeyboardView;
    this.gtpProductView = gtpProductView;
    this.gtpProductViewBlur = gtpProductViewBlur;
    this.nextProduct = nextProduct;
    this.priceInputComa = priceInputComa;
    this.priceInputTitle = priceInputTitle;
    this.priceInputUnit = priceInputUnit;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.remainTime = remainTime;
    this.textOutOfTimeDescription = textOutOfTimeDescription;
    this.textOutOfTimeTitle = textOutOfTimeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGtpGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater builds no parent LayoutParams for the root
    // and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGtpGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gtp_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the inflated root has already been added to
    // parent and stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityGtpGameBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed and
    // the code after the block can name it.
    int id;
    // A break jumps past the return straight to the throw; the block cannot fall through, because
    // its last statement is a return.
    missingId: {
      id = R.id.dot1;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another class under dot1 throws ClassCastException rather than giving null.
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both dot3 and toolbar are missing, the message
      // names dot3 because it is checked first.
      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      ImageView dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.dot6;
      ImageView dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      TextView editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.editTextNumber2;
      TextView editTextNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber2 == null) {
        break missingId;
      }

      id = R.id.editTextNumber3;
      TextView editTextNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber3 == null) {
        break missingId;
      }

      id = R.id.editTextNumber4;
      TextView editTextNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber4 == null) {
        break missingId;
      }

      id = R.id.editTextNumber5;
      TextView editTextNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber5 == null) {
        break missingId;
      }

      id = R.id.gtpKeyboardView;
      GtpKeyboardView gtpKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (gtpKeyboardView == null) {
        break missingId;
      }

      id = R.id.gtpProductView;
      ViewPager2 gtpProductView = ViewBindings.findChildViewById(rootView, id);
      if (gtpProductView == null) {
        break missingId;
      }

      id = R.id.gtpProductViewBlur;
      BlurView gtpProductViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (gtpProductViewBlur == null) {
        break missingId;
      }

      id = R.id.nextProduct;
      MaterialButton nextProduct = ViewBindings.findChildViewById(rootView, id);
      if (nextProduct == null) {
        break missingId;
      }

      id = R.id.priceInputComa;
      TextView priceInputComa = ViewBindings.findChildViewById(rootView, id);
      if (priceInputComa == null) {
        break missingId;
      }

      id = R.id.priceInputTitle;
      TextView priceInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceInputTitle == null) {
        break missingId;
      }

      id = R.id.priceInputUnit;
      TextView priceInputUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceInputUnit == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.remainTime;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.textOutOfTimeDescription;
      TextView textOutOfTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOutOfTimeDescription == null) {
        break missingId;
      }

      id = R.id.textOutOfTimeTitle;
      TextView textOutOfTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOutOfTimeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-seven lookups succeed; a root of
      // another class throws ClassCastException here.
      return new ActivityGtpGameBinding((LinearLayout) rootView, dot1, dot2, dot3, dot4, dot5, dot6, editTextNumber, editTextNumber2, editTextNumber3, editTextNumber4, editTextNumber5, gtpKeyboardView, gtpProductView, gtpProductViewBlur, nextProduct, priceInputComa, priceInputTitle, priceInputUnit, progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, remainTime, textOutOfTimeDescription, textOutOfTimeTitle, toolbar);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate need no
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
