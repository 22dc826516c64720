/*
 * Creates the java.util.logging Logger for the owner's class name on the first getLogger call,
 * using double-checked locking. The volatile field is read without the lock; only a null value
 * enters the lock, where it is checked again before creation.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
   public volatile Logger logger;
   public final Object lock = new Object();
   public final String loggerName;

   public LazyLogger(Class owner) {
      this.loggerName = owner.getName();
   }

   public final Logger getLogger() {
      Logger logger = this.logger;
      if (logger != null) {
         return logger;
      }
      Logger current;
      synchronized (this.lock) {
         current = this.logger;
         if (current == null) {
            return this.logger = Logger.getLogger(this.loggerName);
         }
      }
      return current;
   }
}
