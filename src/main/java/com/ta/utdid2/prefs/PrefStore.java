/*
 * Wraps one SharedPreferences file opened in private mode (0) with an editor created on first use.
 * Callers stage writes with putString or remove, then call commit. Commit adds a save time under
 * "t" unless skipTimestamp is set, writes the changes and reopens the file. With a null context
 * every write does nothing and getString returns an empty string.
 */
package com.ta.utdid2.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ta.utdid2.core.utils.StringUtils;

public class PrefStore {
    public String fileName = "";
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean skipTimestamp = false;

    /**
     * The second and fourth arguments are not stored or used.
     */
    public PrefStore(Context context, String ignoredName, String fileName, boolean ignoredFlag, boolean skipTimestamp) {
        this.skipTimestamp = skipTimestamp;
        this.fileName = fileName;
        this.context = context;
        if(context != null) {
            this.preferences = context.getSharedPreferences(fileName, 0);
        }

    }

    /**
     * The editor is kept after commit, so later edits reuse the same editor.
     */
    public final void ensureEditor() {
        if(this.editor == null && this.preferences != null) {
            this.editor = this.preferences.edit();
        }

    }

    // Stamps the save time under "t" unless disabled, then reloads the preferences.
    public boolean commit() {
        long now = System.currentTimeMillis();
        // With no editor ever created, commit writes nothing and still reports true.
        boolean committed = true;
        if(this.editor != null) {
            if(!this.skipTimestamp && this.preferences != null) {
                this.editor.putLong("t", now);
            }

            committed = this.editor.commit();
        }

        if(this.preferences != null && this.context != null) {
            this.preferences = this.context.getSharedPreferences(this.fileName, 0);
        }

        return committed;
    }

    public String getString(String key) {
        if(this.preferences != null) {
            // A missing key and a stored empty value both come back as an empty string.
            String value = this.preferences.getString(key, "");
            if(!StringUtils.isEmpty(value)) {
                return value;
            }
        }

        return "";
    }

    // The key "t" is reserved for the save timestamp.
    public void putString(String key, String value) {
        // Empty keys are ignored, so nothing is staged for them.
        if(!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.ensureEditor();
            if(this.editor != null) {
                this.editor.putString(key, value);
            }

        }
    }

    public void remove(String key) {
        // Removing "t" is refused, so callers cannot clear the save time.
        if(!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.ensureEditor();
            if(this.editor != null) {
                this.editor.remove(key);
            }

        }
    }
}
