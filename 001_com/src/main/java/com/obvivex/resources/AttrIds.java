/*
 * Declares no constants or methods, so there is nothing to reference through it.
 */
package com.obvivex.resources;

public final class AttrIds {
}
