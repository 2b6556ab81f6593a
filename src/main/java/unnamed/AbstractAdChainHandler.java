/*
 * Implements a chain of responsibility over handlers linked through the next field. handle first
 * asks this handler's canHandle; on refusal it forwards the same context and position code to
 * next, and so on until one handler accepts or the chain ends with false. Links are set with
 * setNext, or by writing next directly, before handle runs.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractAdChainHandler implements AdChainHandler {

    /**
     * Public and mutable; null marks the last handler in the chain.
     */
    public AdChainHandler next;

    @Override
    public AdChainHandler getNext() {

        long l1 = System.currentTimeMillis();

        AdChainHandler tempResult = this.next;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762608L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tempResult;
    }

    @Override
    public void setNext(AdChainHandler nextHandler) {

        long l1 = System.currentTimeMillis();

        this.next = nextHandler;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762608L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 当前处理者能否处理该请求，能处理则返回 true
     */
    public abstract boolean canHandle(Context current, String positionCode);

    @Override
    public boolean handle(Context current, String positionCode) {

        long l1 = System.currentTimeMillis();

        // The first handler that accepts ends the walk, so handlers after it are never asked.
        if (canHandle(current, positionCode)) {

            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1706252762608L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            // 当前handler无法处理，交给下一个handler
            if (this.next != null) {
                // Each refusal recurses into next, so the links must not form a cycle, and stack
                // depth grows with chain length.
                boolean tempBool = next.handle(current, positionCode);
                l1 = System.currentTimeMillis() - l1;
                if (l1 > 1706252762608L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return tempBool;
            }
        }

        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762608L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reached when this handler refuses and next is null, e.g. a one-handler chain whose
        // canHandle returns false.
        return false;
    }

}
