/*
 * Helpers for merging game items: finding which view overlaps a given view, measuring center
 * distances, mapping goods ids to mipmap resources and names, and checking one fixed id pair.
 */
package com.ixremex.rensheng.modules.game.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 合并辅助util
 */
fun findMaxCoverView(curView: View, list: List<View>): View? {
    val curRect = Rect()
    curView.getGlobalVisibleRect(curRect)
    // Despite its name, maxDistance holds the smallest center distance found among views whose
    // global visible rects intersect curView's; -1.0 means none has been found yet.
    var maxDistance = -1.0
    var maxView: View? = null

    for (view in list) {
        if (view == curView) continue
        // 检查是否有重叠区域且距离最近
        val viewRect = Rect()
        view.getGlobalVisibleRect(viewRect)
        if (!Rect.intersects(curRect, viewRect)) continue
        val distance = centerDistance(curRect, viewRect)
        // The strict comparison keeps the earlier view when distances tie, and null is returned
        // when no view overlaps.
        if (maxDistance != -1.0 && distance >= maxDistance) continue
        maxDistance = distance
        maxView = view
    }

    return maxView
}

fun centerDistance(rect1: Rect, rect2: Rect): Double {
    val xDistance = abs(rect1.centerX() - rect2.centerX())
    val yDistance = abs(rect1.centerY() - rect2.centerY())
    if (xDistance == 0 && yDistance == 0) {
        return 0.0
    }
    // This is the Euclidean distance between centers, so offsets of 3 and 4 give 5.0; converting y
    // to Double makes the sum floating point.
    return sqrt(xDistance * xDistance + yDistance.toDouble() * yDistance)
}

fun getGoodsRes(context: Context, goodsId: Int): Int {
    // Looks up the mipmap named ic_goods_level followed by the id; getIdentifier returns 0 when no
    // such resource exists.
    return context.resources.getIdentifier(
        "ic_goods_level" + goodsId,
        "mipmap",
        context.packageName
    )
}

fun getGoodsName(goodsId: Int): String? {
    // Ids outside 1 to 37 give null, and the map is rebuilt on every call.
    val goodsMap = mapOf(
        1 to "奶瓶",
        2 to "拨浪鼓",
        3 to "摇摇椅",
        4 to "ABC识字卡",
        5 to "故事绘本",
        6 to "唐诗三百首",
        7 to "积木",
        8 to "波板糖",
        9 to "儿童手表",
        10 to "铅笔盒",
        11 to "尺子",
        12 to "书包",
        13 to "红领巾",
        14 to "英语点读机",
        15 to "新华字典",
        16 to "乒乓球",
        17 to "象棋",
        18 to "钢琴",
        19 to "游戏机gameboy",
        20 to "飞机模型",
        21 to "地球仪",
        22 to "实验室物品",
        23 to "显微镜",
        24 to "篮球",
        25 to "健身器材",
        26 to "单车",
        27 to "吉他",
        28 to "游戏机ps2",
        29 to "滑板车",
        30 to "手机",
        31 to "单反相机",
        32 to "平板电脑",
        33 to "机器人",
        34 to "西装",
        35 to "公文包",
        36 to "笔记本电脑",
        37 to "汽车"
    )
    return goodsMap[goodsId]
}

/**
 * 是否同时为情侣
 */
fun isLovers(dogId1: Int, dogId2: Int): Boolean {
    // True only when the ids are 43 and 44 together, in either order.
    return (dogId1 == 43 && dogId2 == 44) || (dogId1 == 44 && dogId2 == 43)
}
