package com.weldadex.frog;

public class BR {
  /**
   * Binding variable ids. Keep in step with InnerBrLookup.
   */
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int payType = 4;

  public static final int rule = 5;

  public static final int vm = 6;
}
