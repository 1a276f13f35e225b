/*
 * Replacement for Firebase Remote Config (not served by the registry; its server cannot be had
 * here). fetchAndActivate reads the parameters from the JSON file that the Java system property
 * remoteconfig.file names: an object of parameter name to value, where an object or other JSON
 * value stands for its JSON text and a JSON string for its plain text. With no setting the fetch
 * succeeds with no parameters; a file that cannot be read or parsed fails the task.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  public static final String FILE_PROPERTY = "remoteconfig.file";
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private Map<String, FirebaseRemoteConfigValue> active = Collections.emptyMap();

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  /** Fetches the parameters from the file and makes them active; the result tells whether any are. */
  public Task<Boolean> fetchAndActivate() {
    String file = System.getProperty(FILE_PROPERTY, "");
    Map<String, FirebaseRemoteConfigValue> fetched = new HashMap<>();
    if (!file.isEmpty()) {
      try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
        for (Map.Entry<String, JsonElement> entry :
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
          JsonElement value = entry.getValue();
          String text = value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
              ? value.getAsString() : value.toString();
          fetched.put(entry.getKey(), () -> text);
        }
      } catch (Exception e) {
        return Tasks.forException(e);
      }
    }
    active = fetched;
    return Tasks.forResult(!fetched.isEmpty());
  }

  public Map<String, FirebaseRemoteConfigValue> getAll() {
    return new HashMap<>(active);
  }
}
