/*
 * Carries no data, so only its type tells receivers anything.
 */
package com.lanbetec.rensheng.modules.game.event

class LotteryBoxEvent
