/*
 * Platform feature that picks one CallbackListener from an array, either as a default or by
 * preference given a ReaderFactory.
 */
package app.account;

import app.server.CallbackListener;

import app.transfer.ReaderFactory;

import app.whisper.PlatformFeature;

public interface ServiceResolver extends PlatformFeature {
    CallbackListener selectDefault(CallbackListener[] callbackListenerArr);

    CallbackListener selectPreferred(CallbackListener[] callbackListenerArr, ReaderFactory readerFactory);
}
