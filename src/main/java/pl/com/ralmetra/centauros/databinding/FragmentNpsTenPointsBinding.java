/*
 * Binds the fragment_nps_ten_points layout: continue and skip buttons, eleven
 * NpsProgressButtonView rating views rate0 to rate10, three TextViews and an EmojiTextView title
 * under a ConstraintLayout root. inflate delegates to bind. bind casts the root first, then checks
 * every child ID in sequence, and constructs the binding only when all are present. The first
 * missing view aborts with a NullPointerException naming its resource.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.customerSatisfaction.views.NpsProgressButtonView;

public final class FragmentNpsTenPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final MaterialButton npsContinueButton;

  @NonNull
  public final MaterialButton npsSkipButton;

  /**
   * One of the eleven rating views, rate0 through rate10. Each is found separately by its own ID,
   * and none is collected into an array.
   */
  @NonNull
  public final NpsProgressButtonView rate0;

  @NonNull
  public final NpsProgressButtonView rate1;

  @NonNull
  public final NpsProgressButtonView rate10;

  @NonNull
  public final NpsProgressButtonView rate2;

  @NonNull
  public final NpsProgressButtonView rate3;

  @NonNull
  public final NpsProgressButtonView rate4;

  @NonNull
  public final NpsProgressButtonView rate5;

  @NonNull
  public final NpsProgressButtonView rate6;

  @NonNull
  public final NpsProgressButtonView rate7;

  @NonNull
  public final NpsProgressButtonView rate8;

  @NonNull
  public final NpsProgressButtonView rate9;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final EmojiTextView titleLabel;

  /**
   * Parameters follow alphabetical name order, so rate10 sits between rate1 and rate2. Callers
   * passing rating views positionally must keep that order.
   */
  private FragmentNpsTenPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout5, @NonNull MaterialButton npsContinueButton,
      @NonNull MaterialButton npsSkipButton, @NonNull NpsProgressButtonView rate0,
      @NonNull NpsProgressButtonView rate1, @NonNull NpsProgressButtonView rate10,
      @NonNull NpsProgressButtonView rate2, @NonNull NpsProgressButtonView rate3,
      @NonNull NpsProgressButtonView rate4, @NonNull NpsProgressButtonView rate5,
      @NonNull NpsProgressButtonView rate6, @NonNull NpsProgressButtonView rate7,
      @NonNull NpsProgressButtonView rate8, @NonNull NpsProgressButtonView rate9,
      @NonNull TextView textView32, @NonNull TextView textView43, @NonNull TextView textView44,
      @NonNull EmojiTextView titleLabel) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.npsContinueButton = npsContinueButton;
    this.npsSkipButton = npsSkipButton;
    this.rate0 = rate0;
    this.rate1 = rate1;
    this.rate10 = rate10;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.rate6 = rate6;
    this.rate7 = rate7;
    this.rate8 = rate8;
    this.rate9 = rate9;
    this.textView32 = textView32;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsTenPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsTenPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind gets the layout root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_nps_ten_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsTenPointsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Any failed check breaks here with id holding the ID just tried, which is what the error
    // message reports.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.nps_continue_button;
      MaterialButton npsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (npsContinueButton == null) {
        break missingId;
      }

      id = R.id.nps_skip_button;
      MaterialButton npsSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (npsSkipButton == null) {
        break missingId;
      }

      // Rating views are checked in ID name order rate_0, rate_1, rate_10, rate_2 and so on. For
      // example, if both rate_5 and rate_10 are absent, rate_10 is the one reported.
      id = R.id.rate_0;
      NpsProgressButtonView rate0 = ViewBindings.findChildViewById(rootView, id);
      if (rate0 == null) {
        break missingId;
      }

      id = R.id.rate_1;
      NpsProgressButtonView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate_10;
      NpsProgressButtonView rate10 = ViewBindings.findChildViewById(rootView, id);
      if (rate10 == null) {
        break missingId;
      }

      id = R.id.rate_2;
      NpsProgressButtonView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate_3;
      NpsProgressButtonView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate_4;
      NpsProgressButtonView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate_5;
      NpsProgressButtonView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      id = R.id.rate_6;
      NpsProgressButtonView rate6 = ViewBindings.findChildViewById(rootView, id);
      if (rate6 == null) {
        break missingId;
      }

      id = R.id.rate_7;
      NpsProgressButtonView rate7 = ViewBindings.findChildViewById(rootView, id);
      if (rate7 == null) {
        break missingId;
      }

      id = R.id.rate_8;
      NpsProgressButtonView rate8 = ViewBindings.findChildViewById(rootView, id);
      if (rate8 == null) {
        break missingId;
      }

      id = R.id.rate_9;
      NpsProgressButtonView rate9 = ViewBindings.findChildViewById(rootView, id);
      if (rate9 == null) {
        break missingId;
      }

      // These last four lookups run only after all eleven rating views were found.
      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      EmojiTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, with rootView passed both as the root and as
      // linearLayout5.
      return new FragmentNpsTenPointsBinding((ConstraintLayout) rootView, linearLayout5,
          npsContinueButton, npsSkipButton, rate0, rate1, rate10, rate2, rate3, rate4, rate5, rate6,
          rate7, rate8, rate9, textView32, textView43, textView44, titleLabel);
    }
    // Resolves the failing ID to its full resource name so the exception points at the exact view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
