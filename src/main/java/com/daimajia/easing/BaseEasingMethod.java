/*
 * evaluate maps the animator's fraction to elapsed time and the end value to a change, then hands
 * both to the subclass curve.
 */
package com.daimajia.easing;

import android.animation.TypeEvaluator;

/**
 * An easing curve over a duration: calculate(t, b, c, d) gives the value at time t of a change
 * from b by c that takes d. As a TypeEvaluator it drives an animator, the fraction of the
 * animation standing for the time elapsed of the duration.
 */
public abstract class BaseEasingMethod implements TypeEvaluator<Number> {
    protected float mDuration;

    public BaseEasingMethod(float duration) {
        mDuration = duration;
    }

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        // Example: a duration of 1000 and fraction 0.25 give t = 250; animating from 10 to 30
        // gives b = 10 and c = 20.
        float t = mDuration * fraction;
        float b = startValue.floatValue();
        float c = endValue.floatValue() - b;
        return calculate(t, b, c, mDuration);
    }

    public abstract Float calculate(float t, float b, float c, float d);
}
