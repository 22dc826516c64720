/*
 * Holds one byte-tagged policy object that serves several roles: it compares keys, names itself,
 * saves and restores styled text state, and draws text-field containers, decoration boxes,
 * dividers, spacers and images through the Composer2 group protocol. Each drawing method opens a
 * restart group and folds per-argument change flags into a dirty mask. It then either runs its
 * body or skips to the group end, and finally stores a restart block holding the resolved
 * arguments so the same call can be replayed. The companion object serializes preferences to and
 * from a protobuf message and shows a throttled rating prompt backed by shared preferences. It
 * also runs a resumable file download with bounded retries, resolves and caches field styles, and
 * builds a coroutine-backed preference store. encode and convert must agree on the same
 * four-element list layout.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenveria.app.global.R

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.regex.Pattern

import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Instances differ only by kind, which picks the branch taken in equalsKey and toString; the
 * drawing methods never read kind and use this only as the receiver captured by their restart
 * blocks.
 */
public class PolicyKind(
  @JvmField val kind: Byte,
) : CodepointTransform, LineLimits, ValueSaver, KeyType {

  /**
   * Draws the filled container behind a text field: a box whose background animates between the
   * disabled, focused and unfocused container colors, followed by an indicator line whose
   * thickness depends on focus. Bits 8, 0x40 and 0x80 of defaults mark modifier, focusedThickness
   * and unfocusedThickness as not supplied; those then become BaseModifier.INSTANCE, 2.0f and
   * 1.0f.
   */
  fun drawContainer(
    enabled: Boolean,
    interactionSource: InteractionState,
    modifier: UiModifier,
    style: ResolvedStyle,
    shape: ShapeSpec,
    focusedThickness: Float,
    unfocusedThickness: Float,
    composer: Composer2,
    changed: Int,
    defaults: Int,
  ) {
    // The group key must stay the same between compositions; endRestartGroup below closes it on
    // both the run and the skip branch.
    composer.startRestartGroup(-818661242)
    // Each argument owns a small bit group in dirty: the higher value (4, 32, 256) records that
    // the composer saw a change, the lower one (2, 16, 128) that it did not. The second slot
    // always checks the constant false rather than a parameter.
    var dirty=(if( composer.changedBoolean(enabled) ) 4 else 2) or changed or (if( composer.changedBoolean(false) ) 32 else 16) or (if( composer.changed(interactionSource) ) 256 else 128)
    val modifierDefault=defaults and 8
    var resolvedModifier=modifier
    if( modifierDefault!=0 ) {
      // A defaulted modifier gets both bits of its slot set instead of a comparison result.
      dirty=dirty or 0xc00
    }else if( (changed and 0xc00)==0 ) {
      // The composer is queried only when the caller's changed mask leaves this slot's state
      // unknown.
      dirty=dirty or (if( composer.changed(modifier) ) 2048 else 1024)
    }
    dirty=dirty or (if( composer.changed(style) ) 16384 else 8192) or (if( composer.changed(shape) ) 131072 else 65536)
    var focused=focusedThickness
    var unfocused=unfocusedThickness
    if( (0x180000 and changed)==0 ) {
      // A defaulted thickness takes the unchanged value without consulting the composer, because
      // its real value is only filled in further down.
      dirty=dirty or (if( (defaults and 0x40)==0&&composer.changedFloat(focused) ) 1048576 else 524288)
    }
    if( (0xc00000 and changed)==0 ) {
      dirty=dirty or (if( (defaults and 0x80)==0&&composer.changedFloat(unfocused) ) 8388608 else 4194304)
    }
    // The body runs when shouldExecute accepts the low bit of dirty together with whether any
    // masked slot differs from its unchanged marker; otherwise the previous output is kept by
    // skipping to the group end.
    if( composer.shouldExecute(dirty and 1,(0x2492493 and dirty)!=38347922) ) {
      composer.startDefaults()
      // On a restart with valid defaults, the caller's thicknesses are kept, but the dirty slots
      // of defaulted thicknesses are still cleared so they are not treated as compared values.
      if( (changed and 1)!=0&&!composer.defaultsInvalid() ) {
        composer.skipToGroupEnd()
        if( (defaults and 0x40)!=0 ) {
          dirty=dirty and 0x380000.inv()
        }
        if( (defaults and 0x80)!=0 ) {
          dirty=dirty and 0x1c00000.inv()
        }
      }else {
        // First composition or invalidated defaults: the default modifier and thicknesses are
        // substituted and the dirty slots of the defaulted thicknesses are cleared.
        if( modifierDefault!=0 ) {
          resolvedModifier=BaseModifier.INSTANCE
        }
        if( (defaults and 0x40)!=0 ) {
          dirty=dirty and 0x380000.inv()
          focused=2.0f
        }
        if( (defaults and 0x80)!=0 ) {
          dirty=dirty and 0x1c00000.inv()
          unfocused=1.0f
        }
      }
      composer.endDefaults()
      // (dirty shr 6) and 0xe moves the interactionSource slot (bits 7 to 9) down to the first
      // argument position that collectFocused reads.
      val isFocused=FocusTracking.collectFocused(interactionSource,composer,(dirty shr 6) and 0xe).value as Boolean
      // Disabled takes precedence over focus, so a disabled field that still holds focus animates
      // toward disabledContainer.
      val animatedColor=ColorAnimations.animate(if( !enabled ) style.disabledContainer else if( isFocused ) style.focusedContainer else style.unfocusedContainer,MotionSpecs.spec(MotionKey.FastEffects,composer),composer)
      // The color source reads the animated value through a property reference each time it is
      // invoked, rather than capturing one color at this point.
      val colorSource=ColorSource(animatedColor::value)
      // The container background is applied first and the indicator line is chained after it with
      // then, using the resolved thicknesses.
      Boxes.box(Builders.withContainer(resolvedModifier,ContainerDraw(shape,colorSource,23.toByte())).then(IndicatorLine(enabled,interactionSource,style,shape,focused,unfocused)),composer,0)
    }else {
      composer.skipToGroupEnd()
    }
    val scope=composer.endRestartGroup()
    if( scope!=null ) {
      // The restart block stores the resolved modifier and thicknesses, so a replay passes
      // concrete values along with the original changed and defaults flags.
      scope.block=ContainerRestart(this,enabled,interactionSource,resolvedModifier,style,shape,focused,unfocused,changed,defaults)
    }
  }

  /**
   * Lays out a filled text field decoration: it transforms the value for display, picks padding by
   * whether a label exists, wraps the label in a slot and hands everything to
   * DecorationBoxes.decorate. Several slots are compared against null or false constants, so only
   * the parameters actually checked can mark the call as changed.
   */
  fun drawDecorationBox(
    value: String,
    innerTextField: ContentSlot,
    enabled: Boolean,
    transform: TextTransform,
    interactionSource: InteractionState,
    label: ContentSlot?,
    placeholder: ContentSlot?,
    leadingIcon: ContentSlot?,
    shape: ShapeSpec,
    style: ResolvedStyle,
    padding: Padding,
    container: ContentSlot,
    composer: Composer2,
    changed: Int,
  ) {
    composer.startRestartGroup(1806980801)
    var dirty=changed
    // Each slot is compared only if the caller's changed bits leave it unknown; for example, if
    // changed already holds 4 in its lowest slot, value is not compared again.
    if( (changed and 6)==0 ) {
      dirty=(if( composer.changed(value) ) 4 else 2) or changed
    }
    if( (changed and 0x30)==0 ) {
      dirty=dirty or (if( composer.changedInstance(innerTextField) ) 32 else 16)
    }
    if( (changed and 0x180)==0 ) {
      dirty=dirty or (if( composer.changedBoolean(enabled) ) 256 else 128)
    }
    if( (changed and 0xc00)==0 ) {
      dirty=dirty or (if( composer.changedBoolean(false) ) 2048 else 1024)
    }
    if( (changed and 0x6000)==0 ) {
      dirty=dirty or (if( composer.changed(transform) ) 16384 else 8192)
    }
    if( (0x30000 and changed)==0 ) {
      dirty=dirty or (if( composer.changed(interactionSource) ) 131072 else 65536)
    }
    if( (changed and 0x180000)==0 ) {
      dirty=dirty or (if( composer.changedBoolean(false) ) 1048576 else 524288)
    }
    if( (changed and 0xc00000)==0 ) {
      dirty=dirty or (if( composer.changedInstance(label) ) 8388608 else 4194304)
    }
    if( (changed and 0x6000000)==0 ) {
      dirty=dirty or (if( composer.changedInstance(placeholder) ) 67108864 else 33554432)
    }
    if( (changed and 0x30000000)==0 ) {
      dirty=dirty or (if( composer.changedInstance(null) ) 536870912 else 268435456)
    }
    // The second dirty word covers leadingIcon, several constant null checks, shape and style; the
    // bits 0x6000000 and 0xc80000 are set in it unconditionally.
    val dirtyExtra=0x6000000 or (if( composer.changedInstance(leadingIcon) ) 4 else 2) or (if( composer.changedInstance(null) ) 32 else 16) or (if( composer.changedInstance(null) ) 256 else 128) or (if( composer.changedInstance(null) ) 2048 else 1024) or (if( composer.changed(shape) ) 16384 else 8192) or (if( !composer.changed(style) ) 65536 else 131072) or 0xc80000
    val resolvedPadding: Padding
    val resolvedContainer: ContentSlot
    // The body runs when shouldExecute accepts and either dirty word has a slot that differs from
    // its unchanged pattern.
    if( composer.shouldExecute(dirty and 1,(dirty and 0x12492493)!=306783378||(dirtyExtra and 0x2492493)!=38347922) ) {
      composer.startDefaults()
      val dirtyDefaults: Int
      if( (changed and 1)!=0&&!composer.defaultsInvalid() ) {
        composer.skipToGroupEnd()
        // Both branches clear the same 0x380000 slot of the second word before it feeds the flag
        // packing below.
        dirtyDefaults=dirtyExtra and 0x380000.inv()
        resolvedPadding=padding
        resolvedContainer=container
      }else {
        // Tighter vertical padding when a label is shown
        resolvedPadding=if( label==null ) PaddingSpec(16.0f,16.0f,16.0f,16.0f) else PaddingSpec(16.0f,8.0f,16.0f,8.0f)
        dirtyDefaults=dirtyExtra and 0x380000.inv()
        resolvedContainer=ComposableLambdas.remember(417908150,ContainerSlot(enabled,interactionSource,style,shape,0.toByte()),composer)
      }
      composer.endDefaults()
      // The cached transform result is invalid only when value's slot reads 4 or transform's slot
      // reads 16384, both meaning changed; the other arguments never force a new transform.
      val invalid=((dirty and 0xe)==4) or ((dirty and 0xe000)==16384)
      var transformed: Any?=composer.rememberedValue()
      // EMPTY marks a remembered slot that has never been written, so the first composition always
      // computes the transformed text.
      if( invalid||transformed===ComposerMarkers.EMPTY ) {
        transformed=transform.filter(RichText(value))
        composer.updateRememberedValue(transformed)
      }
      // Only the text of the transformed result reaches the decoration.
      val displayText=(transformed as TransformedResult).text.value
      val labelPosition=LabelPosition()
      val labelSlot: SlotLambda?
      if( label==null ) {
        composer.startReplaceGroup(-1353131191)
        composer.endGroup(false)
        labelSlot=null
      }else {
        composer.startReplaceGroup(-1353131190)
        labelSlot=ComposableLambdas.remember(1110058497,LabelSlot(label,2.toByte()),composer)
        composer.endGroup(false)
      }
      val shifted=dirty shr 9
      val shiftedDefaults=dirtyDefaults shl 21
      // flags and flagsExtra re-pack slots from dirty and dirtyDefaults into the positions
      // decorate expects for its own arguments; for example, (dirty shl 3) and 0x380 moves the
      // innerTextField slot from bits 4 to 6 up to bits 7 to 9, matching its third position in the
      // call.
      val flags=((dirty shl 3) and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or (shiftedDefaults and 0x1c00000) or (shiftedDefaults and 0xe000000) or (shiftedDefaults and 0x70000000)
      val flagsExtra=(dirty and 0x380) or ((dirtyDefaults shr 9) and 0xe) or ((dirty shr 6) and 0x70) or (shifted and 0x1c00) or ((dirty shr 3) and 0xe000) or ((dirtyDefaults shl 3) and 0x380000) or 0xc00000
      // The null and false arguments are fixed for this field style and never come from the
      // caller.
      DecorationBoxes.decorate(FieldKind.Filled,displayText,innerTextField,labelPosition,labelSlot,placeholder,null,leadingIcon,null,null,false,enabled,false,interactionSource,resolvedPadding,style,resolvedContainer,composer,flags,flagsExtra)
    }else {
      // When skipped, the caller's padding and container are kept so the restart block replays
      // them unchanged.
      composer.skipToGroupEnd()
      resolvedPadding=padding
      resolvedContainer=container
    }
    val scope=composer.endRestartGroup()
    if( scope!=null ) {
      // As in the other drawing methods, the restart block receives the resolved padding and
      // container rather than the raw parameters.
      scope.block=DecorationRestart(this,value,innerTextField,enabled,transform,interactionSource,label,placeholder,leadingIcon,shape,style,resolvedPadding,resolvedContainer,changed)
    }
  }

  /**
   * Draws a Drawable in a box sized by SizePresets.standard; the draw block is remembered and
   * rebuilt only when changedInstance reports a different drawable or the slot is still EMPTY.
   */
  fun drawImage(drawable: Drawable, composer: Composer2, changed: Int) {
    composer.startRestartGroup(257732500)
    val dirty=(if( composer.changedInstance(drawable) ) 4 else 2) or changed
    // With a single argument, the body runs unless that slot holds the unchanged value 2 and
    // shouldExecute lets the skip happen.
    if( composer.shouldExecute(dirty and 1,(dirty and 3)!=2) ) {
      val modifier=Sizing.size(BaseModifier.INSTANCE,SizePresets.standard)
      val drawableChanged=composer.changedInstance(drawable)
      var drawBlock: Any?=composer.rememberedValue()
      if( drawableChanged||drawBlock===ComposerMarkers.EMPTY ) {
        drawBlock=DrawableDraw(drawable,9.toByte())
        composer.updateRememberedValue(drawBlock)
      }
      Boxes.box(Builders.drawWith(modifier,drawBlock as DrawBlock),composer,0)
    }else {
      composer.skipToGroupEnd()
    }
    val scope=composer.endRestartGroup()
    if( scope!=null ) {
      scope.block=DrawableRestart(this,drawable,changed,16.toByte())
    }
  }

  /**
   * Draws a line segment as a background: the modifier is given a width of resolvedHeight, padded
   * by length at start and end, and filled with resolvedColor in resolvedShape. good is the
   * caller's changed mask.
   */
  fun drawSpacer(
    length: Float,
    height: Float,
    good: Int,
    color: Long,
    composer: Composer2,
    modifier: UiModifier,
    shape: ShapeSpec,
  ) {
    var resolvedHeight=height
    var resolvedColor=color
    val resolvedShape: ShapeSpec
    composer.startRestartGroup(-1895596205)
    // 0x6580 is set unconditionally, so modifier is the only argument compared with the composer.
    val dirty=good or (if( composer.changed(modifier) ) 4 else 2) or 0x6580
    if( composer.shouldExecute(dirty and 1,(dirty and 0x2493)!=9362) ) {
      composer.startDefaults()
      // On a restart with valid defaults only the passed shape is kept; on every other path the
      // height, color and shape come from LineDefaults and replace the passed values.
      if( (good and 1)!=0&&!composer.defaultsInvalid() ) {
        composer.skipToGroupEnd()
        resolvedShape=shape
      }else {
        resolvedHeight=LineDefaults.thickness
        resolvedColor=StyleReader.color(LineDefaults.colorKey,composer)
        resolvedShape=LineDefaults.shape
      }
      composer.endDefaults()
      CommonFactory.layout(composer,Backgrounds.background(Sizing.width(modifier,resolvedHeight).then(PaddingModifier(length,0.0f,length,0.0f,false,10)),resolvedColor,resolvedShape))
    }else {
      composer.skipToGroupEnd()
      resolvedShape=shape
    }
    val scope=composer.endRestartGroup()
    if( scope!=null ) {
      // The restart block carries the resolved values, so a replay keeps what this composition
      // used.
      scope.block=SpacerRestart(this,modifier,length,resolvedHeight,resolvedColor,resolvedShape,good)
    }
  }

  /**
   * Kind 8 compares by identity; every other kind uses equals, so two distinct but equal objects
   * count as the same key.
   */
  override fun equalsKey(o1: Any?, o2: Any?): Boolean {
    return when( kind.toInt() ) {
      8->o1===o2;
      else->o1==o2;
    }
  }

  /**
   * Draws a full-width rectangle whose height is the thickness. Thickness and color come from
   * LineDefaults unless this is a restart with valid defaults, in which case the passed values
   * stay.
   */
  fun drawDivider(
    modifier: UiModifier,
    thickness: Float,
    color: Long,
    composer: Composer2,
    changed: Int,
  ) {
    var resolvedThickness=thickness
    var resolvedColor=color
    composer.startRestartGroup(-1498258020)
    // 0xb0 is set unconditionally, so modifier is the only argument compared with the composer.
    val dirty=(if( composer.changed(modifier) ) 4 else 2) or changed or 0xb0
    if( composer.shouldExecute(dirty and 1,(dirty and 0x93)!=146) ) {
      composer.startDefaults()
      if( (changed and 1)!=0&&!composer.defaultsInvalid() ) {
        composer.skipToGroupEnd()
      }else {
        resolvedThickness=LineDefaults.thickness
        resolvedColor=StyleReader.color(LineDefaults.colorKey,composer)
      }
      composer.endDefaults()
      Boxes.box(Backgrounds.background(Sizing.height(Sizing.fillWidth(modifier,1.0f),resolvedThickness),resolvedColor,Shapes.rectangle),composer,0)
    }else {
      composer.skipToGroupEnd()
    }
    val scope=composer.endRestartGroup()
    if( scope!=null ) {
      scope.block=DividerRestart(this,modifier,resolvedThickness,resolvedColor,changed)
    }
  }

  /**
   * Shows the rating dialog when shouldAskForRating allows it and otherwise calls onFinished at
   * once. The timestamp is stored before the dialog appears, so the next waiting period starts
   * even if the user just dismisses it.
   */
  fun showRatePrompt(activity: AppCompatActivity, onFinished: Action) {
    if( !shouldAskForRating(this,activity) ) {
      onFinished.run();
      return;
    };
    // Mode 0 is Context.MODE_PRIVATE; shouldAskForRating reads the same file and keys.
    val prefs=activity.getSharedPreferences("prompts",0);
    val editor=prefs.edit();
    editor.putLong("rate_last_asked",System.currentTimeMillis());
    // apply commits to memory at once and writes to disk asynchronously, so a later
    // shouldAskForRating in this process already sees the new time.
    editor.apply();
    val titleArgs=arrayOf<Any>(activity.getString(R.string.app_name));
    val builder=AlertBuilder(activity).setTitle(activity.getString(R.string.rate_title,*titleArgs));
    val params=builder.params;
    params.message=params.context.getText(R.string.rate_message);
    // The negative button has no listener of its own; onFinished runs from the dismiss listener
    // rather than from either button.
    val buttons=builder.setPositiveButton(R.string.rate_now,ActionClickListener(activity,1.toByte())).setNegativeButton(R.string.rate_later,null);
    val t=AlertAction(onFinished);
    buttons.params.onDismissListener=t;
    buttons.show();
  }

  /**
   * Rebuilds styled text from the four-element list made by encode: text, selection start,
   * selection end and the saved extra. For example, ["abc", 1, 3, e] packs 1 and 3 into the range
   * and restores extra from e. A shorter list, wrong element types or a null fourth element
   * throws.
   */
  override fun convert(it: Any?): Any? {
    val items=it as List<*>
    val first=items[0]
    val second=items[1]
    val third=items[2]
    val fourth=items[3]
    val text=first as String
    val start=second as Int
    val range=TextRanges.pack(start,third as Int)
    val extra=SaverSupport.restore(fourth!!)
    return StyledText(text,range,extra)
  }

  /**
   * Only kinds 8, 15, 16, 18 and 24 have names; any other kind prints the default Object form.
   */
  override fun toString(): String {
    return when( kind.toInt() ) {
      8->"ReferentialEqualityPolicy";
      15->"SingleLineCodepointTransformation";
      16->"Start";
      18->"StructuralEqualityPolicy";
      24->"TextFieldLineLimits.SingleLine";
      else->super.toString();
    }
  }

  /**
   * Produces the list that convert reads back, so the order of the four elements must stay in step
   * with it.
   */
  override fun encode(vc: SaveScope, it: Any?): Any? {
    val state=it as StyledText
    val text=state.snapshot().text.toString()
    // Example: a selection from 2 to 5 is held as (2 shl 32) or 5, and the list receives 2 and 5
    // as separate integers.
    val selection=state.snapshot().selection
    // Selection is packed as start in the high and end in the low 32 bits
    return listOf(text,(selection shr 32).toInt(),(state.snapshot().selection and 0xffffffffL).toInt(),SaverSupport.save(vc,state.extra))
  }

  companion object {
    /**
     * These shared instances differ only in kind; kinds without a branch in equalsKey or toString
     * use equals and the default toString.
     */
    @JvmField
    val REFERENTIAL: PolicyKind =PolicyKind(
      kind = 0.toByte(),
    )

    @JvmField
    val STRUCTURAL: PolicyKind =PolicyKind(kind = 2.toByte())

    @JvmField
    val TEXT_FIELD_LIMITS: PolicyKind =PolicyKind(kind = 3.toByte())

    @JvmField
    val SINGLE_LINE_TRANSFORM: PolicyKind =PolicyKind(kind = 6.toByte())

    @JvmField
    val SHADOW_POLICY: PolicyKind =PolicyKind(kind = 7.toByte())

    @JvmField
    val SPACING_POLICY: PolicyKind =PolicyKind(kind = 8.toByte())

    @JvmField
    val START_POLICY: PolicyKind =PolicyKind(kind = 10.toByte())

    @JvmField
    val END_POLICY: PolicyKind =PolicyKind(kind = 11.toByte())

    @JvmField
    val TOP_POLICY: PolicyKind =PolicyKind(kind = 12.toByte())

    @JvmField
    val ZERO_SIZE_ARGS: ByteTag =ByteTag(
      26.toByte(),
    )

    @JvmField
    val MAX_SIZE_ARGS: ByteTag =ByteTag(27.toByte())

    @JvmField
    val MIN_SIZE_ARGS: ByteTag =ByteTag(28.toByte())

    @JvmField
    val FIXED_SIZE_ARGS: ByteTag =ByteTag(29.toByte())

    @JvmField
    val EMPTY_ARGS: Kinds =Kinds(0.toByte())

    @JvmField
    val ALIGN_POLICY: PolicyKind =PolicyKind(kind = 14.toByte())

    @JvmField
    val LINE_POLICY: PolicyKind =PolicyKind(kind = 15.toByte())

    @JvmField
    val START_MODE: PolicyKind =PolicyKind(kind = 16.toByte())

    @JvmField
    val CENTER_MODE: PolicyKind =PolicyKind(kind = 17.toByte())

    @JvmField
    val FILL_MODE: PolicyKind =PolicyKind(kind = 18.toByte())

    @JvmField
    val WRAP_MODE: PolicyKind =PolicyKind(kind = 19.toByte())

    @JvmField
    val CLIP_MODE: PolicyKind =PolicyKind(kind = 20.toByte())

    @JvmField
    val SCROLL_MODE: PolicyKind =PolicyKind(kind = 21.toByte())

    @JvmField
    val BOUNDS_MODE: PolicyKind =PolicyKind(kind = 22.toByte())

    @JvmField
    val OFFSET_MODE: PolicyKind =PolicyKind(kind = 23.toByte())

    @JvmField
    val NO_OP_PROVIDER: NoOpProvider =NoOpProvider()

    @JvmField
    val SINGLE_LINE_LIMIT: PolicyKind =PolicyKind(kind = 24.toByte())

    @JvmField
    val MULTI_LINE_LIMIT: PolicyKind =PolicyKind(kind = 25.toByte())

    @JvmField
    val FLOAT_ARGS: Kinds =Kinds(3.toByte())

    @JvmField
    val DOUBLE_ARGS: Kinds =Kinds(4.toByte())

    @JvmField
    val LONG_MODE: PolicyKind =PolicyKind(kind = 27.toByte())

    @JvmField
    val INT_MODE: PolicyKind =PolicyKind(kind = 28.toByte())

    @JvmField
    val BYTE_MODE: PolicyKind =PolicyKind(kind = 29.toByte())

    /**
     * Converts a preferences map into a PreferencesProto and writes it to output. Each value is
     * wrapped according to its runtime type: sets become a string set and byte arrays are copied.
     * Any other type throws IllegalStateException, and a null value throws NullPointerException at
     * the !! while the message is built.
     */
    @JvmStatic
    fun writePreferences(preferences: Any?, output: OutputSink) {
      val map=((preferences as PreferencesMap)).asMap();
      val builder=PreferencesProto.newBuilder();
      for( entry in map.entries ) {
        val key=(entry.key as PreferenceKey).name;
        val value=entry.value;
        val v: PreferenceValue=if( value is Boolean ) {
          val valueBuilder=PreferenceValue.newBuilder();
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setBoolean(value);
          valueBuilder.build() as PreferenceValue;
        }else if( value is Float ) {
          val valueBuilder=PreferenceValue.newBuilder();
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setFloat(value);
          valueBuilder.build() as PreferenceValue;
        }else if( value is Double ) {
          val valueBuilder=PreferenceValue.newBuilder();
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setDouble(value);
          valueBuilder.build() as PreferenceValue;
        }else if( value is Int ) {
          val valueBuilder=PreferenceValue.newBuilder();
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setInt(value);
          valueBuilder.build() as PreferenceValue;
        }else if( value is Long ) {
          val valueBuilder=PreferenceValue.newBuilder();
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setLong(value);
          valueBuilder.build() as PreferenceValue;
        }else if( value is String ) {
          val valueBuilder=PreferenceValue.newBuilder();
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setString(value);
          valueBuilder.build() as PreferenceValue;
        }else if( value is Set<*> ) {
          val valueBuilder=PreferenceValue.newBuilder();
          val setBuilder=StringSetProto.newBuilder();
          setBuilder.copyOnWrite();
          (setBuilder.instance as StringSetProto).addAll(value as Iterable<*>);
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setStringSet(setBuilder.build() as StringSetProto);
          valueBuilder.build() as PreferenceValue;
        }else if( value is ByteArray ) {
          val valueBuilder=PreferenceValue.newBuilder();
          val bytes=ProtoBytes.copyFrom(value,0,value.size);
          valueBuilder.copyOnWrite();
          (valueBuilder.instance as PreferenceValue).setBytes(bytes);
          valueBuilder.build() as PreferenceValue;
        }else {
          throw IllegalStateException("PreferencesSerializer does not support type: ".plus(value!!.javaClass.name));
        };
        builder.copyOnWrite();
        (builder.instance as PreferencesProto).mutablePreferences().put(key,v);
      };
      val message=builder.build() as ProtoMessage;
      // The output buffer is capped at 4096 bytes: a 10,000-byte message is written through a
      // 4096-byte buffer, while a 300-byte message gets a buffer of exactly 300 bytes.
      val size=message.computeSize(null);
      val bufferSize=if( size>4096 ) 4096 else size;
      val coded=CodedOutput(output,bufferSize);
      message.writeTo(coded);
      // Bytes still held in the buffer after writeTo are flushed here so the tail of the message
      // reaches output.
      if( coded.position>0 ) {
        coded.flushBuffer();
      }
    }

    /**
     * Returns false once rate_done is set. Otherwise it asks when at least 2,592,000,000 ms have
     * passed since rate_last_asked, and with no stored time the default 0 makes the first call
     * return true. Example: a prompt shown 10 days ago gives false, while a stored time later than
     * now gives true.
     */
    @JvmStatic
    fun shouldAskForRating(policy: PolicyKind, activity: AppCompatActivity): Boolean {
      val now=System.currentTimeMillis();
      val prefs=activity.getSharedPreferences("prompts",0);
      if( prefs.getBoolean("rate_done",false) ) return false;
      val last=prefs.getLong("rate_last_asked",0L);
      // Ask again after 30 days, or if the clock went backwards
      val temp4=now-last >=2592000000L;
      if( !temp4 ) {
        return now<last;
      };
      return true;
    }

    /**
     * Parses a PreferencesProto from input and rebuilds a map of typed values keyed by name. A
     * parse failure becomes CorruptionError, and so does a value whose case number is 0 or maps to
     * case 9.
     */
    @JvmStatic
    fun readPreferences(input: FileInputStream): PreferencesMap {
      val proto=try {
        PreferencesProto.parseFrom(input)
      }catch( e: ProtoParseError ) {
        throw CorruptionError("Unable to parse preferences proto.",e)
      }
      val pairs=arrayOfNulls<PreferencePair>(0);
      val h=PreferencesMap(false);
      val pairsCopy=pairs.copyOf(0);
      h.checkNotFrozen();
      if( pairsCopy.isNotEmpty() ) {
        throw NullPointerException()
      }
      for( entry in proto.preferences().entries ) {
        val key2=entry.key as String;
        val value=entry.value as PreferenceValue;
        val valueCase=value.valueCaseNumber();
        // Case number 0 short-circuits to -1 before any table lookup; every other case number is
        // translated through ValueCaseMapping.cases at the index Ordinals.indexOf returns.
        when( if( valueCase==0 ) -1 else ValueCaseMapping.cases[Ordinals.indexOf(valueCase)] ) {
          -1->throw CorruptionError("Value case is null.",null);
          1->h.set(PreferenceKey(key2),value.booleanValue());
          2->h.set(PreferenceKey(key2),value.floatValue());
          3->h.set(PreferenceKey(key2),value.doubleValue());
          4->h.set(PreferenceKey(key2),value.intValue());
          5->h.set(PreferenceKey(key2),value.longValue());
          6->h.set(PreferenceKey(key2),value.stringValue());
          // String sets are copied into a Kotlin Set, so any repeated strings collapse into one.
          7->h.set(PreferenceKey(key2),value.stringSet().strings().toSet());
          8->{
            val key3=PreferenceKey(key2);
            val protoBytes=value.bytes();
            val c=protoBytes.size();
            // A zero-length value shares ByteArrays.EMPTY instead of allocating; otherwise the
            // proto bytes are copied into a new array of the same size.
            val bytes=if( c==0 ) {
              ByteArrays.EMPTY;
            }else {
              ByteArray(c).also{
                protoBytes.copyTo(c,it);
              };
            };
            h.set(key3,bytes);
          };
          9->throw CorruptionError("Value not set.",null);
          else->throw NoWhenBranchMatchedException();
        };
      };
      val map=h.asMap();
      // The result is built from a LinkedHashMap copy of the working map, which keeps entry order,
      // and is created with true where the working map used false.
      return PreferencesMap(LinkedHashMap(map),true);
    }

    /**
     * Downloads into outputFile and resumes after failures. The file is deleted first and each
     * response is streamed into it: a 206 response appends, while any other success overwrites and
     * resets the expected length. The download is done when no IOException occurred and the file
     * reached the expected length, or when that length is unknown. After a failure it reopens from
     * the written byte count, and read failures and reconnect failures share one attempt counter.
     * A non-successful response ends the loop, is closed and has its code reported.
     */
    @JvmStatic
    fun downloadWithRetry(
      initialResponse: HttpResponse,
      outputFile: File,
      requestFactory: ResumeRequester,
      logger: RetryLogger,
    ) {
      outputFile.delete();
      val initialLength=initialResponse.body.contentLength()
      // A negative content length means none was stated; null then turns off the length check
      // below.
      var expectedLength: Long?=if( initialLength<0L ) null else initialLength
      var response=initialResponse
      var attempt=0
      var code=0
      while( true ) {
        val body=response.body
        code=response.code
        // 206 means the server resumed, so append to what is already written
        val partial=code==206
        if( !response.isSuccessful ) {
          break
        }
        // A 206 response keeps the full-file length from an earlier response, because its own
        // content length covers only the remaining range.
        if( !partial ) {
          val length=body.contentLength()
          expectedLength=if( length<0L ) null else length
        }
        var error: IOException?=null
        try {
          // Copies in reads of at most 8192 bytes and emits complete segments as they fill; use
          // closes both the response and the sink even when a read throws.
          response.use {
            DownloadSink(ResponseFactory.sink(outputFile,partial)).use { writer ->
              val source=body.source()
              while( source.read(writer.buffer,8192L)!=-1L ) {
                writer.emitCompleteSegments()
              }
            }
          }
        }catch( e: IOException ) {
          error=e
        }
        val written=outputFile.length()
        val limit=expectedLength
        if( error==null&&(limit==null||written>=limit) ) {
          return
        }
        // Example: after the first try and five retries, attempt is 5, so the next failure throws.
        // It throws the saved error, or, if the file is short with no error, a new IOException
        // naming the written and expected byte counts.
        if( attempt>=5 ) {
          throw error?:IOException("Download ended at $written of $limit bytes")
        }
        attempt++
        logger.warn("Download interrupted at $written bytes, retrying ($attempt/5)",error)
        // Each failed reopen also increments attempt, so repeated reconnect failures can use up
        // the limit before another read takes place.
        while( true ) {
          try {
            response=requestFactory.reopen(written) as HttpResponse
            break
          }catch( e: IOException ) {
            if( attempt>=5 ) {
              throw e
            }
            logger.warn("Unable to reconnect",e)
            attempt++
          }
        }
        // 416: nothing left to send, the file is already complete
        if( response.code==416&&limit!=null&&written>=limit ) {
          response.close()
          return
        }
      }
      response.close()
      UserNotifier.report("Unexpected response code $code")
    }

    /**
     * Reads the current style state and args from the composer's locals and resolves them through
     * computeStyle, so every caller with the same StyleState shares one cached style.
     */
    @JvmStatic
    fun createDefaultStyle(composer: Composer2): ResolvedStyle {
      val ss=composer.consume(StyleReader.localState) as StyleState;
      return computeStyle(ss,(composer.consume(ArgsKey.localArgs) as ArgsHolder));
    }

    /**
     * Returns the style cached on styleState and rebuilds only what changed. A cached style with
     * different args is copied through withArgs and replaces the cache. With no cache, every color
     * is resolved from StyleKeysSpacer keys and stored. The constructor arguments are positional,
     * so their order decides which color each field receives.
     */
    @JvmStatic
    fun computeStyle(styleState: StyleState, args: ArgsHolder): ResolvedStyle {
      val cached=styleState.cachedStyle;
      if( cached !=null ) {
        if( cached.args!=args ) {
          val updated=ResolvedStyle.withArgs(cached,args);
          styleState.cachedStyle=updated;
          return updated;
        };
        return cached;
      };
      // Disabled entries take the base color and apply the matching alpha key; the container,
      // placeholder, prefix and suffix colors repeat one key across several states.
      val created=ResolvedStyle(
        StyleReader.resolve(styleState,StyleKeysSpacer.focusedInput),
        StyleReader.resolve(styleState,StyleKeysSpacer.input),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledInputAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.disabledInput)),
        StyleReader.resolve(styleState,StyleKeysSpacer.errorInput),
        StyleReader.resolve(styleState,StyleKeysSpacer.container),
        StyleReader.resolve(styleState,StyleKeysSpacer.container),
        StyleReader.resolve(styleState,StyleKeysSpacer.container),
        StyleReader.resolve(styleState,StyleKeysSpacer.container),
        StyleReader.resolve(styleState,StyleKeysSpacer.caret),
        StyleReader.resolve(styleState,StyleKeysSpacer.errorCaret),
        args,
        StyleReader.resolve(styleState,StyleKeysSpacer.focusIndicator),
        StyleReader.resolve(styleState,StyleKeysSpacer.indicator),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledIndicatorAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.disabledIndicator)),
        StyleReader.resolve(styleState,StyleKeysSpacer.errorIndicator),
        StyleReader.resolve(styleState,StyleKeysSpacer.focusLeadingIcon),
        StyleReader.resolve(styleState,StyleKeysSpacer.leadingIcon),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledLeadingIconAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.disabledLeadingIcon)),
        StyleReader.resolve(styleState,StyleKeysSpacer.errorLeadingIcon),
        StyleReader.resolve(styleState,StyleKeysSpacer.focusTrailingIcon),
        StyleReader.resolve(styleState,StyleKeysSpacer.trailingIcon),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledTrailingIconAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.disabledTrailingIcon)),
        StyleReader.resolve(styleState,StyleKeysSpacer.errorTrailingIcon),
        StyleReader.resolve(styleState,StyleKeysSpacer.focusLabel),
        StyleReader.resolve(styleState,StyleKeysSpacer.label),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledLabelAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.disabledLabel)),
        StyleReader.resolve(styleState,StyleKeysSpacer.errorLabel),
        StyleReader.resolve(styleState,StyleKeysSpacer.placeholder),
        StyleReader.resolve(styleState,StyleKeysSpacer.placeholder),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledInputAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.disabledInput)),
        StyleReader.resolve(styleState,StyleKeysSpacer.placeholder),
        StyleReader.resolve(styleState,StyleKeysSpacer.focusSupportingText),
        StyleReader.resolve(styleState,StyleKeysSpacer.supportingText),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledSupportingTextAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.disabledSupportingText)),
        StyleReader.resolve(styleState,StyleKeysSpacer.errorSupportingText),
        StyleReader.resolve(styleState,StyleKeysSpacer.prefix),
        StyleReader.resolve(styleState,StyleKeysSpacer.prefix),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledInputAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.prefix)),
        StyleReader.resolve(styleState,StyleKeysSpacer.prefix),
        StyleReader.resolve(styleState,StyleKeysSpacer.suffix),
        StyleReader.resolve(styleState,StyleKeysSpacer.suffix),
        FloatSpec.withAlpha(StyleKeysSpacer.disabledInputAlpha,StyleReader.resolve(styleState,StyleKeysSpacer.suffix)),
        StyleReader.resolve(styleState,StyleKeysSpacer.suffix),
      );
      // The cache is written before returning, so the next call with equal args returns this same
      // instance.
      styleState.cachedStyle=created;
      return created;
    }

    /**
     * Resolves the base style and then overrides its colors. Each set bit of defaultMask or
     * defaultMaskHigh that is checked replaces the matching argument with FloatSpec.unspecified;
     * for example, bit 8 of defaultMask turns isCenter into unspecified whatever was passed. Four
     * positions between limits and enabledIcon are always unspecified, and arguments with no mask
     * check pass through unchanged.
     */
    @JvmStatic
    fun createStyle(
      width: Long,
      height: Long,
      alignment: Long,
      isCenter: Long,
      clip: Long,
      isStart: Long,
      isEnd: Long,
      isTop: Long,
      isVertical: Long,
      isHorizontal: Long,
      args: ArgsHolder,
      availableWidth: Long,
      availableHeight: Long,
      minWidth: Long,
      minHeight: Long,
      maxWidth: Long,
      maxHeight: Long,
      zIndex: Long,
      fillMaxWidth: Long,
      fillMaxHeight: Long,
      hd: Long,
      fillMaxSize: Long,
      scale: Long,
      spaceBetween: Long,
      gap: Long,
      innerPadding: Long,
      sizing: Long,
      colorState: Long,
      typography: Long,
      interaction: Long,
      limits: Long,
      enabledIcon: Long,
      disabledIcon: Long,
      sizes: Long,
      padding: Long,
      softWrap: Long,
      flags: Long,
      iconSize: Long,
      lastColor: Long,
      composer: Composer2,
      defaultMask: Int,
      defaultMaskHigh: Int,
    ): ResolvedStyle {
      val resolvedIsCenter=if( (defaultMask and 8)!=0 ) FloatSpec.unspecified else isCenter
      val resolvedIsTop=if( (defaultMask and 0x80)!=0 ) FloatSpec.unspecified else isTop
      val resolvedIsHorizontal=if( (defaultMask and 0x200)!=0 ) FloatSpec.unspecified else isHorizontal
      val resolvedAvailableWidth=if( (defaultMask and 0x800)!=0 ) FloatSpec.unspecified else availableWidth
      val resolvedAvailableHeight=if( (defaultMask and 0x1000)!=0 ) FloatSpec.unspecified else availableHeight
      val resolvedMinWidth=if( (defaultMask and 0x2000)!=0 ) FloatSpec.unspecified else minWidth
      val resolvedMinHeight=if( (defaultMask and 0x4000)!=0 ) FloatSpec.unspecified else minHeight
      val resolvedFillMaxWidth=if( (0x40000 and defaultMask)!=0 ) FloatSpec.unspecified else fillMaxWidth
      val resolvedScale=if( (0x400000 and defaultMask)!=0 ) FloatSpec.unspecified else scale
      val resolvedSpaceBetween=if( (0x800000 and defaultMask)!=0 ) FloatSpec.unspecified else spaceBetween
      val resolvedGap=if( (0x1000000 and defaultMask)!=0 ) FloatSpec.unspecified else gap
      val resolvedInnerPadding=if( (0x2000000 and defaultMask)!=0 ) FloatSpec.unspecified else innerPadding
      val resolvedSizing=if( (0x4000000 and defaultMask)!=0 ) FloatSpec.unspecified else sizing
      val resolvedLimits=if( (defaultMask and 0x40000000)!=0 ) FloatSpec.unspecified else limits
      val unspecified=FloatSpec.unspecified
      val resolvedPadding=if( (defaultMaskHigh and 0x80)!=0 ) unspecified else padding
      val resolvedLastColor=if( (defaultMaskHigh and 0x800)!=0 ) unspecified else lastColor
      // The base style comes from the composer's current style state and args, while the args
      // parameter is what withColors receives.
      return computeStyle(composer.consume(StyleReader.localState) as StyleState,composer.consume(ArgsKey.localArgs) as ArgsHolder)
        .withColors(width,height,alignment,resolvedIsCenter,clip,isStart,isEnd,resolvedIsTop,isVertical,resolvedIsHorizontal,args,resolvedAvailableWidth,resolvedAvailableHeight,resolvedMinWidth,resolvedMinHeight,maxWidth,maxHeight,zIndex,resolvedFillMaxWidth,fillMaxHeight,hd,fillMaxSize,resolvedScale,resolvedSpaceBetween,resolvedGap,resolvedInnerPadding,resolvedSizing,colorState,typography,interaction,resolvedLimits,unspecified,unspecified,unspecified,unspecified,enabledIcon,disabledIcon,sizes,resolvedPadding,softWrap,flags,iconSize,resolvedLastColor);
    }

    /**
     * Builds a preference store whose file comes from produceFile; bit 2 of defaults means no
     * migrations were supplied, so an empty list is used. Work runs on Dispatchers.IO in a scope
     * with a SupervisorJob, so one failing child does not cancel the others.
     */
    @JvmStatic
    fun createDispatchStore(migrations: List<Any?>, produceFile: Action, defaults: Int): DispatchStore {
      val list=if( (defaults and 2)!=0 ) {
        emptyList<Any?>();
      }else {
        migrations;
      };
      val scope=CoroutineScope(Dispatchers.IO+SupervisorJob());
      val fileStore=FileStore(FileProducer(produceFile,7.toByte()));
      val policy=CorruptionPolicy(8.toByte());
      val tasks=listOf(MigrationTask(list,null,0.toByte()));
      val impl=StoreImpl(fileStore,tasks,policy,scope);
      // The store implementation is wrapped in DispatchStore twice before it is returned.
      val inner=DispatchStore(impl);
      return DispatchStore(inner);
    }
  }
}
