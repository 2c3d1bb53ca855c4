/*
 * Declares an empty public class with no fields or methods.
 */
package com.obvivex.control.tv.listener;

public class ListenerPlaceholder
{
}
