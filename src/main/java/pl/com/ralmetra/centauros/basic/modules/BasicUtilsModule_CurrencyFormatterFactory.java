/*
 * Supplies a NumberFormat by delegating to the module's currencyFormatter method. It needs no
 * other inputs, and get shares its one path with the static helper, which ends in a null check.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.NumberFormat;

public final class BasicUtilsModule_CurrencyFormatterFactory implements Factory<NumberFormat> {
  private final BasicUtilsModule module;

  public BasicUtilsModule_CurrencyFormatterFactory(BasicUtilsModule module) {
    this.module = module;
  }

  @Override
  public NumberFormat get() {
    return currencyFormatter(module);
  }

  public static BasicUtilsModule_CurrencyFormatterFactory create(BasicUtilsModule module) {
    return new BasicUtilsModule_CurrencyFormatterFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null formatter stops at
   * the injection point and does not show up later where amounts are printed.
   */
  public static NumberFormat currencyFormatter(BasicUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.currencyFormatter());
  }
}
