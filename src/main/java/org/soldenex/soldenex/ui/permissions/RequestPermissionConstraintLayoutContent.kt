/*
 * Draws the permission request screen inside a ConstraintLayout by emitting its children directly
 * through the current Composer. RequestPermissionUI creates the layout and hands its scope, the
 * screen flags, the PermissionRequestData and three callbacks to
 * RequestPermissionConstraintLayoutContent, whose invoke runs as the layout's content. invoke
 * resets the scope and creates eight refs. It then emits either a centered progress indicator or
 * the nav bar, image, description, divider, reason list and request button, plus an exit dialog
 * when showExitDialog is set. Constraint lambdas that depend on other refs are stored in the
 * composition and rebuilt only when those refs change. Every start of a group, node or marker must
 * be matched by its end in the same nested order, or the composition's slots fall out of step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package org.soldenex.soldenex.ui.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Content of the permission screen's ConstraintLayout, run inside the layout's scope by
 * [RequestPermissionUI].
 */
class RequestPermissionConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val showProgressDialog: Boolean,
    private val data: PermissionRequestData,
    private val onRequestPermission: () -> Unit,
    private val showExitDialog: Boolean,
    private val onBack: () -> Unit,
    private val onExit: () -> Unit
): @Composable () -> Unit {

    /**
     * invoke reads remembered values typed Any? and casts them back to constraint lambdas or to
     * the dismiss callback, and this suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override
    fun invoke() {
        // Every group, node and remembered-value call below goes to this one composer, which is
        // the one composing the ConstraintLayout content.
        val composer = currentComposer
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        run {
            // A trace event is opened only while tracing is active, and the matching traceEventEnd
            // at the end sits under the same check.
            if (isTraceInProgress()) {
                traceEventStart(-74958949, 0, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // Resetting before createRefs lets the scope hand out its refs from the start again on
            // each recomposition, instead of adding more refs.
            scope.reset()
            // This outer replace group wraps both branches and is closed by the last
            // endReplaceGroup before the trace end.
            composer.startReplaceGroup(-368256484)
            // The result of createRefs is destructured, and only its first eight components are
            // taken, one per child; exitDialogRef is used only when showExitDialog is true.
            val refs = scope.createRefs()
            val progressRef = refs.component1()
            val navBarRef = refs.component2()
            val imageRef = refs.component3()
            val descriptionRef = refs.component4()
            val dividerRef = refs.component5()
            val permissionListRef = refs.component6()
            val requestButtonRef = refs.component7()
            val exitDialogRef = refs.component8()
            // Each branch opens a replace group with its own key, so toggling showProgressDialog
            // discards the other branch's slots instead of reusing them.
            if (showProgressDialog) {
                composer.startReplaceGroup(-368188502)
                CircularProgressIndicator(
                    with(scope) {
                        // Linking all four sides to the parent centers the indicator both
                        // horizontally and vertically.
                        Modifier.constrainAs(progressRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    },
                    colorResource(org.soldenex.soldenex.R.color.app_green)
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-367738506)
                val navBarModifier: Modifier = with(scope) {
                    Modifier.constrainAs(navBarRef, ParentTopStartEndConstraints)
                }
                // The nav bar is wrapped in a hand-built Box-style layout node: a TopStart measure
                // policy that does not propagate minimum constraints, then a reusable
                // ComposeUiNode whose properties are set through an Updater.
                sourceInformationMarkerStart(composer, 733328855, "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo")
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                sourceInformationMarkerStart(composer, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
                val currentCompositeKeyHash: Int = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                // materialize resolves composed modifiers against this composer before the node
                // receives them.
                val materialized: Modifier = composer.materialize(navBarModifier)
                val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
                sourceInformationMarkerStart(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                // A new node is created only on first insertion; on recomposition the existing
                // node is reused.
                if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only when the node is new or the stored hash
                // differs, and it is remembered so that an unchanged hash costs nothing on the
                // next pass.
                if ((composer.inserting || composer.rememberedValue() != currentCompositeKeyHash)) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                updater.set(materialized, ComposeUiNode.SetModifier)
                sourceInformationMarkerStart(composer, -2146769399, "C73@3429L9:Box.kt#2w3rfo")
                // rememberComposableLambda keeps one lambda instance across recompositions for the
                // title content; onBack becomes the up action and onExit the nav bar's action.
                SoldenexNavBar(
                    title = rememberComposableLambda(
                        1610085455,
                        true,
                        @Composable { PermissionTitleContent(data).invoke() }
                    ) as @Composable () -> Unit,
                    navigateUp = onBack,
                    doAction = onExit
                )
                sourceInformationMarkerEnd(composer)
                // endNode closes the node opened by startReusableNode, and the marker ends around
                // it close the four markers in the reverse order of opening.
                composer.endNode()
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerEnd(composer)
                val painter: Painter = painterResource(data.imageResourceId)
                composer.startReplaceGroup(542355180)
                val navBarRefChanged: Boolean = composer.changed(navBarRef)
                // rememberedValue returns Composer.Empty on first composition, which forces
                // BelowAppBarConstraints to be built and stored; later passes reuse the stored
                // lambda unless navBarRef changed.
                var imageConstraints: Any? = composer.rememberedValue()
                if (navBarRefChanged || imageConstraints === Composer.Empty) {
                    imageConstraints = BelowAppBarConstraints(navBarRef)
                    composer.updateRememberedValue(imageConstraints)
                }
                composer.endReplaceGroup()
                Image(
                    painter,
                    null,
                    with(scope) { Modifier.constrainAs(imageRef, imageConstraints as ConstrainScope.() -> Unit) }
                )
                val description: String = data.description
                val descriptionColor: Color = colorResource(org.soldenex.soldenex.R.color.app_green)
                // The style is the default one with 24 sp, bold weight and the quicksand font
                // family.
                val descriptionStyle: TextStyle = TextStyle.Default.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand
                )
                composer.startReplaceGroup(542375953)
                // This uses the same remember pattern, keyed on imageRef, for the description's
                // constraints.
                val imageRefChanged: Boolean = composer.changed(imageRef)
                var descriptionConstraints: Any? = composer.rememberedValue()
                if (imageRefChanged || descriptionConstraints === Composer.Empty) {
                    descriptionConstraints = PermissionIconConstraints(imageRef)
                    composer.updateRememberedValue(descriptionConstraints)
                }
                composer.endReplaceGroup()
                Text(
                    description,
                    with(scope) { Modifier.constrainAs(descriptionRef, descriptionConstraints as ConstrainScope.() -> Unit) },
                    descriptionColor,
                    style = descriptionStyle
                )
                composer.startReplaceGroup(542388602)
                // This uses the same remember pattern, keyed on descriptionRef, for the divider's
                // constraints.
                val descriptionRefChanged: Boolean = composer.changed(descriptionRef)
                var dividerConstraints: Any? = composer.rememberedValue()
                if (descriptionRefChanged || dividerConstraints === Composer.Empty) {
                    dividerConstraints = PermissionDescriptionConstraints(descriptionRef)
                    composer.updateRememberedValue(dividerConstraints)
                }
                composer.endReplaceGroup()
                // Modifier order matters here: constrainAs positions the spacer, width and height
                // fix it at 150 by 4 dp, and the grey background fills that box.
                val dividerModifier: Modifier = with(scope) {
                    Modifier.constrainAs(dividerRef, dividerConstraints as ConstrainScope.() -> Unit)
                }
                    .width(150.dp)
                    .height(4.dp)
                Spacer(
                    dividerModifier.background(Color.Gray)
                )
                composer.startReplaceGroup(542401869)
                // The non-short-circuit or makes all three changed calls run on every pass, so
                // each ref keeps its own slot; with || a true first result would skip the others
                // and shift the slots read later.
                val listRefsChanged: Boolean = composer.changed(dividerRef) or composer.changed(descriptionRef) or composer.changed(requestButtonRef)
                var listConstraints: Any? = composer.rememberedValue()
                if (listRefsChanged || listConstraints === Composer.Empty) {
                    listConstraints = PermissionLineConstraints(dividerRef, descriptionRef, requestButtonRef)
                    composer.updateRememberedValue(listConstraints)
                }
                composer.endReplaceGroup()
                // The list is positioned by the constraints built from the divider, description
                // and button refs, and its items come from PermissionReasonsList built from data.
                LazyColumn(
                    with(scope) { Modifier.constrainAs(permissionListRef, listConstraints as ConstrainScope.() -> Unit) },
                    content = PermissionReasonsList(data)
                )
                val buttonModifier: Modifier = with(scope) {
                    // The button sits at the bottom with 24 dp margins, and fillToConstraints
                    // stretches it between the side margins; in a layout 360 dp wide it is 360 −
                    // 24 − 24 = 312 dp wide.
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
                    onClick = onRequestPermission
                )
                // The exit dialog is emitted after every other child, so it is placed and drawn
                // over them.
                if (showExitDialog) {
                    val exitMessage: String = data.exitMessage
                    val exitDialogModifier: Modifier = with(scope) {
                        // The white background comes before constrainAs in the chain; the dialog
                        // is centered vertically and spans the width minus 24 dp on each side.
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
                    val onBackChanged: Boolean = composer.changed(onBack)
                    var dismiss: Any? = composer.rememberedValue()
                    if (onBackChanged || dismiss === Composer.Empty) {
                        dismiss = { onBack() }
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.endReplaceGroup()
                    // The remembered dismiss callback calls onBack, so dismissing the dialog
                    // triggers the same callback as the nav bar's up action.
                    ExitDialog(
                        exitMessage,
                        exitDialogModifier,
                        dismiss as () -> Unit
                    )
                }
                // This closes the content branch's group; in the progress branch the group was
                // already closed right after the indicator.
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/**
 * Permission request screen: a progress indicator while the check runs, otherwise the request
 * content, with the exit dialog on top when the permission cannot be had.
 */
@Composable
fun RequestPermissionUI(
    data: PermissionRequestData,
    showExitDialog: Boolean,
    showProgressDialog: Boolean,
    onGrantPermissionClick: () -> Unit,
    avoidLocationPermissionsClick: () -> Unit,
    changeOptionsClick: () -> Unit
) {
    // The layout fills its space on a white background, and its content lambda passes its
    // ConstraintLayoutScope as this into the content object, which runs at once.
    ConstraintLayout(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Arguments are matched by position: onGrantPermissionClick becomes onRequestPermission,
        // avoidLocationPermissionsClick becomes onBack, and changeOptionsClick becomes onExit.
        RequestPermissionConstraintLayoutContent(
            this,
            showProgressDialog,
            data,
            onGrantPermissionClick,
            showExitDialog,
            avoidLocationPermissionsClick,
            changeOptionsClick
        ).invoke()
    }
}
