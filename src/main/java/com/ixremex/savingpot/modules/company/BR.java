/*
 * Variable ids for this module's bindings: 0 stands for every variable and item is 1.
 */
package com.ixremex.savingpot.modules.company;

public class  BR {
  public static final int _all = 0;

  public static final int item = 1;
}
