/*
 * Registers XmassViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * adds the ViewModel to a map keyed by its class. KeyModule adds that same class key to Hilt's key
 * set. The private constructors stop anyone from creating the holder or either module.
 */
package pl.com.ralmetra.centauros.calendar.xmass;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class XmassViewModel_HiltModules {
  private XmassViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(XmassViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(XmassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(XmassViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key as present. The lookup relies on the class key itself.
      return true;
    }
  }
}
