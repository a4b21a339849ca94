/*
 * Data-binding variable ids, mapped back to names by DataBinderMapperImpl.
 */
package com.bravotra.puzzcommon;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;
}
