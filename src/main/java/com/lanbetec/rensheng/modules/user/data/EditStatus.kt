/*
 * Wraps a nullable status string that can be reassigned after creation.
 */
package com.lanbetec.rensheng.modules.user.data

class EditStatus(var editStatus: String?)
