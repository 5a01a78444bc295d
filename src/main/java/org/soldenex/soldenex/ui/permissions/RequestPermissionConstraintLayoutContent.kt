package org.soldenex.soldenex.ui.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.theme.quicksand

class RequestPermissionConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val showProgressDialog: Boolean,
    private val data: PermissionRequestData,
    private val onRequestPermission: () -> Unit,
    private val dirty: Int,
    private val showExitDialog: Boolean,
    private val changed: Int,
    private val outerComposer: Composer,
    private val onBack: () -> Unit,
    private val onExit: () -> Unit
): (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override
    fun invoke(composer: Composer, changedFlags: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // The lowest two bits of changedFlags equal 2 only when nothing changed. Skipping is
        // allowed only then and only if the composer is skipping. For example, flags 0b10 with
        // skipping true go straight to skipToGroupEnd.
        if (((changedFlags and 3) != 2 || !composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(-74958949, changedFlags, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The scope is reset before refs are created. Refs are then handed out in the same
            // order on every pass, so each of the eight refs keeps its identity.
            scope.reset()
            composer.startReplaceGroup(-368256484)
            // All eight refs are created even when only the progress indicator is shown, so the
            // ref order does not depend on showProgressDialog.
            val refs = scope.createRefs()
            val progressRef = refs.component1()
            val navBarRef = refs.component2()
            val imageRef = refs.component3()
            val descriptionRef = refs.component4()
            val dividerRef = refs.component5()
            val permissionListRef = refs.component6()
            val requestButtonRef = refs.component7()
            val exitDialogRef = refs.component8()
            // Each branch opens its own replace group with a distinct key. Switching between the
            // progress view and the content replaces the whole subtree instead of reusing its
            // slots.
            if (showProgressDialog) {
                composer.startReplaceGroup(-368188502)
                CircularProgressIndicator(
                    with(scope) {
                        Modifier.constrainAs(progressRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    },
                    colorResource(org.soldenex.soldenex.R.color.app_green, composer, 6),
                    0.0f,
                    0L,
                    0,
                    composer,
                    0,
                    28
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-367738506)
                val navBarModifier: Modifier = with(scope) {
                    Modifier.constrainAs(navBarRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                }
                sourceInformationMarkerStart(composer, 733328855, "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo")
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
                val currentCompositeKeyHash: Int = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: Modifier = composer.materializeModifier(navBarModifier)
                val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
                sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
                // A ComposeUiNode can only be emitted into a tree whose composer has an Applier.
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                // The node is created only while inserting. On recomposition the existing node is
                // reused and only its properties are updated.
                if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node on insert, or when it differs from the
                // remembered value. This avoids a redundant apply on every pass.
                if ((composer.inserting || composer.rememberedValue() != currentCompositeKeyHash)) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                updater.set(materialized, ComposeUiNode.SetModifier)
                sourceInformationMarkerStart(composer, -2146769399, "C73@3429L9:Box.kt#2w3rfo")
                SoldenexNavBar(
                    false,
                    false,
                    rememberComposableLambda(
                        1610085455,
                        true,
                        RequestPermissionContentTopBarLambda(data),
                        composer,
                        54
                    ),
                    0,
                    0,
                    0.0f,
                    0L,
                    0L,
                    0.0f,
                    onBack,
                    onExit,
                    composer,
                    dirty shl 15 and 0x70000000 or 0x180,
                    dirty shr 15 and 0xe,
                    507
                )
                // These four marker ends close the four markers opened above, innermost first.
                // Their count and order must match the starts.
                sourceInformationMarkerEnd(composer)
                composer.endNode()
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                val painter: Painter = painterResource(data.imageResourceId, composer, 0)
                composer.startReplaceGroup(542355180)
                val navBarRefChanged: Boolean = composer.changed(navBarRef)
                var imageConstraints: Any? = composer.rememberedValue()
                // The constraint lambda is rebuilt only when navBarRef changes, so Image keeps a
                // stable lambda between passes. The same pattern is repeated for the text, divider
                // and list below.
                if (navBarRefChanged || imageConstraints === Composer.Empty) {
                    imageConstraints = RequestPermissionImageConstraintLambda(navBarRef)
                    composer.updateRememberedValue(imageConstraints)
                }
                composer.endReplaceGroup()
                Image(
                    painter,
                    null,
                    with(scope) { Modifier.constrainAs(imageRef, imageConstraints as ConstrainScope.() -> Unit) },
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                val description: String = data.description
                val descriptionColor: Color = colorResource(org.soldenex.soldenex.R.color.app_green, composer, 6)
                val descriptionStyle: TextStyle = TextStyle.Default.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand
                )
                composer.startReplaceGroup(542375953)
                val imageRefChanged: Boolean = composer.changed(imageRef)
                var descriptionConstraints: Any? = composer.rememberedValue()
                if (imageRefChanged || descriptionConstraints === Composer.Empty) {
                    descriptionConstraints = RequestPermissionTextConstraintLambda(imageRef)
                    composer.updateRememberedValue(descriptionConstraints)
                }
                composer.endReplaceGroup()
                Text(
                    description,
                    with(scope) { Modifier.constrainAs(descriptionRef, descriptionConstraints as ConstrainScope.() -> Unit) },
                    descriptionColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    descriptionStyle,
                    composer,
                    0,
                    0,
                    65528
                )
                composer.startReplaceGroup(542388602)
                val descriptionRefChanged: Boolean = composer.changed(descriptionRef)
                var dividerConstraints: Any? = composer.rememberedValue()
                if (descriptionRefChanged || dividerConstraints === Composer.Empty) {
                    dividerConstraints = RequestPermissionSpacerConstraintLambda(descriptionRef)
                    composer.updateRememberedValue(dividerConstraints)
                }
                composer.endReplaceGroup()
                val dividerModifier: Modifier = with(scope) {
                    Modifier.constrainAs(dividerRef, dividerConstraints as ConstrainScope.() -> Unit)
                }
                    .width(150.dp)
                    .height(4.dp)
                Spacer(
                    dividerModifier.background(Color.Gray),
                    composer,
                    0
                )
                composer.startReplaceGroup(542401869)
                // The list constraints use three refs, so a change in any of them rebuilds the
                // lambda. Using or instead of || makes every changed call run, which keeps the
                // slot reads in step.
                val listRefsChanged: Boolean = composer.changed(dividerRef) or composer.changed(descriptionRef) or composer.changed(requestButtonRef)
                var listConstraints: Any? = composer.rememberedValue()
                if (listRefsChanged || listConstraints === Composer.Empty) {
                    listConstraints = RequestPermissionLazyColumnConstraintLambda(dividerRef, descriptionRef, requestButtonRef)
                    composer.updateRememberedValue(listConstraints)
                }
                composer.endReplaceGroup()
                LazyColumn(
                    with(scope) { Modifier.constrainAs(permissionListRef, listConstraints as ConstrainScope.() -> Unit) },
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    RequestPermissionLazyColumnContent(data),
                    composer,
                    0,
                    254
                )
                val buttonModifier: Modifier = with(scope) {
                    Modifier.constrainAs(requestButtonRef) {
                        bottom.linkTo(parent.bottom, margin = 24.dp)
                        end.linkTo(parent.end, margin = 24.dp)
                        start.linkTo(parent.start, margin = 24.dp)
                        width = Dimension.fillToConstraints
                    }
                }
                SoldenexButton(
                    data.actionText,
                    buttonModifier,
                    false,
                    null,
                    onRequestPermission,
                    composer,
                    dirty shl 3 and 0xe000,
                    12
                )
                // The exit dialog is drawn last, so it sits above the other children while it is
                // visible.
                if (showExitDialog) {
                    val exitMessage: String = data.exitMessage
                    val exitDialogModifier: Modifier = with(scope) {
                        // The white background is applied before constrainAs, so it is part of the
                        // constrained child's modifier chain.
                        Modifier.background(Color.White).constrainAs(exitDialogRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, margin = 24.dp)
                            start.linkTo(parent.start, margin = 24.dp)
                            width = Dimension.fillToConstraints
                        }
                    }
                    composer.startReplaceGroup(542454337)
                    // The dismiss callback is rebuilt only when onBack has changed.
                    val onBackChanged: Boolean =
                        (((changed and 0xe000) xor 0x6000) > 16384 && outerComposer.changed(onBack)) ||
                            (changed and 0x6000) == 16384
                    var dismiss: Any? = composer.rememberedValue()
                    if (onBackChanged || dismiss === Composer.Empty) {
                        dismiss = { onBack() }
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.endReplaceGroup()
                    ExitDialog(
                        exitMessage,
                        exitDialogModifier,
                        dismiss as () -> Unit,
                        composer,
                        0
                    )
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // The commit lambda is rebuilt only when the scope or channel instance changes. It
            // reads start and end through their states, so it does not need rebuilding when their
            // values change.
            val scopeOrChannelChanged: Boolean = composer.changedInstance(scope) or composer.changedInstance(channel)
            var onCommit: Any? = composer.rememberedValue()
            if (scopeOrChannelChanged || onCommit === Composer.Empty) {
                // Runs after each successful composition. The first commit seeds both start and
                // end with the same cloned set. Later commits are queued on the channel through
                // trySend, which never suspends and does not wait for the set to be accepted.
                onCommit = {
                    val constraintSet = RawConstraintSet(scope.containerObject.clone())
                    if (start.value != null && end.value != null) {
                        channel.trySend(constraintSet)
                    } else {
                        start.value = constraintSet
                        end.value = start.value
                    }
                }
                composer.updateRememberedValue(onCommit)
            }
            sourceInformationMarkerEnd(composer)
            // SideEffect delays sending the constraint set until the composition has been applied.
            SideEffect(onCommit as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When nothing changed, the whole group is skipped, and the previous layout and
            // constraints are kept.
            composer.skipToGroupEnd()
        }
    }
}
