package app.wifimac;

import org.apache.log4j.Level;

public final class LogSetup {
    // The level every screen's and fragment's logger is set to.
    public static final Level errorLevel = Level.ERROR;
}
