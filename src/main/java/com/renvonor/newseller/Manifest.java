/*
 * Holds permission name constants for this application package, grouped in the nested permission
 * class.
 */
package com.renvonor.newseller;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.renvonor.newseller.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.renvonor.newseller.permission.MIPUSH_RECEIVE";
  }
}
