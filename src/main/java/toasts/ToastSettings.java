package toasts;

/** How the app's toasts are shown. */
public final class ToastSettings {
    /**
     * 0 until something sets it.
     */
    public static int mode;
}
