/*
 * Rejects any value found in the filter's set: isAllowed checks the inherited filterSet, and
 * isAllowedIn checks whatever set the caller passes.
 */
package com.bytedance.bdtracker;

import java.util.HashMap;
import java.util.HashSet;

public class BlacklistFilter extends StringFilter
{
  public BlacklistFilter(HashSet<String> set, HashMap<String, HashSet<String>> map)
  {
    super(set, map);
  }
  
  @Override
  public boolean isAllowed(String value)
  {
    return !filterSet.contains(value);
  }
  
  @Override
  public boolean isAllowedIn(HashSet<String> set, String value)
  {
    // Any value the set lacks passes, so an empty set lets everything through.
    return !set.contains(value);
  }
}
