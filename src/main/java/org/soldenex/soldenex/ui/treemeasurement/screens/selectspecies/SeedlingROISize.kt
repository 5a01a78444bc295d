/*
 * Three size options, whose order sets their ordinals, with ONE at 0.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

enum class SeedlingROISize {
    ONE,
    TWO,
    THREE,
}
