/*
 * A clock exposing frame time and current time, a running flag, a settable frame time and a bounds
 * check on a vb4.
 */
package unnamed;

public interface AnimationClock {

  long getFrameTime();

  boolean isRunning();

  boolean isInBounds(vb4 vb4);

  long getCurrentTime();

  void setFrameTime(long frameTimeMs);
}
