/*
 * Quintic ease-in: returns start plus delta times the fifth power of elapsed time over duration,
 * so half time yields only 1/32 of delta.
 */
package com.daimajia.easing.quint;

import com.daimajia.easing.BaseEasingMethod;

public class QuintEaseIn extends BaseEasingMethod {
  public QuintEaseIn(float duration) {
    super(duration);
  }

  @Override public Float calculate(float elapsedTimeRatio, float start, float delta, float duration) {
    float t = elapsedTimeRatio / duration;
    return delta * t * t * t * t * t + start;
  }
}
