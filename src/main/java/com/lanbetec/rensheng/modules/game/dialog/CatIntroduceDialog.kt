/*
 * Shows a fixed-width modal dialog introducing one cat item, with its level and name as the title,
 * its HTML description and its image.
 */
package com.lanbetec.rensheng.modules.game.dialog

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.resolveImage
import com.lanbetec.rensheng.modules.game.data.CatItem
import com.lanbetec.rensheng.modules.game.databinding.DialogCatIntroduceBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.loadImage

class CatIntroduceDialog(context: Context, val catItem: CatItem) : CustomDialog(context) {

    private val binding: DialogCatIntroduceBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_cat_introduce, null, false)

    init {
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupClick() {
        binding.btnClose.click {
            dismiss()
        }

    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(290f)
        // The item id serves as the level, so an item with itemId 3 shows its title as "Lv.3"
        // followed by its name.
        binding.tvTitle.text = "Lv.${catItem.itemId} ${catItem.name}"
        // When desc is null the description view keeps the text from the layout; otherwise the
        // HTML markup is rendered as styled text.
        catItem.desc?.let {
            binding.tvDesc.text = HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        binding.image.loadImage(resolveImage(catItem.itemId))
    }
}
