package com.ixremex.savingpot.modules.user;

/**
 * Variable ids for binding expressions, numbered as this module's DataBinderMapperImpl names them. 0 (_all) is
 * the id that signals every variable changed, so real variables start at 1.
 */
public class  BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int phoneNew = 2;

  public static final int isHasPre = 3;

  public static final int balance = 4;

  public static final int phone = 5;

  public static final int fee = 6;

  public static final int step = 7;

  public static final int isHasNext = 8;

  public static final int phoneOld = 9;

  public static final int isAuthenticated = 10;

  public static final int config = 11;

  public static final int hasAlipay = 12;
}
