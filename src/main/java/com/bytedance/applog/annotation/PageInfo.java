/*
 * Type annotation with path and title strings, both defaulting to empty, kept for reflection at
 * runtime.
 */
package com.bytedance.applog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PageInfo {
    String path() default "";

    String title() default "";
}
