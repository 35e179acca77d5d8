/*
 * Sine ease-in-out: half a cosine wave maps time to progress, so at half duration the result is
 * exactly start plus delta/2.
 */
package com.daimajia.easing.sine;

import com.daimajia.easing.BaseEasingMethod;

public class SineEaseInOut extends BaseEasingMethod{
  public SineEaseInOut(float duration) {
    super(duration);
  }

  @Override public Float calculate(float elapsedTimeRatio, float start, float delta, float duration) {
    return -delta/2*((float) Math.cos(Math.PI * elapsedTimeRatio /duration)-1.0f)+start;
  }
}
