package eventbus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java.util.function.Predicate;

/**
 * Tracks a set of {@link Subscription subscriptions} for a given
 * class (the subscriber).
 */
public class SubscriptionRegistry<T> {

    // The subscriber class that for which this instance represents subscribed methods.
    public Class<T> subscriberClass;

    // Annotations specifying whether the subscriber is held by reference or value.
    public SubscriberRef annotation;

    // List of subscriptions for the subscriber.
    public ArrayList<Subscription> subscriptions = new ArrayList<Subscription>();

    /** Constructs a set of subscriptions for the given subscriber class */
    public SubscriptionRegistry(Class<T> subscriberClass) {
        this.subscriberClass = subscriberClass;
        // annotation stays null when the class has no SubscriberRef, and isStrongReference then
        // reports false.
        annotation = subscriberClass.getAnnotation(SubscriberRef.class);
    }

    /** Static factory method to enable filtering of subscriptions based on the type of subscriber */
    public static Predicate<Subscription> matchingType(final Class<?> type) {
        // Each call builds a new predicate bound to the given message type.
        return new Predicate<Subscription>() {
            @Override public boolean test(Subscription subscription) { return subscription.handlesMessage(type); }
        };
    }

    /** Returns true if the subscriber is held using a STRONG reference and is not eligible for Garbage Collection. */
    public boolean isStrongReference() {
        // A missing annotation or a Weak setting both give false.
        return annotation != null && annotation.references().equals(ReferenceStrength.Strong);
    }

    /** Returns true if the given subscriber is the same as this instances' subscriber */
    public boolean matchesClass(Class c) { return subscriberClass.equals(c); }

    /** Returns true if a subscriber has subscribed to the given message type. */
    public boolean hasSubscriptionFor(Class<?> c) {
        // Builds the full match list just to test whether it is empty.
        return !findSubscriptions(matchingType(c)).isEmpty();
    }

    /** Returns the class for which this subscription was created */
    public Class<T> getSubscriberClass() { return subscriberClass; }

    /** Returns an array of subscriptions for the subscriber. */
    public Subscription[] subscriptionArray() {
        // The array is pre-sized so toArray fills it and returns the same instance.
        Subscription[] array = new Subscription[subscriptions.size()];
        return subscriptions.toArray(array);
    }

    /** Returns a list containing any of the subscriptions that match the predicate. */
    public List<Subscription> findSubscriptions(Predicate<Subscription> predicate) {
        List<Subscription> list = new ArrayList<Subscription>();
        for (Subscription s : subscriptions) {
            if (predicate.test(s)) list.add(s);
        }
        return list;
    }

    /** Adds the given subscriptions to the set. */
    public SubscriptionRegistry addSubscriptions(Collection<? extends Subscription> items) {
        // Duplicates are not filtered, and the same subscription can appear twice.
        subscriptions.addAll(items);
        return this;
    }

    /** Adds a subscription to the set. */
    public boolean addSubscription(Subscription s) {
        return subscriptions.add(s);
    }
}
