/*
 * Platform feature that decides whether a given string is allowed.
 */
package app.account;

import app.whisper.PlatformFeature;

public interface NameFilter extends PlatformFeature {
    boolean isAllowed(String str);
}
