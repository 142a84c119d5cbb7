/*
 * Declares one method that takes an IngredientsActivity instance for member injection.
 */
package pl.com.ralmetra.centauros.ingredients;

public interface IngredientsActivity_GeneratedInjector {
  void injectIngredientsActivity(IngredientsActivity ingredientsActivity);
}
