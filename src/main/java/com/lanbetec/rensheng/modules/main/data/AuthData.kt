/*
 * Wraps one authorization code string in an immutable holder.
 */
package com.lanbetec.rensheng.modules.main.data

class AuthData(val authCode: String)
