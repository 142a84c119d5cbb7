/*
 * Supplies the Boolean that KeyModule.provide returns, through a single shared factory instance.
 */
package pl.com.ralmetra.centauros.ingredients;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IngredientsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IngredientsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first call, so the one instance is created lazily
    // and, by JVM class initialization rules, only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IngredientsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final IngredientsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IngredientsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
