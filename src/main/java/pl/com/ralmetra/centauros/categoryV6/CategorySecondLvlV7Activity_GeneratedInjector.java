/*
 * Declares the single method that injects dependencies into a CategorySecondLvlV7Activity.
 */
package pl.com.ralmetra.centauros.categoryV6;

public interface CategorySecondLvlV7Activity_GeneratedInjector {
  void injectCategorySecondLvlV7Activity(CategorySecondLvlV7Activity categorySecondLvlV7Activity);
}
