/*
 * Registers InspirationContentViewModel with Hilt's view model map through two Dagger modules that
 * use the same LazyClassKey. KeyModule adds the class to the key set, and BindsModule maps that
 * key to the view model bound as a ViewModel.
 */
package pl.com.ralmetra.centauros.inspiration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InspirationContentViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the two nested modules and is
   * never instantiated.
   */
  private InspirationContentViewModel_HiltModules() {
  }

  /**
   * Module which provides the {@link LazyClassKey} for {@link InspirationContentViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InspirationContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // What is contributed to the key set is the class key; the boolean carries no decision.
      return true;
    }
  }

  /**
   * Module which binds {@link InspirationContentViewModel} as a {@link ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InspirationContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InspirationContentViewModel vm);
  }
}
