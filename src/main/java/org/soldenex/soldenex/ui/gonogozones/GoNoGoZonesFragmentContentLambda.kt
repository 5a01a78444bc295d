/*
 * Composes a full-screen ConstraintLayout on top of MultiMeasureLayout and keeps each piece of
 * layout state in the composer's remembered slots. On the first composition every slot reads
 * Composer.Empty, so the measurer, scope, flags, constraint set, measure policy and callbacks are
 * created and stored. Later compositions read back the same objects in the same order. These
 * shared objects are handed to ConstraintMeasurePolicy, ConstraintRemeasureAction,
 * ConstraintDesignInfoAction and GoNoGoZonesConstraintContent, which ties measurement to the
 * children's content. Companion helpers read and write the Compose states that hold a location, a
 * double and the zone list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import android.location.Location
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.navigation.NavController
import org.soldenex.soldenex.models.GoNoGoZone

/**
 * Compose content of [GoNoGoZonesFragment]: a full-screen ConstraintLayout whose children
 * are built by [GoNoGoZonesConstraintContent].
 */
@Suppress("UNCHECKED_CAST")
internal class GoNoGoZonesFragmentContentLambda(
  private val owner: GoNoGoZonesFragment,
  private val fragmentNavController: NavController,
) : @Composable () -> Unit {
  /**
   * Builds the layout on each composition; the Compose compiler skips it when nothing has changed.
   */
  @OptIn(InternalComposeApi::class)
  @Suppress("ktlint:standard:function-naming")
  @Composable
  override fun invoke() {
    // The composer is captured once so every group, remember slot and source marker below is
    // written to the same composition.
    val composer = currentComposer
    run {
      // Tracing is recorded only while a system trace is active; the matching traceEventEnd at the
      // end of the block sits under the same check.
      if (isTraceInProgress()) {
        traceEventStart(
          -1182945874,
          0,
          -1,
          "org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesFragment.onCreateView.<anonymous>.<anonymous> (GoNoGoZonesFragment.kt:72)",
        )
      }
      // fillMaxSize(1f) makes the layout take all the width and height the parent allows.
      val modifier = Modifier.fillMaxSize(1f)
      // Copied to locals so the content lambda below captures these values rather than this
      // object.
      val owner = this.owner
      val fragmentNavController = this.fragmentNavController
      run {
        // Opens the group that holds every slot below; it must be closed by the endReplaceGroup
        // after MultiMeasureLayout, or the composer's group nesting breaks.
        composer.startReplaceGroup(
          -1003410150,
        )
        sourceInformation(
          composer,
          "CC(ConstraintLayout)P(3,4!1,2)414@18758L7,415@18785L31,416@18833L36,417@18904L34,418@18963L45,419@19034L53,421@19113L1030,445@20172L288,454@20553L33,456@20645L729,453@20495L885:ConstraintLayout.kt#fysre8",
        )
        // This group is opened and closed with only source information inside and holds no
        // remembered values.
        composer.startReplaceGroup(
          212064437,
        )
        sourceInformation(
          composer,
          "359@16265L33,360@16347L33,361@16401L70,362@16501L53,363@16587L101,366@16711L54,368@16821L1432,399@18263L441",
        )
        composer.endReplaceGroup()
        // Reads the current Density from the composition; the marker pair around it carries only
        // source information for tooling.
        sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
        val density =
        composer.consume(
          LocalDensity,
        )
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(
          composer,
          212145252,
          "CC(remember):ConstraintLayout.kt#9igjgp",
        )
        // Each remember step follows the same pattern: rememberedValue returns Composer.Empty on
        // the first composition, a new object is stored with updateRememberedValue, and later
        // compositions get that stored object back. Slots are matched by position, so these steps
        // must keep their order.
        var measurer = composer.rememberedValue()
        if (measurer ==
          Composer.Companion.Empty
        ) {
          // Created once with the density seen on the first composition; later compositions reuse
          // this measurer unchanged.
          val value = Measurer2(density)
          composer.updateRememberedValue(value)
          measurer = value
        }
        // Smart-casts the slot value so the code below can use it as Measurer2.
        measurer as Measurer2
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212146793, "CC(remember):ConstraintLayout.kt#9igjgp")
        var scope = composer.rememberedValue()
        if (scope ==
          Composer.Companion.Empty
        ) {
          // The same scope object goes to the constraint set and to the child content, so both
          // work on one set of references.
          val value = ConstraintLayoutScope()
          composer.updateRememberedValue(value)
          scope = value
        }
        scope as ConstraintLayoutScope
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212149063, "CC(remember):ConstraintLayout.kt#9igjgp")
        var remeasureRequesterState =
          composer.rememberedValue()
        if (remeasureRequesterState ==
          Composer.Companion.Empty
        ) {
          // A Boolean flag shared by the measure policy and the remeasure action below.
          val value =
            mutableStateOf(false)
          composer.updateRememberedValue(value)
          remeasureRequesterState = value
        }
        remeasureRequesterState as MutableState<Boolean>
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212150962, "CC(remember):ConstraintLayout.kt#9igjgp")
        var constraintSetForInlineDsl = composer.rememberedValue()
        if (constraintSetForInlineDsl ==
          Composer.Companion.Empty
        ) {
          val value = ConstraintSetForInlineDsl(scope)
          composer.updateRememberedValue(value)
          constraintSetForInlineDsl = value
        }
        constraintSetForInlineDsl as ConstraintSetForInlineDsl
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212153242, "CC(remember):ConstraintLayout.kt#9igjgp")
        var derivedStateObserver = composer.rememberedValue()
        if (derivedStateObserver ==
          Composer.Companion.Empty
        ) {
          // neverEqualPolicy makes every write count as a change even though the value is always
          // Unit, so each assignment invalidates its readers; the measure policy and the child
          // content share this state.
          val value = mutableStateOf(Unit, neverEqualPolicy())
          composer.updateRememberedValue(value)
          derivedStateObserver = value
        }
        derivedStateObserver as MutableState<Unit>
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212156747, "CC(remember):ConstraintLayout.kt#9igjgp")
        // The policy is rebuilt when the measurer slot holds a different instance or when
        // changed(257) finds that its own slot held a value other than 257 last time.
        val policyInvalid =
        composer.changedInstance(
          measurer,
        ) or
            // The non-short-circuit or runs both changed calls on every composition, so each
            // records its slot; with || the second slot could be skipped and later slots would be
            // misaligned.
            composer.changed(257)
        var measurePolicy = composer.rememberedValue()
        // Also built on the first composition, when the slot is still Composer.Empty.
        if (policyInvalid ||
          measurePolicy ==
          Composer.Companion.Empty
        ) {
          // The policy receives the same 257 that is passed to changed above, together with the
          // shared states and the constraint set.
          val value =
            ConstraintMeasurePolicy(
              derivedStateObserver,
              measurer,
              constraintSetForInlineDsl,
              257,
              remeasureRequesterState,
            )
          composer.updateRememberedValue(value)
          measurePolicy = value
        }
        measurePolicy as MeasurePolicy
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212189893, "CC(remember):ConstraintLayout.kt#9igjgp")
        var contentBlock = composer.rememberedValue()
        if (contentBlock ==
          Composer.Companion.Empty
        ) {
          // Remembered with no change check; its remeasure flag and constraint set are remembered
          // too, so they stay the same objects across compositions.
          val value = ConstraintRemeasureAction(remeasureRequesterState, constraintSetForInlineDsl)
          composer.updateRememberedValue(value)
          contentBlock = value
        }
        contentBlock as () -> Unit
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerStart(composer, 212201830, "CC(remember):ConstraintLayout.kt#9igjgp")
        // As the measurer is remembered, this is normally the same instance, and the existing
        // semantics block is reused.
        val measurerChanged =
        composer.changedInstance(
          measurer,
        )
        var semanticsBlock = composer.rememberedValue()
        if (measurerChanged ||
          semanticsBlock ==
          Composer.Companion.Empty
        ) {
          // Installed on the layout through the semantics modifier below.
          val value = ConstraintDesignInfoAction(measurer)
          composer.updateRememberedValue(value)
          semanticsBlock = value
        }
        semanticsBlock as SemanticsPropertyReceiver.() -> Unit
        sourceInformationMarkerEnd(composer)
        // rememberComposableLambda keeps one lambda instance under a fixed key. MultiMeasureLayout
        // lets measurePolicy measure the children more than once in a single pass.
        MultiMeasureLayout(
          modifier.semantics(properties = semanticsBlock),
          rememberComposableLambda(
            1200550679,
            true,
            // Called from a composable lambda: a class typed as a composable function is not
            // callable through the Function2 interface that rememberComposableLambda uses.
            @Composable {
              // A new GoNoGoZonesConstraintContent is built on each run of this lambda and gets
              // the same state, scope and remeasure action that the policy and contentBlock hold.
              GoNoGoZonesConstraintContent(
                derivedStateObserver,
                scope,
                contentBlock,
                owner,
                fragmentNavController,
              ).invoke()
            },
          ) as @Composable () -> Unit,
          measurePolicy,
        )
        // Closes the group opened before the remember steps and must stay paired with that
        // startReplaceGroup.
        composer.endReplaceGroup()
        // Ends the trace section under the same check that started it, so start and end stay
        // paired.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }

  /**
   * Helpers that read or write Compose state; a read during composition subscribes the caller to
   * that state, so a later write recomposes it.
   */
  companion object {
    @JvmStatic
    fun currentDouble(state: MutableDoubleState): Double {
      // Reads the primitive double without boxing.
      return state.doubleValue
    }

    @JvmStatic
    fun currentMutableLocation(state: MutableState<Location?>): Location? {
      // Returns null when no location has been set.
      return state.value
    }

    @JvmStatic
    fun currentLocation(state: State<Location?>): Location? {
      // Does the same read as currentMutableLocation but accepts any read-only State.
      return state.value
    }

    @JvmStatic
    fun currentZones(state: State<List<GoNoGoZone>>): List<GoNoGoZone> {
      // Returns whatever list the state holds at the time of the call.
      return state.value
    }

    @JvmStatic
    fun setLocation(
      state: MutableState<Location?>,
      location: Location?,
    ) {
      // Writing null clears the stored location; readers of the state are notified through the
      // snapshot system.
      state.value = location
    }
  }
}
