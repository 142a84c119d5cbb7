/*
 * Binds activity_category_v6 to a holder for nine views: an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, a ViewPager, a TabLayout, three TextViews and an ImageView.
 * inflate builds the tree and passes it to bind. bind resolves each id below the root in the same
 * order as the field list and throws on the first miss. An instance exists only when all nine were
 * found, and it holds references only, wiring nothing between them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_category_v6 with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCategoryV6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView barcodeScanner;

  @NonNull
  public final CollapsingToolbarLayout categoryCollapsingToolbarLayout;

  @NonNull
  public final ViewPager categoryPager;

  @NonNull
  public final TabLayout categoryPagerTitle;

  /**
   * This field is bound from id text_search_coolapsed; it and textSearchExpanded are separate
   * required TextViews, and losing either one makes bind throw.
   */
  @NonNull
  public final TextView textSearchCoolapsed;

  @NonNull
  public final TextView textSearchExpanded;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView voiceSearchStart;

  /**
   * The constructor is private, so every instance comes from bind with all nine views checked for
   * null.
   */
  private ActivityCategoryV6Binding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView barcodeScanner,
      @NonNull CollapsingToolbarLayout categoryCollapsingToolbarLayout,
      @NonNull ViewPager categoryPager, @NonNull TabLayout categoryPagerTitle,
      @NonNull TextView textSearchCoolapsed, @NonNull TextView textSearchExpanded,
      @NonNull Toolbar toolbar, @NonNull ImageView voiceSearchStart) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barcodeScanner = barcodeScanner;
    this.categoryCollapsingToolbarLayout = categoryCollapsingToolbarLayout;
    this.categoryPager = categoryPager;
    this.categoryPagerTitle = categoryPagerTitle;
    this.textSearchCoolapsed = textSearchCoolapsed;
    this.textSearchExpanded = textSearchExpanded;
    this.toolbar = toolbar;
    this.voiceSearchStart = voiceSearchStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_v6, parent, false);
    // Attachment happens before bind, so if bind throws, the inflated view stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException on a missing child, and ClassCastException if a found view does
   * not fit its field type or the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityCategoryV6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      TextView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // Ids are matched exactly as written here, including the capitals in
      // category_CollapsingToolbarLayout.
      id = R.id.category_CollapsingToolbarLayout;
      CollapsingToolbarLayout categoryCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryCollapsingToolbarLayout == null) {
        break missingId;
      }

      // The ViewPager and TabLayout are bound independently; bind does not connect the tabs to the
      // pager, so any such link has to be made by the caller.
      id = R.id.category_pager;
      ViewPager categoryPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryPager == null) {
        break missingId;
      }

      id = R.id.category_pager_title;
      TabLayout categoryPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryPagerTitle == null) {
        break missingId;
      }

      id = R.id.text_search_coolapsed;
      TextView textSearchCoolapsed = ViewBindings.findChildViewById(rootView, id);
      if (textSearchCoolapsed == null) {
        break missingId;
      }

      id = R.id.text_search_expanded;
      TextView textSearchExpanded = ViewBindings.findChildViewById(rootView, id);
      if (textSearchExpanded == null) {
        break missingId;
      }

      // toolbar is the eighth lookup, so a tree missing both toolbar and voice_search_start
      // reports toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voice_search_start;
      ImageView voiceSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchStart == null) {
        break missingId;
      }

      // The root cast comes only after all nine lookups, so a missing child is reported before a
      // wrong root type.
      return new ActivityCategoryV6Binding((LinearLayout) rootView,
          appBar, barcodeScanner, categoryCollapsingToolbarLayout, categoryPager,
          categoryPagerTitle, textSearchCoolapsed, textSearchExpanded, toolbar, voiceSearchStart);
    }
    // id still holds the id from the lookup that failed, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
