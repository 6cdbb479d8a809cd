// Stand-in for Xiaomi MiPush (vendor jar MiPush_SDK_Client): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.xiaomi.mipush.sdk;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A message, read from the extras title, description, topic, alias and extra (a Bundle of strings). */
public class MiPushMessage {
    private final String title;
    private final String description;
    private final String topic;
    private final String alias;
    private final Map<String, String> extra = new HashMap<>();

    MiPushMessage(Intent intent) {
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        topic = intent.getStringExtra("topic");
        alias = intent.getStringExtra("alias");
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle != null) {
            for (String key : bundle.keySet()) extra.put(key, bundle.getString(key));
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", description=" + description + ", topic=" + topic
                + ", alias=" + alias + ", extra=" + extra + "}";
    }
}
