/*
 * Supplies CalendarCardMapper objects to Dagger: create returns one shared factory held in a
 * nested holder class, while get and newInstance build a new mapper on every call.
 */
package pl.com.ralmetra.centauros.calendar;

import dagger.internal.Factory;

public final class CalendarCardMapper_Factory implements Factory<CalendarCardMapper> {
  @Override
  public CalendarCardMapper get() {
    return newInstance();
  }

  public static CalendarCardMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarCardMapper newInstance() {
    return new CalendarCardMapper();
  }

  private static final class InstanceHolder {
    private static final CalendarCardMapper_Factory INSTANCE = new CalendarCardMapper_Factory();
  }
}
