/*
 * A list append that tolerates a null source for raw lists.
 */
package net.duohuo.core.util;

import java.util.List;

public class ListUtil {

    /** Adds every item of source (if any) to target. */
    @SuppressWarnings("unchecked")
    public static void addAll(List target, List source) {
        // A null source adds nothing; a null target throws.
        if (source != null) target.addAll(source);
    }
}
