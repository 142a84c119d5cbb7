/*
 * Binds the rewards layout R.layout.view_rossne_rewards, whose ConstraintLayout root holds
 * twenty-two required children. They are four MaterialButtons in plain and night-mode pairs, two
 * CardViews, six numbered paw images, two board images, five text views, a FrameLayout, a nested
 * ConstraintLayout and a plain divider View. inflate creates the tree and passes it to bind, which
 * looks up the children one by one in a fixed order. It either builds the binding with all of them
 * or throws, naming the first absent id. The binding only stores references; callers set
 * visibility, text and images through the public fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCheckProducts;

  /**
   * Both the normal and the night-mode button must exist in the layout for bind to succeed; this
   * class keeps both and never chooses between them.
   */
  @NonNull
  public final MaterialButton buttonCheckProductsNightMode;

  @NonNull
  public final MaterialButton buttonRewards;

  @NonNull
  public final MaterialButton buttonRewardsNightMode;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView countRewards;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final ImageView imageBackgroundCollectionBoard;

  @NonNull
  public final ImageView imageCollectionBoard;

  /**
   * The six paw images are separate fields, not an array, so code that steps through them must
   * list all six. Adding a seventh needs a new id, field, constructor parameter and lookup.
   */
  @NonNull
  public final ImageView imagePaw1;

  @NonNull
  public final ImageView imagePaw2;

  @NonNull
  public final ImageView imagePaw3;

  @NonNull
  public final ImageView imagePaw4;

  @NonNull
  public final ImageView imagePaw5;

  @NonNull
  public final ImageView imagePaw6;

  /**
   * A nested ConstraintLayout that is a different view from the root returned by getRoot, although
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout rossneCountLayout;

  /**
   * countRewards and textViewCountRewards are two separate TextViews with the different ids
   * count_rewards and text_view_count_rewards.
   */
  @NonNull
  public final TextView textViewCountRewards;

  @NonNull
  public final TextView textViewPointsInfo;

  @NonNull
  public final TextView textViewRewardsInfo;

  @NonNull
  public final TextView textViewTopInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the call in bind, because many parameters share a
   * type and a swap would still compile.
   */
  private ViewRossneRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCheckProducts,
      @NonNull MaterialButton buttonCheckProductsNightMode, @NonNull MaterialButton buttonRewards,
      @NonNull MaterialButton buttonRewardsNightMode, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull TextView countRewards, @NonNull View divider,
      @NonNull FrameLayout frameLayout6, @NonNull ImageView imageBackgroundCollectionBoard,
      @NonNull ImageView imageCollectionBoard, @NonNull ImageView imagePaw1,
      @NonNull ImageView imagePaw2, @NonNull ImageView imagePaw3, @NonNull ImageView imagePaw4,
      @NonNull ImageView imagePaw5, @NonNull ImageView imagePaw6,
      @NonNull ConstraintLayout rossneCountLayout, @NonNull TextView textViewCountRewards,
      @NonNull TextView textViewPointsInfo, @NonNull TextView textViewRewardsInfo,
      @NonNull TextView textViewTopInfo) {
    this.rootView = rootView;
    this.buttonCheckProducts = buttonCheckProducts;
    this.buttonCheckProductsNightMode = buttonCheckProductsNightMode;
    this.buttonRewards = buttonRewards;
    this.buttonRewardsNightMode = buttonRewardsNightMode;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.countRewards = countRewards;
    this.divider = divider;
    this.frameLayout6 = frameLayout6;
    this.imageBackgroundCollectionBoard = imageBackgroundCollectionBoard;
    this.imageCollectionBoard = imageCollectionBoard;
    this.imagePaw1 = imagePaw1;
    this.imagePaw2 = imagePaw2;
    this.imagePaw3 = imagePaw3;
    this.imagePaw4 = imagePaw4;
    this.imagePaw5 = imagePaw5;
    this.imagePaw6 = imagePaw6;
    this.rossneCountLayout = rossneCountLayout;
    this.textViewCountRewards = textViewCountRewards;
    this.textViewPointsInfo = textViewPointsInfo;
    this.textViewRewardsInfo = textViewRewardsInfo;
    this.textViewTopInfo = textViewTopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was passed to bind, typed as ConstraintLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ViewRossneRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent are not turned into layout
    // params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_rossne_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneRewardsBinding bind(@NonNull View rootView) {
    // Each lookup below overwrites id before its result is tested, so the value left after a break
    // identifies exactly the child that failed.
    int id;
    missingId: {
      // Order decides only which error is reported: if both button_check_products and image_paw_3
      // are missing, the message names button_check_products because the chain stops at the first
      // null.
      id = R.id.button_check_products;
      MaterialButton buttonCheckProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckProducts == null) {
        break missingId;
      }

      id = R.id.button_check_products_night_mode;
      MaterialButton buttonCheckProductsNightMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckProductsNightMode == null) {
        break missingId;
      }

      id = R.id.button_rewards;
      MaterialButton buttonRewards = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewards == null) {
        break missingId;
      }

      id = R.id.button_rewards_night_mode;
      MaterialButton buttonRewardsNightMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewardsNightMode == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.count_rewards;
      TextView countRewards = ViewBindings.findChildViewById(rootView, id);
      if (countRewards == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any View subclass with the divider id is accepted here, since the field type is View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frameLayout6;
      FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.image_background_collection_board;
      ImageView imageBackgroundCollectionBoard = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundCollectionBoard == null) {
        break missingId;
      }

      id = R.id.image_collection_board;
      ImageView imageCollectionBoard = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectionBoard == null) {
        break missingId;
      }

      id = R.id.image_paw_1;
      ImageView imagePaw1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePaw1 == null) {
        break missingId;
      }

      id = R.id.image_paw_2;
      ImageView imagePaw2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePaw2 == null) {
        break missingId;
      }

      id = R.id.image_paw_3;
      ImageView imagePaw3 = ViewBindings.findChildViewById(rootView, id);
      if (imagePaw3 == null) {
        break missingId;
      }

      id = R.id.image_paw_4;
      ImageView imagePaw4 = ViewBindings.findChildViewById(rootView, id);
      if (imagePaw4 == null) {
        break missingId;
      }

      id = R.id.image_paw_5;
      ImageView imagePaw5 = ViewBindings.findChildViewById(rootView, id);
      if (imagePaw5 == null) {
        break missingId;
      }

      id = R.id.image_paw_6;
      ImageView imagePaw6 = ViewBindings.findChildViewById(rootView, id);
      if (imagePaw6 == null) {
        break missingId;
      }

      id = R.id.rossne_count_layout;
      ConstraintLayout rossneCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rossneCountLayout == null) {
        break missingId;
      }

      id = R.id.text_view_count_rewards;
      TextView textViewCountRewards = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountRewards == null) {
        break missingId;
      }

      id = R.id.text_view_points_info;
      TextView textViewPointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsInfo == null) {
        break missingId;
      }

      id = R.id.text_view_rewards_info;
      TextView textViewRewardsInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardsInfo == null) {
        break missingId;
      }

      id = R.id.text_view_top_info;
      TextView textViewTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopInfo == null) {
        break missingId;
      }

      // This line runs only after all twenty-two lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ViewRossneRewardsBinding((ConstraintLayout) rootView, buttonCheckProducts,
          buttonCheckProductsNightMode, buttonRewards, buttonRewardsNightMode, cardView, cardView2,
          countRewards, divider, frameLayout6, imageBackgroundCollectionBoard,
          imageCollectionBoard, imagePaw1, imagePaw2, imagePaw3, imagePaw4, imagePaw5, imagePaw6,
          rossneCountLayout, textViewCountRewards, textViewPointsInfo, textViewRewardsInfo,
          textViewTopInfo);
    }
    // For example, with only text_view_top_info absent, every earlier lookup passes, id is
    // R.id.text_view_top_info, and getResourceName yields a name ending in :id/text_view_top_info,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
