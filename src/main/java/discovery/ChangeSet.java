package discovery;

import java.util.ArrayList;
import java.util.List;

import app.export.Publisher;

/**
 * Local services added and removed since the last announcement: the explorers announce the
 * additions and withdraw the removed service ids.
 */
public class ChangeSet {
    public final List<Publisher> added = new ArrayList<Publisher>();
    public final List<String> removed = new ArrayList<String>();

    public boolean isEmpty() {
        return added.isEmpty() && removed.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ChangeSet(added=[");
        for (int i = 0; i < added.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(added.get(i).serviceId);
        }
        return sb.append("], removed=").append(removed).append(')').toString();
    }
}
