/*
 * Declares an event type with no fields, so only its type carries meaning.
 */
package com.lanbetec.rensheng.modules.user.data

class EditAlipayEvent
