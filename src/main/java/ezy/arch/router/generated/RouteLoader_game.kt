/*
 * Registers the game module's six screens with the Router, each as a path string mapped to an
 * activity class with a null third argument. Path text does not have to follow the class name:
 * "game/life" opens MylifeActivity, "game/bag" opens WarehouseActivity, and "retire/proof" sits
 * outside the game prefix.
 */
package ezy.arch.router.generated

import com.ixremex.rensheng.modules.game.ui.GoodsShopActivity
import com.ixremex.rensheng.modules.game.ui.HandbookActivity
import com.ixremex.rensheng.modules.game.ui.MylifeActivity
import com.ixremex.rensheng.modules.game.ui.RankingListActivity
import com.ixremex.rensheng.modules.game.ui.RetireProofActivity
import com.ixremex.rensheng.modules.game.ui.WarehouseActivity

import ezy.arch.router.Router
import ezy.arch.router.loader.Loader

class RouteLoader_game : Loader {
    override fun load() {
        Router.addRoute("game/shop", GoodsShopActivity::class.java, null)
        Router.addRoute("game/handbook", HandbookActivity::class.java, null)
        Router.addRoute("game/life", MylifeActivity::class.java, null)
        Router.addRoute("game/rank", RankingListActivity::class.java, null)
        Router.addRoute("retire/proof", RetireProofActivity::class.java, null)
        Router.addRoute("game/bag", WarehouseActivity::class.java, null)
    }
}
