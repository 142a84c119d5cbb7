package app.render;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock that the thread holding it may take again.
 */
public final class Mutex2 {

   public final ReentrantLock lock = new ReentrantLock();
}
