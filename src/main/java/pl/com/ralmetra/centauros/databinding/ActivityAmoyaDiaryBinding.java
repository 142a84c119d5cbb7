/*
 * Binds the diary screen, whose ten child views include a scroll view, a list, an empty-state
 * label, a warning container, a floating add button and a custom progress bar. inflate builds the
 * ConstraintLayout root and hands it to bind. bind resolves every child by id in a fixed order and
 * throws on the first one absent, so a returned holder always has all ten references set. getRoot
 * exposes the root for the caller to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityAmoyaDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final TextView moodDay;

  @NonNull
  public final TextView noDiaryEntries;

  /**
   * Uses the imported custom progress bar class rather than the platform ProgressBar, so the
   * layout element with this id must be that type.
   */
  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final RecyclerView relatedRitualsList;

  /**
   * The list and other views may sit inside this scroll view. Lookups still start from the root
   * and search every level below it, so nesting does not change the result.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout warning;

  private ActivityAmoyaDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout backButton, @NonNull FloatingActionButton fabAdd,
      @NonNull TextView moodDay, @NonNull TextView noDiaryEntries,
      @NonNull RalmetraProgressBar progress, @NonNull RecyclerView relatedRitualsList,
      @NonNull NestedScrollView scroll, @NonNull TextView textView, @NonNull LinearLayout warning) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.fabAdd = fabAdd;
    this.moodDay = moodDay;
    this.noDiaryEntries = noDiaryEntries;
    this.progress = progress;
    this.relatedRitualsList = relatedRitualsList;
    this.scroll = scroll;
    this.textView = textView;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityAmoyaDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. The addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_amoya_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves the block by break, skipping the return, so control reaches the
    // throw only with id naming the absent view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.moodDay;
      TextView moodDay = ViewBindings.findChildViewById(rootView, id);
      if (moodDay == null) {
        break missingId;
      }

      // For instance, if no_diary_entries is absent, the lookups for progress and the later ids
      // never run and the message names no_diary_entries.
      id = R.id.no_diary_entries;
      TextView noDiaryEntries = ViewBindings.findChildViewById(rootView, id);
      if (noDiaryEntries == null) {
        break missingId;
      }

      // Each typed local casts the generic lookup result. If progress is found but is not a
      // RalmetraProgressBar, ClassCastException is thrown instead of the missing-view message.
      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.related_rituals_list;
      RecyclerView relatedRitualsList = ViewBindings.findChildViewById(rootView, id);
      if (relatedRitualsList == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed. A root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new ActivityAmoyaDiaryBinding((ConstraintLayout) rootView, back, backButton, fabAdd,
          moodDay, noDiaryEntries, progress, relatedRitualsList, scroll, textView, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
