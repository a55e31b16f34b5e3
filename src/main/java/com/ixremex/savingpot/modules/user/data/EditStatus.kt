/*
 * Wraps one nullable, reassignable string; as a plain class, equality is by identity.
 */
package com.ixremex.savingpot.modules.user.data

class EditStatus(var editStatus: String?)
