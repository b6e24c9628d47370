/*
 * Copies values into a screen's fields by reflection. Annotated fields take the launch extras
 * stored under their own names, and fields typed EventBus take the shared bus. It walks the
 * target's class and its app superclasses, so fields declared in a base activity are filled too.
 * Call it once the intent or the arguments are in place.
 */
package net.duohuo.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

import java.lang.reflect.Field;

/** Fills @Extra fields from intent extras or fragment arguments, and EventBus fields from Ioc. */
public class ProxyTool {

    public static void inject(Object target) {
        Bundle extras = target instanceof Activity ? ((Activity) target).getIntent().getExtras()
                : target instanceof Fragment ? ((Fragment) target).getArguments() : null;
        // Stops at the first class whose name starts with android or java, which also covers
        // androidx, so platform and library fields are never touched.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android") && !c.getName().startsWith("java"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Extra extra = f.getAnnotation(Extra.class);
                Object value;
                if (extra != null) {
                    value = extras == null ? null : extras.get(f.getName());
                    if (value == null) {
                        // With no value and no def, the field keeps whatever it already held.
                        if (Extra.NONE.equals(extra.def())) continue;
                        value = extra.def();
                    } else if (f.getType() == String.class) {
                        // An int extra 5, for example, lands in a String field as "5".
                        value = String.valueOf(value);
                    }
                } else if (f.getType() == EventBus.class) {
                    // Fields with no Extra annotation get the one bus instance that Ioc keeps for
                    // the whole app.
                    value = Ioc.get(EventBus.class);
                } else {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
