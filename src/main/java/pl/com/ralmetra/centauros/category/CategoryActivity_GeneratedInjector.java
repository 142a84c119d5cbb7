/*
 * Declares the one method through which a CategoryActivity instance receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.category;

public interface CategoryActivity_GeneratedInjector {
  void injectCategoryActivity(CategoryActivity categoryActivity);
}
