/*
 * Base for an animation with a kind, a duration and an optional interpolator. It tracks a mutable
 * progress and maps it through the interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class TweenAnimation {

  public final int kind;
  public final Interpolator interpolator;
  public final long duration;
  public float progress;

  public TweenAnimation(int i, Interpolator interpolator, long j) {
    this.kind = i;
    this.interpolator = interpolator;
    this.duration = j;
  }

  /**
   * Always 1.0f here, unless a subclass overrides it.
   */
  public float getEndProgress() {
    return 1.0f;
  }

  public long getDuration() {
    return duration;
  }

  public float getInterpolatedProgress() {
    float f2 = progress;

    Interpolator $this$getInterpolator = interpolator;
    // With no interpolator, the raw progress is returned, so progress 0.5 yields 0.5.
    if ($this$getInterpolator != null) {
      float interpolation = $this$getInterpolator.getInterpolation(f2);
      return interpolation;
    }

    return f2;
  }

  public int getKind() {
    return kind;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }
}
