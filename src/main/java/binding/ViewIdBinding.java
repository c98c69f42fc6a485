/*
 * A field annotation kept at run time, so that HttpManager.inject can find it through reflection
 * and assign it the view whose id is value().
 */
package binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view-holder field that HttpManager.inject fills with the view of this id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewIdBinding {
    int value();
}
