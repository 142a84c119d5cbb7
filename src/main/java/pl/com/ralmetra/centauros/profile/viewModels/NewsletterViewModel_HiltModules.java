/*
 * Registers NewsletterViewModel with Hilt through two Dagger modules. BindsModule puts the
 * instance into the view-model map keyed by class, and KeyModule adds the same class key to the
 * key set with a true marker. Both use LazyClassKey with the same class, so the two entries line
 * up.
 */
package pl.com.ralmetra.centauros.profile.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsletterViewModel_HiltModules {
  private NewsletterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsletterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsletterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsletterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
