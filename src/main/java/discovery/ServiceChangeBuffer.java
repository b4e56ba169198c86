package discovery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.export.Publisher;

/**
 * Buffered changes to the discovery service list.
 *
 * Only the net effect of the changes between two takes is kept: a removal
 * cancels a pending addition with the same id, and an addition cancels a
 * pending removal with the same id.
 */
public class ServiceChangeBuffer {
  public ChangeSet pending;
  public boolean changed;

  public ServiceChangeBuffer() {
    reset();
  }

  /** Returns the pending changes and starts a new, empty change set. */
  public synchronized ChangeSet takePending() {
    ChangeSet changes = pending;
    // The next update after a take sees changed and returns true once.
    pending = new ChangeSet();
    changed = true;
    return changes;
  }

  /** Resets the internal state. */
  public synchronized void reset() {
    pending = new ChangeSet();
    changed = false;
  }

  /**
   * Updates the service changes for removals.
   *
   * @param serviceIds ids of service publishers to remove; ids that cancel a pending addition
   *     are removed from this list.
   * @return true if the pending changes were taken since the last update, false otherwise.
   */
  public synchronized boolean applyRemovals(List<String> serviceIds) {
    // An addition and a removal of the same id pending together cancel out, so neither is
    // reported.
    Iterator<Publisher> it = pending.added.iterator();
    while (it.hasNext()) {
      // This local shadows the field; pending.removed below refers to the field again after the
      // loop.
      Publisher pending = it.next();
      if (serviceIds.contains(pending.serviceId)) {
        it.remove();
        // The caller's list is changed in place; it must be mutable.
        serviceIds.remove(pending.serviceId);
      }
    }
    // Ids left over are queued as removals; a repeated id can be queued twice.
    pending.removed.addAll(serviceIds);
    if (changed) {
      changed = false;
      return true;
    }
    return false;
  }

  /**
   * Updates the service changes for additions.
   *
   * @param services list of discovered services to update.
   * @return true if the pending changes were taken since the last update, false otherwise.
   */
  public synchronized boolean applyAdditions(List<Publisher> services) {
    for (Publisher p : services) {
      // Only one matching pending removal is cancelled per addition.
      if (pending.removed.contains(p.serviceId)) {
        pending.removed.remove(p.serviceId);
      } else {
        pending.added.add(p);
      }
    }
    if (changed) {
      changed = false;
      return true;
    }
    return false;
  }

  /** Adds a new publisher to the internal state of the buffer. */
  public synchronized boolean addService(Publisher service) {
    List<Publisher> list = new ArrayList<>();
    list.add(service);
    return applyAdditions(list);
  }
}
