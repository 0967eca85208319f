/*
 * Stand-in for xUtils' (com.lidroid.xutils) @Id: marks the field DbUtils uses as the row id
 * (an int or long field gets an auto-increment key).
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    String column() default "";
}
