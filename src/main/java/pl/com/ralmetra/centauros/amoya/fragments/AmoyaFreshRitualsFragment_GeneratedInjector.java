/*
 * Declares the one method that injects dependencies into an AmoyaFreshRitualsFragment.
 */
package pl.com.ralmetra.centauros.amoya.fragments;

public interface AmoyaFreshRitualsFragment_GeneratedInjector {
  void injectAmoyaFreshRitualsFragment(AmoyaFreshRitualsFragment amoyaFreshRitualsFragment);
}
