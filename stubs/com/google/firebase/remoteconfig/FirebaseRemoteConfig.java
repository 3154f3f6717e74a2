/*
 * Stand-in for Firebase's FirebaseRemoteConfig, written for this project: serves the JSON object
 * in the file named by the system property remote.config.file as the remote config.
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    /** System property naming the JSON file that plays the remote-config server. */
    private static final String CONFIG_FILE_PROPERTY = "remote.config.file";

    private static FirebaseRemoteConfig sInstance;

    private Map<String, FirebaseRemoteConfigValue> mActive = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    /**
     * Accepted and done at once: every fetch reads the file again, so there is no fetch interval
     * to apply.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /**
     * Reads the file now. On success its keys and values become the active config and the task
     * gives true; when the property is unset or the file is missing or not a JSON object, the task
     * fails as if offline and the active config stays as it was.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        try {
            Map<String, FirebaseRemoteConfigValue> fetched = fetch();
            synchronized (this) {
                mActive = fetched;
            }
            Log.i(TAG, "activated " + fetched.size() + " values");
            source.setResult(true);
        } catch (IOException e) {
            Log.w(TAG, "fetch failed", e);
            source.setException(e);
        }
        return source.getTask();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        return new HashMap<>(mActive);
    }

    /** The active value's text, or "" when the key is absent. */
    public synchronized String getString(String key) {
        FirebaseRemoteConfigValue value = mActive.get(key);
        return value == null ? "" : value.asString();
    }

    /** Each JSON value is kept as its text: a string as itself, anything else as its JSON. */
    private static Map<String, FirebaseRemoteConfigValue> fetch() throws IOException {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new IOException("offline: system property " + CONFIG_FILE_PROPERTY + " is not set");
        }
        Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, new FirebaseRemoteConfigValue(json.get(key).toString()));
            }
        } catch (JSONException e) {
            throw new IOException("offline: " + path + " is not a JSON object", e);
        }
        return values;
    }
}
