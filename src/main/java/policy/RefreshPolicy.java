package policy;

/**
 * How often a channel refreshes what it has found.
 */
public interface RefreshPolicy {
    int getIntervalMillis();
}
