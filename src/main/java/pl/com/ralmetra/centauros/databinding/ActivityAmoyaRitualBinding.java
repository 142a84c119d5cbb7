/*
 * Declares the data-binding holder for the ritual screen layout: thirteen public view fields plus
 * static methods that inflate or attach a binding for R.layout.activity_amoya_ritual. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload calls into ViewDataBinding
 * with the layout id. The class is abstract; the library picks the concrete subclass for this
 * layout, which fills the fields through the protected constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pl.com.ralmetra.centauros.R;

public abstract class ActivityAmoyaRitualBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout author;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final LinearLayout bottomOverlay;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final TextView moreLessButton;

  @NonNull
  public final ImageView podcastAuthorImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topOverlay;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final FrameLayout youtubeRoot;

  /**
   * _bindingComponent, _root and _localFieldCount belong to ViewDataBinding. The view arguments
   * arrive already cast by the subclass from its array of found views.
   */
  protected ActivityAmoyaRitualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout author, ImageView authorImage, TextView authorName, LinearLayout bottomOverlay,
      FloatingActionButton closeButton, TextView moreLessButton, ImageView podcastAuthorImage,
      TextView subtitleText, LinearLayout tagsContainer, TextView titleText,
      LinearLayout topOverlay, YouTubePlayerView youtubePlayerView, FrameLayout youtubeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.bottomOverlay = bottomOverlay;
    this.closeButton = closeButton;
    this.moreLessButton = moreLessButton;
    this.podcastAuthorImage = podcastAuthorImage;
    this.subtitleText = subtitleText;
    this.tagsContainer = tagsContainer;
    this.titleText = titleText;
    this.topOverlay = topOverlay;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubeRoot = youtubeRoot;
  }

  @NonNull
  public static ActivityAmoyaRitualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, so any component set
    // there globally also applies to every binding made through this method.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAmoyaRitualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, honours attachToRoot against root, and returns the
    // binding tied to the new tree. The explicit type argument gives the result its subtype.
    return ViewDataBinding.<ActivityAmoyaRitualBinding>inflateInternal(inflater, R.layout.activity_amoya_ritual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmoyaRitualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAmoyaRitualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false, so the returned
    // root is not attached to anything.
    return ViewDataBinding.<ActivityAmoyaRitualBinding>inflateInternal(inflater, R.layout.activity_amoya_ritual, null, false, component);
  }

  public static ActivityAmoyaRitualBinding bind(@NonNull View view) {
    // Works on a view tree already inflated from this layout and does not inflate anything itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmoyaRitualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id tells
    // the library which concrete binding to build for the view.
    return (ActivityAmoyaRitualBinding)bind(component, view, R.layout.activity_amoya_ritual);
  }
}
