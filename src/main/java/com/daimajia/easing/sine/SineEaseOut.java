/*
 * Sine ease-out: a quarter sine wave rises quickly then levels off, so at half duration it yields
 * about 0.707 of delta.
 */
package com.daimajia.easing.sine;

import com.daimajia.easing.BaseEasingMethod;

public class SineEaseOut extends BaseEasingMethod {
  public SineEaseOut(float duration) {
    super(duration);
  }

  @Override public Float calculate(float elapsedTimeRatio, float start, float delta, float duration) {
    return delta * ((float)Math.sin(elapsedTimeRatio/duration* (Math.PI/2))) + start;
  }
}
