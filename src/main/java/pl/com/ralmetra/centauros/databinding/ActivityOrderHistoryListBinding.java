/*
 * Wraps activity_order_history_list so its savings container, list, savings count text and toolbar
 * are typed fields. inflate builds the tree and hands it to bind; bind checks each id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Only a tree in
 * which all four are present gives an instance, so no field is null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_order_history_list with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under container_savings; the field names follow the ids in camelCase.
   */
  @NonNull
  public final LinearLayout containerSavings;

  /**
   * Typed as RecyclerView; bind only finds it and does not set an adapter or layout manager, so
   * the screen that owns the binding has to.
   */
  @NonNull
  public final RecyclerView listCapsuleFilter;

  /**
   * A TextView under savings_count; the binding stores the view only, never its text.
   */
  @NonNull
  public final TextView savingsCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private ActivityOrderHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSavings, @NonNull RecyclerView listCapsuleFilter,
      @NonNull TextView savingsCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerSavings = containerSavings;
    this.listCapsuleFilter = listCapsuleFilter;
    this.savingsCount = savingsCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order here sets which id is reported: with both container_savings and toolbar missing,
    // container_savings is named.
    missingId: {
      id = R.id.container_savings;
      LinearLayout containerSavings = ViewBindings.findChildViewById(rootView, id);
      if (containerSavings == null) {
        break missingId;
      }

      id = R.id.list_capsule_filter;
      RecyclerView listCapsuleFilter = ViewBindings.findChildViewById(rootView, id);
      if (listCapsuleFilter == null) {
        break missingId;
      }

      id = R.id.savings_count;
      TextView savingsCount = ViewBindings.findChildViewById(rootView, id);
      if (savingsCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass.
      return new ActivityOrderHistoryListBinding((LinearLayout) rootView,
          containerSavings, listCapsuleFilter, savingsCount, toolbar);
    }
    // getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
