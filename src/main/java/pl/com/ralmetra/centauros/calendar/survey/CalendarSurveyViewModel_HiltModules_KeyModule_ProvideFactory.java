/*
 * Supplies the Boolean key-set entry for CalendarSurveyViewModel by delegating to
 * KeyModule.provide, which always returns true.
 */
package pl.com.ralmetra.centauros.calendar.survey;

import dagger.internal.Factory;

public final class CalendarSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarSurveyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one stateless factory is created on first access and then shared by every
   * call to create.
   */
  private static final class InstanceHolder {
    private static final CalendarSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
