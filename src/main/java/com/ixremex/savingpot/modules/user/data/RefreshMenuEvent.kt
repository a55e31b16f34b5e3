package com.ixremex.savingpot.modules.user.data

/**
 * Posted on the LiveBus when what the Me tab shows may have changed (a quiz was answered, the user was
 * identified); carries no data.
 */
class RefreshMenuEvent
