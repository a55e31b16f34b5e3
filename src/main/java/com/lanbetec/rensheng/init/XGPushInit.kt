/*
 * An Initiator whose init performs no work when called.
 */
package com.lanbetec.rensheng.init

import android.app.Application
import ezy.arch.initiator.Initiator

class XGPushInit : Initiator{
    override fun init(app: Application) {
    }
}
