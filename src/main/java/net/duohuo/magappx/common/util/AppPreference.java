package net.duohuo.magappx.common.util;

/** App-wide settings; only declared as a field type so far. */
public class AppPreference {
}
