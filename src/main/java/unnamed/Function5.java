package unnamed;

/**
 * A functional interface (callback) that can be called with 5 arguments.
 */
public interface Function5 extends Function {

    /**
     * Invokes the function with the specified arguments.
     */
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
