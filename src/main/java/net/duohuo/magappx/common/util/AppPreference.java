package net.duohuo.magappx.common.util;

/** App-wide settings. */
public class AppPreference {
}
