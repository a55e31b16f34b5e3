/*
 * Wraps an array of grid items and is compared by identity.
 */
package com.lanbetec.rensheng.modules.game.event

import com.lanbetec.rensheng.modules.game.data.GridItem

class GridUpdateEvent(val items: Array<GridItem>)
