/*
 * Holds one read-only tab string, fixed when the object is constructed.
 */
package me.dradalin.framework.event

class SelectTabEvent(val tab: String)
