package com.weldadex.frog;

public class BR {
  /**
   * Binding variable ids. Keep in step with InnerBrLookup.
   */
  public static final int _all = 0;

  public static final int item = 1;

  public static final int listener = 2;
}
