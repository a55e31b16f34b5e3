/* Stand-in for the Matisse image picker, Kotlin fork (not served by any registry), written from its caller in this
   app: where a camera capture would be stored (unused, as the stand-in captures nothing). */
package com.matisse.entity

class CaptureStrategy(val isPublic: Boolean, val authority: String)
