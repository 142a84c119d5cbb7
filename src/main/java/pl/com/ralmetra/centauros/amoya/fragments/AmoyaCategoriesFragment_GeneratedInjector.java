/*
 * Declares the one method that injects dependencies into an AmoyaCategoriesFragment.
 */
package pl.com.ralmetra.centauros.amoya.fragments;

public interface AmoyaCategoriesFragment_GeneratedInjector {
  void injectAmoyaCategoriesFragment(AmoyaCategoriesFragment amoyaCategoriesFragment);
}
