// Stand-in for the Mapbox Maps SDK's style DSL (the SDK is not served here): style(uri) { } builds
// what MapboxMap.loadStyle takes; the stand-in keeps the style URI and the transition.
package com.mapbox.maps.extension.style

import com.mapbox.maps.TransitionOptions

class StyleExtensionImpl private constructor(val styleUri: String, val transition: TransitionOptions?) {
    class Builder(private val style: String) {
        private var transition: TransitionOptions? = null

        fun setTransition(transition: TransitionOptions) {
            this.transition = transition
        }

        fun build() = StyleExtensionImpl(style, transition)
    }
}

fun style(style: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleExtensionImpl =
    StyleExtensionImpl.Builder(style).apply(block).build()
