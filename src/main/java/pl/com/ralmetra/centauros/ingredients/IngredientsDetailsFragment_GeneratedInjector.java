/*
 * Declares one method that takes an IngredientsDetailsFragment instance for member injection.
 */
package pl.com.ralmetra.centauros.ingredients;

public interface IngredientsDetailsFragment_GeneratedInjector {
  void injectIngredientsDetailsFragment(IngredientsDetailsFragment ingredientsDetailsFragment);
}
