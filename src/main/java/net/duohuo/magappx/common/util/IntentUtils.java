/*
 * A request is matched to its result by these codes, so each code must be unique.
 */
package net.duohuo.magappx.common.util;

/** Request codes of startActivityForResult. */
public class IntentUtils {
    public static final int code_collection_create = 4101;
}
