/*
 * Replacement for Firebase Remote Config (not served by the registry; its server cannot be had
 * here). fetchAndActivate reads the parameters from the JSON file that the Java system property
 * remoteconfig.file names: an object of parameter name to value, where an object or other JSON
 * value stands for its JSON text and a JSON string for its plain text. With no setting the fetch
 * succeeds with no parameters; a file that cannot be read or parsed fails the task.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
  String asString();
}
