/*
 * Declares the single method that injects dependencies into a MainCategoryFragment.
 */
package pl.com.ralmetra.centauros.category.fragments;

public interface MainCategoryFragment_GeneratedInjector {
  void injectMainCategoryFragment(MainCategoryFragment mainCategoryFragment);
}
