/*
 * Declares one method that injects dependencies into an AmoyaAllCategoriesActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaAllCategoriesActivity_GeneratedInjector {
  void injectAmoyaAllCategoriesActivity(AmoyaAllCategoriesActivity amoyaAllCategoriesActivity);
}
