package com.obvivex.control.phone.util;

/**
 * 更新类型
 * 
 */
public class UpdateType {
    /** 0 不更新 */
    public static final String UPDATE_TYPE_NO = "0";
    /** 1 强制更新 */
    public static final String UPDATE_TYPE_FORCE = "1";
    /** 2 可选更新 */
    public static final String UPDATE_TYPE_NEED = "2";
}
