// Stand-in for AppMetrica's reporting entry point (com.yandex.metrica.YandexMetrica). The served library rejects this app's placeholder key at activation, so the build drops it. This sends nothing anywhere: it keeps the activation and every reported event in memory, where tests can read them (reportedEvents, oldest first).
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    public static final List<Event> reportedEvents = Collections.synchronizedList(new ArrayList<>());
    public static volatile YandexMetricaConfig activeConfig;
    public static volatile Application autoTrackedApplication;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        autoTrackedApplication = application;
    }

    public static void reportEvent(String eventName, Map<String, ?> attributes) {
        reportedEvents.add(new Event(eventName, attributes));
    }

    // One reported event: its name and a copy of its attributes.
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, ?> attributes) {
            this.name = name;
            this.attributes = attributes == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }

        @Override
        public String toString() {
            return name + " " + attributes;
        }
    }
}
