/* Stand-in for the Matisse image picker, Kotlin fork (not served by any registry), written from its caller in this
   app. The stand-in shows no picker grid, so it never asks the engine to load an image: the interface has no
   members, and the app's engine (Glide4Engine) needs no overrides. */
package com.matisse.engine

interface ImageEngine
