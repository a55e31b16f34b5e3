package me.dradalin.framework.event

/**
 * Posted on the LiveBus when the user info should be loaded again.
 */
class UserInfoStaleEvent
