/*
 * Runtime-retained type annotation read from an activity's class to choose its tracking path. Only
 * types can carry it, and RUNTIME retention keeps it visible to reflection.
 */
package app.stats.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path a page is tracked under; without it the activity's canonical class name is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PagePath {
    String path();
}
