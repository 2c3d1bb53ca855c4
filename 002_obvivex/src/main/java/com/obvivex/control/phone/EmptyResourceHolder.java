package com.obvivex.control.phone;

/**
 * 描述: 占个坑
 */
public final class EmptyResourceHolder {
}
