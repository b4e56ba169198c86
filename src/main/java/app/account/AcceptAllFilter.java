/*
 * NameFilter that allows every device identifier without looking at it.
 */
package app.account;

public class AcceptAllFilter implements NameFilter {
    @Override
    public boolean isAllowed(String deviceId) {
        return true;
    }
}
