/*
 * Lists three kinds of map entry; a null mapEntry in the sheet state means none is set.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

enum class MapEntry {
    PLANTING,
    MONITORING,
    LAND_SURVEY
}
