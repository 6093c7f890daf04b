/*
 * Numeric ids of binding variables: presenter is 1, _all is 0.
 */
package com.fennefen.circlebuster;

public class BR {
  public static final int _all = 0;

  public static final int presenter = 1;
}
