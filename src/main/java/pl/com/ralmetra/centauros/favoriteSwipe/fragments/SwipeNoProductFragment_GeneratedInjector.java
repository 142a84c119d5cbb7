/*
 * Declares the call a component uses to inject fields into an existing SwipeNoProductFragment.
 */
package pl.com.ralmetra.centauros.favoriteSwipe.fragments;

public interface SwipeNoProductFragment_GeneratedInjector {
  void injectSwipeNoProductFragment(SwipeNoProductFragment swipeNoProductFragment);
}
