/*
 * Registers GtpOpenQuestionViewModel with Hilt's view model lookup through two nested Dagger
 * modules keyed by the same class. BindsModule adds the view model to the ViewModel map, and
 * KeyModule adds the class key to the key set.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GtpOpenQuestionViewModel_HiltModules {
  /**
   * The private constructor stops the outer class from being instantiated; it only groups the two
   * modules.
   */
  private GtpOpenQuestionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GtpOpenQuestionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GtpOpenQuestionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key carries meaning here; the value is fixed at true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GtpOpenQuestionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
