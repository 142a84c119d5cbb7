/*
 * Registers IngredientsViewModel in two class-keyed maps. BindsModule puts the instance under its
 * class key as a ViewModel, and KeyModule adds true under the same key to mark the class as
 * present. Private constructors keep all three classes from being instantiated.
 */
package pl.com.ralmetra.centauros.ingredients;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IngredientsViewModel_HiltModules {
  private IngredientsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IngredientsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IngredientsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IngredientsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
