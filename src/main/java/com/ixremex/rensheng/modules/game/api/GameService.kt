/*
 * Retrofit GET endpoints for game login, handbook and rank data; each returns a Call the caller
 * must execute or enqueue.
 */
package com.ixremex.rensheng.modules.game.api

import com.ixremex.rensheng.modules.game.data.GameLogin
import com.ixremex.rensheng.modules.game.data.GameRank
import com.ixremex.rensheng.modules.game.data.Handbook
import retrofit2.Call
import retrofit2.http.GET

interface GameService {

    @GET("game/login")
    fun  dsn(): Call<GameLogin>

    @GET("game/handbook")
    fun  handbook(): Call<Array<Handbook>>

    @GET("game/rank")
    fun rankList(): Call<GameRank>
}
