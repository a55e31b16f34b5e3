/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package com.lanbetec.rensheng.modules.main.data

class ExitEvent
