/*
 * Quintic ease-in-out: time is rescaled so the whole duration spans 0 to 2, giving an accelerating
 * fifth-power first half and a mirrored, decelerating second half.
 */
package com.daimajia.easing.quint;

import com.daimajia.easing.BaseEasingMethod;

public class QuintEaseInOut extends BaseEasingMethod {

  public QuintEaseInOut(float duration) {
    super(duration);
  }

  @Override public Float calculate(float elapsedTimeRatio, float start, float delta, float duration) {
    elapsedTimeRatio /= duration / 2.0f;
    if (elapsedTimeRatio < 1.0f) {
      return delta / 2.0f * elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio + start;
    } else {
      // Shifting by 2 makes the second half run from -1 to 0, so adding 2 ends the curve exactly
      // at start plus delta.
      elapsedTimeRatio = elapsedTimeRatio - 2.0f;
      return delta / 2.0f * (elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio + 2.0f) + start;
    }
  }
}
