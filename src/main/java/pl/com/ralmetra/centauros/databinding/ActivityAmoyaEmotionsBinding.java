/*
 * Binds the emotions selection screen, which holds a bubble picker view, a RecyclerView, skip and
 * next controls, a back button and several labels. Both inflate forms produce a ConstraintLayout
 * root and pass it to bind. bind checks the eight children in order and either returns a holder
 * with all of them set or throws naming the first id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.amoya.bubble.rendering.BubblePicker;

public final class ActivityAmoyaEmotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView btnSkip;

  /**
   * Typed as the imported BubblePicker class, so the layout element with this id must be that
   * class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final BubblePicker bubblePicker;

  @NonNull
  public final TextView dayStreak;

  @NonNull
  public final TextView firstSubtitleText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RecyclerView thirdLevelRecycler;

  @NonNull
  public final TextView titleText;

  private ActivityAmoyaEmotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView btnSkip,
      @NonNull BubblePicker bubblePicker, @NonNull TextView dayStreak,
      @NonNull TextView firstSubtitleText, @NonNull MaterialButton nextButton,
      @NonNull RecyclerView thirdLevelRecycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSkip = btnSkip;
    this.bubblePicker = bubblePicker;
    this.dayStreak = dayStreak;
    this.firstSubtitleText = firstSubtitleText;
    this.nextButton = nextButton;
    this.thirdLevelRecycler = thirdLevelRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaEmotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout parameters during inflation. A true attachToParent with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityAmoyaEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amoya_emotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaEmotionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Break-to-label flow: success returns from inside the block, and failure exits it with id
    // still naming the view that was null.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // A missing bubblePicker stops the lookups here, so dayStreak and the later views are never
      // looked up and the message names bubblePicker.
      id = R.id.bubblePicker;
      BubblePicker bubblePicker = ViewBindings.findChildViewById(rootView, id);
      if (bubblePicker == null) {
        break missingId;
      }

      id = R.id.dayStreak;
      TextView dayStreak = ViewBindings.findChildViewById(rootView, id);
      if (dayStreak == null) {
        break missingId;
      }

      id = R.id.firstSubtitleText;
      TextView firstSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitleText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.thirdLevelRecycler;
      RecyclerView thirdLevelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (thirdLevelRecycler == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is not cast until now, so an absent child is always reported before any
      // ClassCastException from a root that is not a ConstraintLayout.
      return new ActivityAmoyaEmotionsBinding((ConstraintLayout) rootView, backButton, btnSkip,
          bubblePicker, dayStreak, firstSubtitleText, nextButton, thirdLevelRecycler, titleText);
    }
    // getResourceName returns the package-qualified name, for example an entry ending in
    // id/nextButton when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
