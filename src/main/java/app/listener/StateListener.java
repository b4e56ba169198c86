package app.listener;

import app.callbacks.ConnectionCallback;

/**
 * A platform listener that must act when the account changes.
 */
public interface StateListener extends ConnectionCallback {
    @Override
    void onAccountChanged();
}
