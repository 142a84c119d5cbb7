package pl.com.ralmetra.centauros.ixlera;

import dagger.internal.Factory;

/**
 * The factory is a shared singleton, but each get() returns a new IxleraAnalytics.
 */
public final class IxleraAnalytics_Factory implements Factory<IxleraAnalytics> {
  @Override
  public IxleraAnalytics get() {
    return newInstance();
  }

  public static IxleraAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IxleraAnalytics newInstance() {
    return new IxleraAnalytics();
  }

  /**
   * Created on the first create() call; class initialization keeps it single across threads.
   */
  private static final class InstanceHolder {
    private static final IxleraAnalytics_Factory INSTANCE = new IxleraAnalytics_Factory();
  }
}
