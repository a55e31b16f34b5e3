/*
 * Gives each bindable property name a fixed integer id from 0 to 15;
 * DataBinderMapperImpl.convertBrIdToString maps ids 0, 1 and 2 back to these names.
 */
package com.ixremex.rensheng.modules.game;

public class  BR {
  /**
   * Id 0 pairs with the "_all" entry in the mapper's reverse table.
   */
  public static final int _all = 0;
  
  public static final int item = 1;
  
  public static final int goods = 2;
  
  public static final int onClick = 3;
  
  public static final int invite = 4;
  
  public static final int phoneNew = 5;
  
  public static final int isHasPre = 6;
  
  public static final int balance = 7;
  
  public static final int phone = 8;
  
  public static final int fee = 9;
  
  public static final int step = 10;
  
  public static final int isHasNext = 11;
  
  public static final int phoneOld = 12;
  
  public static final int isAuthenticated = 13;
  
  public static final int config = 14;
  
  public static final int hasAlipay = 15;
}
