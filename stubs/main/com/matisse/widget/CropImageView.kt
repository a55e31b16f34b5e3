/* Stand-in for the Matisse image picker, Kotlin fork (not served by any registry), written from its caller in this
   app: only the crop style names the caller passes. */
package com.matisse.widget

class CropImageView private constructor() {
    enum class Style { RECTANGLE }
}
