// Adapter: the Compose library calls of the recovery screen (RecoveryScreenContent, PasswordActionsLambda, RecoveryScreenBody) under their minified names (ju3 buttons, ko7 Text, fx2 resources, ct6/cj5 size and padding, oc1/rb6 column and row policies, ze2 alignments and node setters, l20 arrangements, ...); each hands on to the real Compose function or to the vault screen's adapters (VaultCompose.kt).
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/** Material 3 buttons: Z TextButton, H Button, P OutlinedButton, N and L IconButton. */
object ju3 {
    @JvmStatic fun Z(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, label: Any?, composer: Composer, changed: Int, defaults: Int) =
        ButtonApi.textButton(onClick, modifier, enabled, shape, colors, padding, label, composer, changed, defaults)

    @JvmStatic fun H(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, label: Any?, composer: Composer, changed: Int, defaults: Int) =
        ButtonApi.button(onClick, modifier, enabled, shape, colors, elevation, border, padding, label, composer, changed, defaults)

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content); mask bit 2 leaves enabled at true. */
    @JvmStatic fun P(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, padding: Any?, label: Any?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            OutlinedButton({ onClick() }, modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled) { invoke3(label, this, currentComposer) }
        }

    @JvmStatic fun N(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        Buttons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) with every argument given. */
    @JvmStatic fun L(onClick: () -> Any?, modifier: Modifier, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?, content: Any?, composer: Composer, changed: Int) =
        compose(composer) {
            IconButton({ onClick() }, modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(), interactionSource) { content(codeBlock(content)) }
        }
}

/** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). */
object ko7 {
    @JvmStatic fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, align: TextAlignment?, lineHeight: Long,
                     overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextViews.text(text, modifier, color, fontSize, fontWeight, letterSpacing, align, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** stringResource (M, N with format arguments) and painterResource (G). */
object fx2 {
    @JvmStatic fun M(id: Int, composer: Composer): String = ResourceUi.stringRes(id, composer)
    @JvmStatic fun N(id: Int, args: Array<Any?>, composer: Composer): String = ResourceUi.stringResFormatted(id, args, composer)
    @JvmStatic fun G(id: Int, flags: Int, composer: Composer): Painter = ResourceUi.painterRes(id, flags, composer)
}

/** stringResource inside its own replace group. */
object qm1 {
    @JvmStatic fun j(composer: Composer, key: Int, id: Int, composer2: Composer, node: Boolean): String {
        val code = p53.wrap(composer)
        code.W(key)
        val text = ResourceUi.stringRes(id, composer2)
        code.p(node)
        return text
    }
}

/** Spacer(modifier). */
object c03 {
    @JvmStatic fun e(composer: Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)
}

/** fillMaxSize (c), fillMaxWidth (d), height (e), size (k). */
object ct6 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun d(modifier: Modifier, fraction: Float) = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun e(modifier: Modifier, height: Float) = SizeModifiers.height(modifier, height)
    @JvmStatic fun k(modifier: Modifier, size: Float) = SizeModifiers.size(modifier, size)
}

/** padding(all) (H) and padding(PaddingValues) (G). */
object cj5 {
    @JvmStatic fun H(modifier: Modifier, all: Float) = PaddingModifiers.paddingAll(modifier, all)
    @JvmStatic fun G(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
}

/** Modifier (the empty modifier). */
object qv4 {
    @JvmField val X: Modifier = Modifier
}

/** The column's measure policy. */
object oc1 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The row's measure policy. */
object rb6 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Arrangement.spacedBy(space) as a constructor. */
class yt(space: Float, rtlMirror: Boolean, alignment: Any?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** Arrangement.Top (e_2) and Arrangement.Start (c). */
object l20 {
    @JvmField val e_2: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.Horizontal = Arrangement.Start
}

/** Alignment.Top, CenterVertically and Start; ComposeUiNode's setters (J0 modifier, K0 locals, L0 measure policy, M0 key hash). */
object ze2 {
    @JvmField val q0: Alignment.Vertical = Alignment.Top
    @JvmField val r0: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val t0: Alignment.Horizontal = Alignment.Start
    @JvmField val J0: Function2<Any?, Any?, Unit> = UiConstants.setModifier as Function2<Any?, Any?, Unit>
    @JvmField val K0: Function2<Any?, Any?, Unit> = UiConstants.setLocals as Function2<Any?, Any?, Unit>
    @JvmField val L0: Function2<Any?, Any?, Unit> = UiConstants.setMeasurePolicy as Function2<Any?, Any?, Unit>
    @JvmField val M0: Function2<Any?, Any?, Unit> = UiConstants.setKeyHash as Function2<Any?, Any?, Unit>
}

/** The layout node's constructor. */
object s14 {
    @JvmField val X0: Function0<Any?> = LayoutNodes.factory as Function0<Any?>
}

/** ComposeUiNode's companion. */
object hg1 {
    @JvmField val i: Any = ComposeUiNode.Companion
}

/** Composer.Empty, the remember sentinel. */
object mg1 {
    @JvmField val a: Any? = Composer.Empty
}

/** updateChangedFlags. */
object mz2 {
    @JvmStatic fun f0(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** Set the key hash on the node being built. */
object me1 {
    @JvmStatic fun v(keyHash: Int, composer: Composer, setter: Any?, updater: Composer) = NodeHashes.setCompositeKeyHash(keyHash, composer, setter, updater)
}

/** LocalTypography, read as c18. */
object e18 {
    @JvmField val a = LocalKey(Typographies.local.local) { c18(it as Typography) }
}

/** BackHandler(enabled, onBack). */
object k53 {
    @JvmStatic fun i(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) = compose(composer) {
        androidx.activity.compose.BackHandler(enabled) { onBack() }
    }
}

/** The app theme (AppTheme.apply) over a content lambda. */
object yp7 {
    @JvmStatic fun a(themeState: StateFlow<*>, dynamicColor: Boolean, forceDark: Boolean, content: Any?, composer: Composer, changed: Int) = compose(composer) {
        AppTheme.apply(themeState, dynamicColor, forceDark) { content(codeBlock(content)) }
    }
}

/** The exception of a `when` without a matching branch. */
object o57 {
    @JvmStatic fun e(key: Int, composer: Composer, node: Boolean): RuntimeException = BranchErrors.invalidBranch(key, composer, node)
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content). */
object z87 {
    @JvmStatic fun a(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults)
}

/** CircularProgressIndicator(modifier, color, strokeWidth, ...). */
object pw5 {
    @JvmStatic fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }
}

/** HorizontalDivider(modifier, thickness, color). */
object o08 {
    @JvmStatic fun h(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        Dividers.divider(modifier, thickness, color, composer, changed, defaults)
}

/** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors). */
object fq {
    @JvmStatic fun b(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: androidx.compose.foundation.layout.WindowInsets?,
                     colors: androidx.compose.material3.TopAppBarColors?, composer: Composer, changed: Int, defaults: Int) =
        TopBars.topBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, defaults)
}

/** ColorScheme colours ec1 reads that have no other accessor here. */
object ec1Colors {
    @JvmStatic fun surfaceContainerHigh(scheme: androidx.compose.material3.ColorScheme): Long = ComposeCalls.packed(scheme.surfaceContainerHigh)
}

/** A remembered ComposableLambda as it is; a lambda class of the code through ComposerShim (which hands it the p53 composer it casts to). */
private fun codeBlock(block: Any?): Any? = if (block is androidx.compose.runtime.internal.ComposableLambda) block else ComposerShim.of(block)
