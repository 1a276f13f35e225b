/*
 * Replacement for EasyPrefs (com.pixplicity.easyprefs, not served by the registry): a static
 * front to one SharedPreferences file, set up once by Prefs.Builder.
 */
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
  private static SharedPreferences prefs;

  private Prefs() {}

  public static boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public static final class Builder {
    private Context context;
    private int mode = Context.MODE_PRIVATE;
    private String prefsName;
    private boolean useDefault;

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder setMode(int mode) {
      this.mode = mode;
      return this;
    }

    public Builder setPrefsName(String prefsName) {
      this.prefsName = prefsName;
      return this;
    }

    /** The default file is the one PreferenceManager uses: <package>_preferences. */
    public Builder setUseDefaultSharedPreference(boolean useDefault) {
      this.useDefault = useDefault;
      return this;
    }

    public void build() {
      String name = useDefault || prefsName == null
          ? context.getPackageName() + "_preferences" : prefsName;
      prefs = context.getSharedPreferences(name, mode);
    }
  }
}
