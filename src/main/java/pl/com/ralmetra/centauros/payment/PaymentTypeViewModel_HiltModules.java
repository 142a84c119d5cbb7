/*
 * Holds two nested classes: BindsModule declares PaymentTypeViewModel as a ViewModel, and
 * KeyModule returns a string key.
 */
package pl.com.ralmetra.centauros.payment;

import androidx.lifecycle.ViewModel;

public final class PaymentTypeViewModel_HiltModules {
  private PaymentTypeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body; it only declares that a PaymentTypeViewModel can stand where a ViewModel is
     * required.
     */
    public abstract ViewModel binds(PaymentTypeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The literal equals PaymentTypeViewModel's fully qualified class name.
      return "pl.com.ralmetra.centauros.payment.PaymentTypeViewModel";
    }
  }
}
