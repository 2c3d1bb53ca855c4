/*
 * Empty class with no fields or methods; it holds no behaviour.
 */
package com.obvivex.control.phone.listener;

public class Placeholder {
}
