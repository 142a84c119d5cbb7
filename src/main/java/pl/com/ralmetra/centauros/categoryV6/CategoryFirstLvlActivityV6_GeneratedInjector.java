/*
 * Declares the single method that injects dependencies into a CategoryFirstLvlActivityV6.
 */
package pl.com.ralmetra.centauros.categoryV6;

public interface CategoryFirstLvlActivityV6_GeneratedInjector {
  void injectCategoryFirstLvlActivityV6(CategoryFirstLvlActivityV6 categoryFirstLvlActivityV6);
}
