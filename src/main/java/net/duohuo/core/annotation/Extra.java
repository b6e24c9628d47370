package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field filled by ProxyTool.inject from the activity's intent extras or the fragment's arguments,
 * keyed by the field's name. When the key is absent the field gets def, if one is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Extra {
    String NONE = "\u0000none";

    String def() default NONE;
}
