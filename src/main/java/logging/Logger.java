package logging;

import android.util.Log;

/**
 * Debug log of the editor screens.
 */
public final class Logger {
    public static final Logger tree = new Logger();

    public void debug(String message, Object... args) {
        // message is a format string, so a literal % must be written %% or format throws.
        Log.d("Logger", String.format(message, args));
    }
}
