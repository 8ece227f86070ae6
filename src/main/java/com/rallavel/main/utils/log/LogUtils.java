package com.rallavel.main.utils.log;

import com.rallavel.main.utils.datetime.DateTimeUtils;

/**
 * Class to send formatted, timestamped messages to the standard output and error streams. By default only
 * ERROR messages are output.
 * 
 */
public class LogUtils {

    /**
     * Error message.
     */
    public static final int ERROR = 1;

    /**
     * Warning message.
     */
    public static final int WARNING = 2;

    /**
     * Debug message.
     */
    public static final int DEBUG = 3;

    /**
     * Information message.
     */
    public static final int INFORMATION = 4;

    /**
     * Highest message type that is output.
     */
    private static int logLevel = LogUtils.ERROR;

    /**
     * Dumps the given message to the output stream.
     * 
     * @param mMessage The message to be dumped.
     * @param mType    The type of message being sent.
     */
    public static void dump(final String mMessage, final int mType) {
        switch (mType) {
        case ERROR:
            if (mType <= logLevel) {
                System.err.println("(" + DateTimeUtils.getSystemTime() + ") [ERROR] " + mMessage);
            }
            break;
        case WARNING:
            if (mType <= logLevel) {
                System.out.println("(" + DateTimeUtils.getSystemTime() + ") [WARN] " + mMessage);
            }
            break;
        case DEBUG:
            if (mType <= logLevel) {
                System.out.println("(" + DateTimeUtils.getSystemTime() + ") [DEBUG] " + mMessage);
            }
            break;
        case INFORMATION:
            if (mType <= logLevel) {
                System.out.println("(" + DateTimeUtils.getSystemTime() + ") [INFO] " + mMessage);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Dumps the given message to the output stream as an information message.
     * 
     * @param message The message to be dumped.
     */
    public static void info(final String message) {
        dump(message, INFORMATION);
    }

    /**
     * Dumps the given message to the output stream as a warning message.
     * 
     * @param message The message to be dumped.
     */
    public static void warn(final String message) {
        dump(message, WARNING);
    }

    /**
     * Dumps the given message to the output stream as an error message.
     * 
     * @param message The message to be dumped.
     */
    public static void error(final String message) {
        dump(message, ERROR);
    }

    /**
     * Dumps the given message to the output stream as a debug message.
     * 
     * @param message The message to be dumped.
     */
    public static void debug(final String message) {
        dump(message, DEBUG);
    }

    /**
     * Debug the Object toString().
     * @param message the message to debug.
     */
    public static void debug(final Object message) {
        dump(message.toString(), DEBUG);
    }
    
    /**
     * Prints the given message to the screen through the debug level. 
     * @param message the message to debug.
     */
    public static void debug(final Integer message) {
        dump(message.toString(), DEBUG);
    }
    
    /**
     * Sets the log level for outputting messages to the stream.
     * 
     * @param level The level. One of the listed options in this class.
     */
    public static void setLogLevel(final int level) {
        LogUtils.logLevel = level;
    }

    /**
     * Gets the log level for outputting messages to the stream.
     * 
     * @return The level. One of the listed options in this class.
     */
    public static int getLogLevel() {
        return LogUtils.logLevel;
    }
}
