// Stand-in for the GAIA client library (not served here): hands each publication to the subscribers of its subscriber interface.
package com.qualcomm.qti.gaiaclient.core.publications;

import com.qualcomm.qti.gaiaclient.core.publications.qtil.publishers.GemoProtocolPublisher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class PublicationManager {
    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();

    /** A subscriber is an object implementing one or more subscriber interfaces; it is held once. */
    public void subscribe(Object subscriber) {
        if (subscriber != null && !mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public void unsubscribe(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /** A publisher publishes only while it is registered. */
    public void register(GemoProtocolPublisher publisher) {
        publisher.setManager(this);
    }

    public void unregister(GemoProtocolPublisher publisher) {
        publisher.setManager(null);
    }

    public <T> void publish(Class<T> subscriberType, Consumer<T> event) {
        for (Object subscriber : mSubscribers) {
            if (subscriberType.isInstance(subscriber)) {
                event.accept(subscriberType.cast(subscriber));
            }
        }
    }
}
