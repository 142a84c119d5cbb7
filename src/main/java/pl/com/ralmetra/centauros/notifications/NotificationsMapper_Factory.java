/*
 * Supplies NotificationsMapper objects for Dagger without any dependencies. Every get() call
 * builds a new mapper.
 */
package pl.com.ralmetra.centauros.notifications;

import dagger.internal.Factory;

public final class NotificationsMapper_Factory implements Factory<NotificationsMapper> {
  @Override
  public NotificationsMapper get() {
    return newInstance();
  }

  /**
   * Returns one shared factory for every caller, since the factory holds no state.
   */
  public static NotificationsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsMapper newInstance() {
    return new NotificationsMapper();
  }

  /**
   * The holder idiom: the JVM creates INSTANCE on first access to this class, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final NotificationsMapper_Factory INSTANCE = new NotificationsMapper_Factory();
  }
}
