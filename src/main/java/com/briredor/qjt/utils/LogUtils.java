/*
 * Writes debug and error lines to android.util.Log under a shared tag, and only while enabled is
 * true. Each message is formatted with its arguments. It is then prefixed with the thread id and
 * the calling class, method, file and line, found by walking the stack.
 */
package com.briredor.qjt.utils;

import android.util.Log;

import java.util.Locale;

/** 
 *
 * 日志打印工具类
 * 
 */
public final class LogUtils
{

    /** 日志标签 */
    public static String tag = "LogUtils";
    
    /** 调试设置开关 */
    private static boolean enabled = false;
    
    private LogUtils()
    {
        
    }

    /**
     * 设置日志标签
     */
    public static void setTag(String tag)
    {
        // This is logged before the tag changes, so the line still carries the old tag.
        logDebug("Changing log tag to %s", tag);
        LogUtils.tag = tag;
    }

    /**
     * 调试信息日志
     */
    public static void logDebug(String message, Object... args)
    {
        // Nothing is formatted and no stack is captured unless enabled is true.
        if (enabled)
        {
            Log.d(tag, buildLogMessage(message, args));
        }
    }

    /**
     * 捕获异常信息
     */
    public static void logErrorWithThrowable(Throwable ex, String message, Object... args)
    {
        if (enabled)
        {
            Log.e(tag, buildLogMessage(message, args), ex);
        }
    }

    /**
     * 捕获错误信息
     */
    public static void logError(String message, Object... args)
    {
        if (enabled)
        {
            Log.e(tag, buildLogMessage(message, args));
        }
    }

    /**
     * 构建日志内容
     */
    private static String buildLogMessage(String message, Object[] args)
    {
        // A call with no extra arguments passes an empty array, not null. The message then still
        // goes through String.format, so a literal '%' must be written as '%%'.
        if (args != null)
        {
            message = String.format(Locale.US, message, args);
        }
        
        // Walk up the stack looking for the calling element
        String caller = "<unknown>";
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Frame 0 is buildLogMessage and frame 1 the public logging method, so frame 2 is the code
        // that called it.
        for (int i = 2; i < stackTrace.length; i++)
        {
            if (!stackTrace[i].getClass().equals(LogUtils.class))
            {
                String callingClass = stackTrace[i].getClassName();
                // Package and outer-class prefixes are cut, so a.b.Foo$Bar becomes Bar.
                callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
                callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
                
                String fileName = stackTrace[i].getFileName();
                int lineNum = stackTrace[i].getLineNumber();
                caller = "" + callingClass + "." + stackTrace[i].getMethodName() + " (" + fileName + ":" + lineNum + ") ";
                break;
            }
        }

        // The result reads like "[12] Bar.onClick (Bar.java:40) : text".
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, message);
    }
}
