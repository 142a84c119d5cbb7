/*
 * Registers CalendarSurveyViewModel with Hilt's view model map in two parts. BindsModule maps the
 * class key to the injected view model. KeyModule puts the same class key into the key set with
 * the value true.
 */
package pl.com.ralmetra.centauros.calendar.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarSurveyViewModel_HiltModules {
  private CalendarSurveyViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    /**
     * Private constructor: only the abstract binding declaration of this module is used.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarSurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarSurveyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarSurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
