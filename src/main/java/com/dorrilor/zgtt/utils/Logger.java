/*
 * Writes messages to android.util.Log at a numeric level (1 verbose up to 6 wtf). The public level
 * methods forward to printLog, which stays silent while loggingEnabled is false. Otherwise
 * buildLogInfo reads the caller's stack frame for a tag and a source header, formatParams renders
 * the arguments, and printChunked splits the text for printByLevel. log() bypasses both the flag
 * and this path.
 */
package com.dorrilor.zgtt.utils;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {
    /**
     * Replaces every tag only when useDefaultTag is false; this class never assigns it.
     */
    private static String fallbackTag;
    private static boolean useDefaultTag = true;

    /**
     * Checked first by printLog; log() does not read it.
     */
    private static boolean loggingEnabled = false;


    /**
     * A lone Object is wrapped into a one-element array, so a null argument prints "null" rather
     * than the null-array notice.
     */
    public static void d(Object object) {
        printLog(2, null, object);
    }

    /**
     * At least one value must follow the tag, because formatParams reads objects[0] whenever fewer
     * than two values are given.
     */
    public static void d(String tag, Object... object) {
        printLog(2, tag, object);
    }

    public static void info(Object object) {
        printLog(3, null, object);
    }

    public static void i(String tag, Object... object) {
        printLog(3, tag, object);
    }

    public static void w(String tag, Object... object) {
        printLog(4, tag, object);
    }

    public static void e(String msg) {
        printLog(5, null, msg);
    }

    public static void e(String tag, String msg) {
        printLog(5, tag, msg);
    }

    public static void debug(Object object) {
        printLog(2, null, object);
    }

    public static void debug(String tag, Object... object) {
        printLog(2, tag, object);
    }

    public static void debugWithTag(Object object) {
        printLog(2, null, object);
    }

    public static void debugWithTag(String tag, Object... object) {
        printLog(2, tag, object);
    }

    public static void infoWithTag(Object object) {
        printLog(3, null, object);
    }

    public static void infoWithTag(String tag, Object... object) {
        printLog(3, tag, object);
    }

    public static void warnWithTag(String tag, Object... object) {
        printLog(4, tag, object);
    }

    public static void error(Object object) {
        printLog(5, null, object);
    }

    public static void error(String tag, Object... object) {
        printLog(5, tag, object);
    }

    public static void errorWithTag(Object object) {
        printLog(5, null, object);
    }

    public static void errorWithTag(String tag, Object... object) {
        printLog(5, tag, object);
    }

    /**
     * The empty tag sends the error copy to "##Logger##". The header then names this method,
     * because it is the frame that called log(tag, msg).
     */
    public static void log(String msg) {
        log("",msg);
    }

    public static void log(String tag,String msg) {
        //打印出当前调用方法的类，方法，和执行行数。
        StackTraceElement stackTraceElement = (new Exception()).getStackTrace()[1];
        // Index 1 of the new exception's trace is the frame that called this method. Header
        // example: "\ncom.a.Foo.bar(Foo.java:12)  \n".
        String className = "\n"+stackTraceElement.getClassName()+".";
        String methodName = className+stackTraceElement.getMethodName();
        String msgString = methodName+"("+stackTraceElement.getFileName()+":"+stackTraceElement.getLineNumber()+")  \n";
        // Each message is written twice: at info level under a fixed tag, then at error level
        // under the given tag, or "##Logger##" when it is null or empty.
        Log.i("狗狗", msgString+"\n"+msg);
        if (TextUtils.isEmpty(tag)){
            Log.e("##Logger##", msgString+"\n"+msg);
        }else {
            Log.e(tag, msgString+"\n"+msg);
        }
    }


    private static void printLog(int type, String tagStr, Object... objects) {
        if (!loggingEnabled) {
            return;
        }

        // Index 5 counts back through buildLogInfo, printLog and the public level method to their
        // caller. It holds only for this exact call depth; adding or removing a layer makes the
        // header name the wrong frame.
        String[] contents = buildLogInfo(5, tagStr, objects);
        String tag = contents[0];
        String msg = contents[1];
        String headString = contents[2];

        // Levels 1 to 6 all fall through to the same printChunked call; any other level prints
        // nothing.
        switch (type) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 1:
                printChunked(type, tag, headString + msg);
            default:
        }
    }

    private static String[] buildLogInfo(int stackIndex, String tagStr, Object... objects) {
        StackTraceElement targetElement = Thread.currentThread().getStackTrace()[stackIndex];
        String className = targetElement.getClassName();
        // For example, "com.a.Foo$1" becomes "Foo$1.java" here and "Foo.java" after the "$" split,
        // so inner and anonymous classes report their outer file.
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }

        if (className.contains("$")) {
            className = className.split("\\$")[0] + ".java";
        }

        String methodName = targetElement.getMethodName();
        int lineNumber = targetElement.getLineNumber();
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        // With the defaults, a null tag becomes the file name such as "Foo.java", an empty tag
        // becomes "TAG", and any other tag is kept.
        String tag = (tagStr == null ? className : tagStr);
        if (useDefaultTag && TextUtils.isEmpty(tag)) {
            tag = "TAG";
        } else if (!useDefaultTag) {
            tag = fallbackTag;
        }

        String msg = (objects == null) ? "Log with null object" : formatParams(objects);
        String headString = "[ (" + className + ":" + lineNumber + ")" + "#" + methodName + " ] ";
        return new String[]{tag, msg, headString};
    }

    private static String formatParams(Object... objects) {
        // Several values get one line each after a leading newline: ("a", null) gives "\nParam[0]
        // = a\nParam[1] = null\n". A single value prints its toString() or "null".
        if (objects.length > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            for (int i = 0; i < objects.length; ++i) {
                Object object = objects[i];
                if (object == null) {
                    sb.append("Param").append("[").append(i).append("]").append(" = ").append("null").append("\n");
                } else {
                    sb.append("Param").append("[").append(i).append("]").append(" = ").append(object.toString()).append("\n");
                }
            }
            return sb.toString();
        } else {
            Object object = objects[0];
            return object == null ? "null" : object.toString();
        }
    }

    /**
     * Writes consecutive pieces of at most 4000 characters, one Log call each. For 9000 characters
     * chunkCount is 2, giving 0–4000 and 4000–8000, then the 1000-character remainder. At exactly
     * 8000 characters, an empty remainder is written last.
     */
    public static void printChunked(int type, String tag, String msg) {
        int msgLength = msg.length();
        int CHUNK_SIZE = 4000;
        int chunkCount = msgLength / CHUNK_SIZE;
        if (chunkCount > 0) {
            int start = 0;
            for (int i = 0; i < chunkCount; ++i) {
                int end = start + CHUNK_SIZE;
                String subMsg = msg.substring(start, end);
                printByLevel(type, tag, subMsg);
                start = end;
            }

            // 剩余部分（可能为空）
            printByLevel(type, tag, msg.substring(start, msgLength));
        } else {
            printByLevel(type, tag, msg);
        }

    }

    private static void printByLevel(int type, String tag, String msg) {
        switch (type) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
        }
    }
}
