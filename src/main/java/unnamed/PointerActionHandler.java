/*
 * Handles pointer input by passing the stored action to PointerInputUtil.runAction inside a
 * PointerTask. A kind of 0 selects task variant 4, and any other kind selects variant 5.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// 触屏事件处理器
public final class PointerActionHandler implements PointerInputEventHandler {
    public final byte kind;
    public final Disposable action;

    public PointerActionHandler(Disposable disposable, byte kind) {
        this.kind = kind;
        this.action = disposable;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, CoroutineContinuation continuation) {
        switch (this.kind) {
            case 0: {
                Object result = PointerInputUtil.runAction(pointerScope, null, null, new PointerTask(this.action, (byte) 4), continuation, 7);
                Object coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
                // The suspension marker is passed back unchanged so the coroutine can be resumed
                // later; a finished run returns Unit.
                return result == coroutineSuspended ? result : UnitValue.INSTANCE;
            }
            default: {
                Object result2 = PointerInputUtil.runAction(pointerScope, null, null, new PointerTask(this.action, (byte) 5), continuation, 7);
                Object coroutineSuspended2 = CoroutineState.COROUTINE_SUSPENDED;
                return result2 == coroutineSuspended2 ? result2 : UnitValue.INSTANCE;
            }
        }
    }
}
