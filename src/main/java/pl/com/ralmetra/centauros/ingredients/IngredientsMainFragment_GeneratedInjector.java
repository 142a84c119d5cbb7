/*
 * Declares one method that takes an IngredientsMainFragment instance for member injection.
 */
package pl.com.ralmetra.centauros.ingredients;

public interface IngredientsMainFragment_GeneratedInjector {
  void injectIngredientsMainFragment(IngredientsMainFragment ingredientsMainFragment);
}
