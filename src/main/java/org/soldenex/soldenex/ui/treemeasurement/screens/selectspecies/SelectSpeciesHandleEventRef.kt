/*
 * Turns the view model's handleEvent into a function object that forwards every event.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

class SelectSpeciesHandleEventRef(private val receiver: SelectSpeciesViewModel
) : Function1<TreeSpeciesEvent, Unit> by receiver::handleEvent
