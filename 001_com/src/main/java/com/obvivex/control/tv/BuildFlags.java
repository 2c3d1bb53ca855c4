/*
 * As a compile-time constant, DEBUG is inlined, so callers must be recompiled when it changes.
 */
package com.obvivex.control.tv;

public final class BuildFlags {
    public static final boolean DEBUG = false;
}
