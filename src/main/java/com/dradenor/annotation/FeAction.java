package com.dradenor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the web action a class answers to. The name-to-class table lives in the module's
 * generated finder ({@link ZYBActionFinder_IMPL}).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface FeAction {
    String name();
}
