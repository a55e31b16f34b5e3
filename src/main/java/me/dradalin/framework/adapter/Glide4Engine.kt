package me.dradalin.framework.adapter

import com.matisse.engine.ImageEngine

/**
 * The image loader handed to the Matisse picker (UserInfoActivity's avatar). The picker asks its engine for
 * nothing that the app's picker options use, so it has no members of its own.
 */
class Glide4Engine : ImageEngine
