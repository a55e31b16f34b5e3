/*
 * Carries one nullable real-name string, so callers must handle null.
 */
package com.lanbetec.rensheng.modules.user.data

class RealNameInfo(
    val realname: String?
)
