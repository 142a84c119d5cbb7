/*
 * Binds dialog_useful_in_shop_details. inflate creates the view tree and hands it to bind, which
 * resolves four required children in order and either returns a binding with all of them set or
 * throws a NullPointerException naming the first id not found. getRoot gives back the
 * ConstraintLayout passed in.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Typed references for dialog_useful_in_shop_details: codeText, the RecyclerView list, the
 * loyalityCardCode ImageView and a RalmetraProgressBar. All are required children of a
 * ConstraintLayout root.
 */
public final class DialogUsefulInShopDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView loyalityCardCode;

  @NonNull
  public final RalmetraProgressBar progressBar;

  private DialogUsefulInShopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeText, @NonNull RecyclerView list, @NonNull ImageView loyalityCardCode,
      @NonNull RalmetraProgressBar progressBar) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.list = list;
    this.loyalityCardCode = loyalityCardCode;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsefulInShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsefulInShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view; attachToParent true
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_useful_in_shop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsefulInShopDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id set to that view's resource.
    missingId: {
      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loyalityCardCode;
      ImageView loyalityCardCode = ViewBindings.findChildViewById(rootView, id);
      if (loyalityCardCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The view under this id must be a RalmetraProgressBar or a subclass; any other type throws
      // ClassCastException at this assignment.
      RalmetraProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a ConstraintLayout root
      // element.
      return new DialogUsefulInShopDetailsBinding((ConstraintLayout) rootView, codeText, list,
          loyalityCardCode, progressBar);
    }
    // id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
