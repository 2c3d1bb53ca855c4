/*
 * Holds a single compile-time flag; DEBUG is set to false.
 */
package com.obvivex.control.phone;

/**
 * 本类用于配置一些关键参数
 */
public final class AppConfig {

    public static final boolean DEBUG=false ;

}
