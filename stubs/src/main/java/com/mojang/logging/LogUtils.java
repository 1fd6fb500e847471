// Stand-in of Mojang's logging helper: hands out slf4j loggers named after the caller.
package com.mojang.logging;

import org.slf4j.*;

public final class LogUtils {
    private LogUtils() {}

    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
