/*
 * Formats a count for display, showing any value above 99 as "99+".
 */
package com.briredor.qjt.common;

/**
 * 用以格式化显示数量
 */
public class CountFormatter {
    
    public static String format(int count) {
        if(count > 99) {
            return "99+";
        }
        return count + "";
    }
    
}
