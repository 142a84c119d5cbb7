/*
 * Binds a layout whose root is a CardView and whose nine bound children are all TextViews. inflate
 * builds the hierarchy and hands its root to bind. bind finds each id in turn and stops at the
 * first absent one with a NullPointerException that names it. When every view is found, the root
 * is cast to CardView and all ten references go to the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * All nine fields share the TextView type, so the layout can swap any of these ids between text
 * elements without bind noticing. Only an absent id or a non-TextView element makes bind fail.
 */
public final class HolderRossmanRunMyResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView kcalText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  /**
   * Nine TextView parameters in a row: a swapped pair in the call from bind compiles and silently
   * binds the wrong text.
   */
  private HolderRossmanRunMyResultBinding(@NonNull CardView rootView,
      @NonNull TextView distanceText, @NonNull TextView kcalText, @NonNull TextView speedText,
      @NonNull TextView textView42, @NonNull TextView textView62, @NonNull TextView textView64,
      @NonNull TextView textView65, @NonNull TextView timeText, @NonNull TextView title) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.kcalText = kcalText;
    this.speedText = speedText;
    this.textView42 = textView42;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static HolderRossmanRunMyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRossmanRunMyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.holder_rossman_run_my_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRossmanRunMyResultBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Example: if textView64 is absent, the five lookups before it pass, the break leaves id as
    // R.id.textView64, and the message ends in id/textView64.
    missingId: {
      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.kcalText;
      TextView kcalText = ViewBindings.findChildViewById(rootView, id);
      if (kcalText == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs last, so a root of another class throws ClassCastException only
      // after all nine lookups have succeeded.
      return new HolderRossmanRunMyResultBinding((CardView) rootView, distanceText, kcalText,
          speedText, textView42, textView62, textView64, textView65, timeText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
