/*
 * Binds activity_category to a holder for its barcode_scanner and text_search TextViews and its
 * voice_search_start ImageView. bind searches below the root for each id in turn; the first miss
 * throws with that id's resource name, and only a full set of three produces an instance. No
 * toolbar is bound for this layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_category with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeScanner;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final ImageView voiceSearchStart;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already passed its null check there.
   */
  private ActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeScanner, @NonNull TextView textSearch,
      @NonNull ImageView voiceSearchStart) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.textSearch = textSearch;
    this.voiceSearchStart = voiceSearchStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops layout_ attributes on the root tag; pass a parent to the other overload
    // to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // Attachment happens before bind, so a missing child still leaves the inflated view in parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The local is typed from the layout, so if barcode_scanner is not a TextView, this
      // assignment throws ClassCastException instead of returning null.
      id = R.id.barcode_scanner;
      TextView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.voice_search_start;
      ImageView voiceSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchStart == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a missing child is reported before a wrong
      // root type.
      return new ActivityCategoryBinding((LinearLayout) rootView,
          barcodeScanner, textSearch, voiceSearchStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
