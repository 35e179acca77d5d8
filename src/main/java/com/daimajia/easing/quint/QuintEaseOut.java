/*
 * Quintic ease-out: elapsed time over duration is shifted to run from -1 to 0, so its fifth power
 * plus one rises fast then flattens.
 */
package com.daimajia.easing.quint;

import com.daimajia.easing.BaseEasingMethod;

public class QuintEaseOut extends BaseEasingMethod{
  public QuintEaseOut(float duration) {
    super(duration);
  }

  @Override public Float calculate(float elapsedTimeRatio, float start, float delta, float duration) {
    elapsedTimeRatio = elapsedTimeRatio / duration - 1.0f;
    // At half time this gives (-0.5)^5 + 1 = 0.96875 of delta.
    return delta * (elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio * elapsedTimeRatio + 1.0f) + start;
  }
}
