/*
 * Declares no members of its own; SubcatRequest takes it as its error listener.
 */
package app.clicks;

import network.RequestCallbacks;

public final class ActionListener implements RequestCallbacks.ErrorListener {
}
