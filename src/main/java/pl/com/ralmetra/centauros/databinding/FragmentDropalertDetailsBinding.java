/*
 * Gives typed, non-null references to the views of the fragment_dropalert_details layout, so
 * callers need no repeated lookups. An instance comes from inflate, which inflates the layout and
 * passes the tree to bind, or from bind on a tree that is already inflated. bind looks up each
 * required child by resource id in a fixed order. Only when every lookup succeeds does it cast the
 * root to NestedScrollView and hand everything to the private constructor, which stores each view
 * in a final field. If any id is absent, bind throws a NullPointerException naming the first
 * missing id's resource.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Instances are immutable holders: all fields are final and set once in the constructor, so a
 * binding always refers to a single inflated tree and must be recreated when a new tree is
 * inflated.
 */
public final class FragmentDropalertDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract decides how callers
   * reach the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton allProductsButton;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Shares its class with dropAlertStatus; the two are told apart only by their resource ids in
   * bind, not by type.
   */
  @NonNull
  public final RalmetraRunInfoView dropAlertProductsInfo;

  @NonNull
  public final RalmetraRunInfoView dropAlertStatus;

  @NonNull
  public final TextView dropDateRangeText;

  @NonNull
  public final TextView dropDetailsText;

  @NonNull
  public final MaterialButton dropMoreInfoButton;

  @NonNull
  public final TextView dropTitleText;

  @NonNull
  public final ConstraintLayout howToGetContainer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TabLayout imagePagerIndicator;

  @NonNull
  public final TextView imagesDescriptionText;

  /**
   * One of two ViewPager2 fields, with productsPager; each is bound from its own id, and nothing
   * here links either pager to the TabLayout or to the page buttons.
   */
  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final TextView imagesTitleText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageButton nextProductButton;

  @NonNull
  public final RecyclerView previewDropsList;

  @NonNull
  public final TextView previewDropsTitleText;

  @NonNull
  public final AppCompatImageButton previewProductButton;

  @NonNull
  public final ImageView previewTopImage;

  @NonNull
  public final TextView previewTopText;

  @NonNull
  public final ConstraintLayout productsContainer;

  @NonNull
  public final ViewPager2 productsPager;

  @NonNull
  public final TextView productsTitleText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView subtitle3;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final ViewTimerCounter timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final LinearLayout topInfoContainer;

  @NonNull
  public final TextView unlockText;

  private FragmentDropalertDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton allProductsButton, @NonNull ImageView backgroundImage,
      @NonNull RalmetraRunInfoView dropAlertProductsInfo,
      @NonNull RalmetraRunInfoView dropAlertStatus, @NonNull TextView dropDateRangeText,
      @NonNull TextView dropDetailsText, @NonNull MaterialButton dropMoreInfoButton,
      @NonNull TextView dropTitleText, @NonNull ConstraintLayout howToGetContainer,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull TabLayout imagePagerIndicator, @NonNull TextView imagesDescriptionText,
      @NonNull ViewPager2 imagesPager, @NonNull TextView imagesTitleText,
      @NonNull ImageView infoImage, @NonNull TextView infoText, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatImageButton nextProductButton, @NonNull RecyclerView previewDropsList,
      @NonNull TextView previewDropsTitleText, @NonNull AppCompatImageButton previewProductButton,
      @NonNull ImageView previewTopImage, @NonNull TextView previewTopText,
      @NonNull ConstraintLayout productsContainer, @NonNull ViewPager2 productsPager,
      @NonNull TextView productsTitleText, @NonNull ImageView statusImage,
      @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull TextView subtitle3,
      @NonNull TextView textView49, @NonNull ViewTimerCounter timer, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull ConstraintLayout topContainer, @NonNull LinearLayout topInfoContainer,
      @NonNull TextView unlockText) {
    // Plain field assignment in parameter order; the argument order in bind's constructor call
    // must match this parameter list exactly, since several neighbouring parameters share a type
    // and a swap would still compile.
    this.rootView = rootView;
    this.allProductsButton = allProductsButton;
    this.backgroundImage = backgroundImage;
    this.dropAlertProductsInfo = dropAlertProductsInfo;
    this.dropAlertStatus = dropAlertStatus;
    this.dropDateRangeText = dropDateRangeText;
    this.dropDetailsText = dropDetailsText;
    this.dropMoreInfoButton = dropMoreInfoButton;
    this.dropTitleText = dropTitleText;
    this.howToGetContainer = howToGetContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imagePagerIndicator = imagePagerIndicator;
    this.imagesDescriptionText = imagesDescriptionText;
    this.imagesPager = imagesPager;
    this.imagesTitleText = imagesTitleText;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.linearLayout = linearLayout;
    this.nextProductButton = nextProductButton;
    this.previewDropsList = previewDropsList;
    this.previewDropsTitleText = previewDropsTitleText;
    this.previewProductButton = previewProductButton;
    this.previewTopImage = previewTopImage;
    this.previewTopText = previewTopText;
    this.productsContainer = productsContainer;
    this.productsPager = productsPager;
    this.productsTitleText = productsTitleText;
    this.statusImage = statusImage;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.textView49 = textView49;
    this.timer = timer;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.topContainer = topContainer;
    this.topInfoContainer = topInfoContainer;
    this.unlockText = unlockText;
  }

  /**
   * Returns the same object that bind received, typed as NestedScrollView because bind casts it
   * before calling the constructor.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container: parent is null and nothing is attached, so the
   * root view gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentDropalertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build LayoutParams for the root even though
   * attaching is handled separately below.
   */
  @NonNull
  public static FragmentDropalertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout's own root rather than the
    // parent; bind needs that root to search its children and cast it.
    View root = inflater.inflate(R.layout.fragment_dropalert_details, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built whether or not the root was attached, so the children are found the
    // same way in both cases.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView and contains every required id; a
   * caller that already inflated the layout, for example through a fragment's own inflater, can
   * call this directly instead of inflate.
   */
  @NonNull
  public static FragmentDropalertDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the block below it still
    // names the view that was not found.
    int id;
    // Labeled block used as a single error exit: each failed lookup breaks here and skips the
    // constructor call, landing on the exception code after the block.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported; for example,
      // if both backgroundImage and timer were absent, id would equal R.id.backgroundImage at the
      // break and the message would name only that view.
      id = R.id.allProductsButton;
      // findChildViewById returns a type inferred from the assignment, so a view that exists under
      // this id but has a different class throws ClassCastException here instead of taking the
      // missing-id path.
      MaterialButton allProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (allProductsButton == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Both RalmetraRunInfoView fields are checked one after the other; a layout with only one of
      // these ids fails on whichever id is absent.
      id = R.id.dropAlertProductsInfo;
      RalmetraRunInfoView dropAlertProductsInfo = ViewBindings.findChildViewById(rootView, id);
      if (dropAlertProductsInfo == null) {
        break missingId;
      }

      id = R.id.dropAlertStatus;
      RalmetraRunInfoView dropAlertStatus = ViewBindings.findChildViewById(rootView, id);
      if (dropAlertStatus == null) {
        break missingId;
      }

      id = R.id.dropDateRangeText;
      TextView dropDateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dropDateRangeText == null) {
        break missingId;
      }

      id = R.id.dropDetailsText;
      TextView dropDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (dropDetailsText == null) {
        break missingId;
      }

      id = R.id.dropMoreInfoButton;
      MaterialButton dropMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (dropMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.dropTitleText;
      TextView dropTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dropTitleText == null) {
        break missingId;
      }

      id = R.id.howToGetContainer;
      ConstraintLayout howToGetContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToGetContainer == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // A view with this id must be a TabLayout; the lookup checks only presence, and type
      // mismatches surface as ClassCastException on assignment.
      id = R.id.imagePagerIndicator;
      TabLayout imagePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerIndicator == null) {
        break missingId;
      }

      id = R.id.imagesDescriptionText;
      TextView imagesDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (imagesDescriptionText == null) {
        break missingId;
      }

      id = R.id.imagesPager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.imagesTitleText;
      TextView imagesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitleText == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nextProductButton;
      AppCompatImageButton nextProductButton = ViewBindings.findChildViewById(rootView, id);
      if (nextProductButton == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are not set by this
      // class.
      id = R.id.previewDropsList;
      RecyclerView previewDropsList = ViewBindings.findChildViewById(rootView, id);
      if (previewDropsList == null) {
        break missingId;
      }

      id = R.id.previewDropsTitleText;
      TextView previewDropsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (previewDropsTitleText == null) {
        break missingId;
      }

      id = R.id.previewProductButton;
      AppCompatImageButton previewProductButton = ViewBindings.findChildViewById(rootView, id);
      if (previewProductButton == null) {
        break missingId;
      }

      id = R.id.previewTopImage;
      ImageView previewTopImage = ViewBindings.findChildViewById(rootView, id);
      if (previewTopImage == null) {
        break missingId;
      }

      id = R.id.previewTopText;
      TextView previewTopText = ViewBindings.findChildViewById(rootView, id);
      if (previewTopText == null) {
        break missingId;
      }

      id = R.id.productsContainer;
      ConstraintLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.productsPager;
      ViewPager2 productsPager = ViewBindings.findChildViewById(rootView, id);
      if (productsPager == null) {
        break missingId;
      }

      id = R.id.productsTitleText;
      TextView productsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productsTitleText == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      TextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // As with the other custom classes bound here, a view under this id must be a
      // ViewTimerCounter or the assignment fails with ClassCastException.
      id = R.id.timer;
      ViewTimerCounter timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topInfoContainer;
      LinearLayout topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }

      // Last required lookup; reaching the line after it means every field value is non-null.
      id = R.id.unlockText;
      TextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a tree whose root is not a
      // NestedScrollView still reports a missing child first if one is absent, and otherwise
      // throws ClassCastException here.
      return new FragmentDropalertDetailsBinding((NestedScrollView) rootView, allProductsButton,
          backgroundImage, dropAlertProductsInfo, dropAlertStatus, dropDateRangeText, dropDetailsText,
          dropMoreInfoButton, dropTitleText, howToGetContainer, image1, image2, image3,
          imagePagerIndicator, imagesDescriptionText, imagesPager, imagesTitleText, infoImage,
          infoText, linearLayout, nextProductButton, previewDropsList, previewDropsTitleText,
          previewProductButton, previewTopImage, previewTopText, productsContainer, productsPager,
          productsTitleText, statusImage, subtitle1, subtitle2, subtitle3, textView49, timer, title,
          title1, title2, title3, topContainer, topInfoContainer, unlockText);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so no partly filled binding is ever
    // returned to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
