// Stand-in for Mapbox bindgen's Value (the Mapbox SDKs are not served here): the metadata the app
// attaches to offline tile regions and style packs; the offline stores keep its text.
package com.mapbox.bindgen

class Value(val contents: Any?) {
    override fun toString() = contents.toString()

    override fun equals(other: Any?) = other is Value && other.contents == contents

    override fun hashCode() = contents?.hashCode() ?: 0
}
