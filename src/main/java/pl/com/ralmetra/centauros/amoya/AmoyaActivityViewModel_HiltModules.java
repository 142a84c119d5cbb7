/*
 * Registers AmoyaActivityViewModel with Hilt: BindsModule puts it into the ViewModel map under a
 * lazy class key, and KeyModule adds the same key with value true to the key set that marks which
 * classes are Hilt view models.
 */
package pl.com.ralmetra.centauros.amoya;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaActivityViewModel_HiltModules {
  // Private constructor, since the class only groups the two modules.
  private AmoyaActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmoyaActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmoyaActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmoyaActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
