/*
 * An abstract filter holding one flat set and a map of named sets; subclasses decide how isAllowed
 * and isAllowedIn use them.
 */
package com.bytedance.bdtracker;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A filter over strings (event names): one set for every value and a set per group name.
 */
public abstract class StringFilter {
    public final HashSet<String> filterSet;
    public final HashMap<String, HashSet<String>> groupSets;

    public StringFilter(HashSet<String> filterSet, HashMap<String, HashSet<String>> groupSets) {
        // Null arguments become empty collections, so subclasses can read both fields without null
        // checks.
        this.filterSet = filterSet != null ? filterSet : new HashSet<String>();
        this.groupSets = groupSets != null ? groupSets : new HashMap<String, HashSet<String>>();
    }

    public abstract boolean isAllowed(String value);

    public abstract boolean isAllowedIn(HashSet<String> set, String value);
}
