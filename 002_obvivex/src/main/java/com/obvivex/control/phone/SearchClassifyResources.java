/*
 * Holds one int constant, copied at compile time into any class that uses it.
 */
package com.obvivex.control.phone;

public final class SearchClassifyResources {

    public final static int sreach_app_classify_name = 2131165184;
}
