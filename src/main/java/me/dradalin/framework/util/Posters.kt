package me.dradalin.framework.util

import ezy.ui.widget.poster.Poster

object Posters {
    /**
     * The share poster on a template ("default" is the plain one), with the code drawn from content.
     */
    fun make(template: String, avatar: String, nickname: String, desc: String, content: String): Poster.PosterData =
        Poster.PosterData(0, avatar, nickname, desc, content)
}
