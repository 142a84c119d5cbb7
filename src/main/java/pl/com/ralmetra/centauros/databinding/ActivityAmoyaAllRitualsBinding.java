/*
 * Binds the rituals list screen: the layout is inflated or given as a root, then nine child views
 * are resolved and kept as public final fields for the screen code, among them filter labels
 * inside a filter bar, a progress bar and a RecyclerView. All construction goes through bind, so a
 * holder exists only when every child was found. The private constructor only copies references,
 * and getRoot returns the ConstraintLayout the caller displays.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ActivityAmoyaAllRitualsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final TextView filterPodcast;

  @NonNull
  public final TextView filterVideo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView ritualsRecycler;

  @NonNull
  public final TextView title;

  private ActivityAmoyaAllRitualsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout backButton, @NonNull TextView filterAll,
      @NonNull LinearLayout filterBar, @NonNull TextView filterPodcast,
      @NonNull TextView filterVideo, @NonNull ProgressBar progress,
      @NonNull RecyclerView ritualsRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.filterAll = filterAll;
    this.filterBar = filterBar;
    this.filterPodcast = filterPodcast;
    this.filterVideo = filterVideo;
    this.progress = progress;
    this.ritualsRecycler = ritualsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the returned root gets no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityAmoyaAllRitualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaAllRitualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted, so the inflater uses parent only for
    // layout parameters. The addView below does the attaching, and a null parent with
    // attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_amoya_all_rituals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaAllRitualsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below with id still set to that
    // view's id. Full success returns from inside the block.
    missingId: {
      // Lookups run in field order and stop at the first missing view, so with back and filterBar
      // both absent, only back is reported.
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

      id = R.id.filterAll;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filterBar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filterPodcast;
      TextView filterPodcast = ViewBindings.findChildViewById(rootView, id);
      if (filterPodcast == null) {
        break missingId;
      }

      id = R.id.filterVideo;
      TextView filterVideo = ViewBindings.findChildViewById(rootView, id);
      if (filterVideo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ritualsRecycler;
      RecyclerView ritualsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ritualsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view message.
      return new ActivityAmoyaAllRitualsBinding((ConstraintLayout) rootView, back, backButton,
          filterAll, filterBar, filterPodcast, filterVideo, progress, ritualsRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
