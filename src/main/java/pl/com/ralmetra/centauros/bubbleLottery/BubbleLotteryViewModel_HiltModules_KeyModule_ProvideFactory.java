/*
 * Exposes the constant true from KeyModule.provide as a Dagger Factory<Boolean>. create always
 * returns one shared instance kept in a nested holder class, which the JVM initializes lazily and
 * thread-safely on first access.
 */
package pl.com.ralmetra.centauros.bubbleLottery;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BubbleLotteryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BubbleLotteryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BubbleLotteryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BubbleLotteryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BubbleLotteryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
