/*
 * Sine ease-in: follows a quarter cosine wave, returning start at time zero and start plus delta
 * at full duration, slow at first.
 */
package com.daimajia.easing.sine;

import com.daimajia.easing.BaseEasingMethod;

public class SineEaseIn extends BaseEasingMethod {
  public SineEaseIn(float duration) {
    super(duration);
  }

  @Override public Float calculate(float elapsedTimeRatio, float start, float delta, float duration) {
    return -delta * ((float) Math.cos(elapsedTimeRatio / duration * (Math.PI / 2))) + delta + start;
  }
}
