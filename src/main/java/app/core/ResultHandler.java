/*
 * Abstract base that stores a request code and a priority, with handle left for subclasses to
 * process an ActivityResult.
 */
package app.core;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;

public abstract class ResultHandler {

    public final int requestCode;
    public final int priority;

    public ResultHandler(int requestCode, int priority) {
        this.requestCode = requestCode;
        this.priority = priority;
    }

    public abstract void handle(@NonNull ActivityResult result);

}
