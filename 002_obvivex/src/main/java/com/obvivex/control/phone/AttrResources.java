package com.obvivex.control.phone;

/**
 * 描述: 占坑
 */
public final class AttrResources {
}
