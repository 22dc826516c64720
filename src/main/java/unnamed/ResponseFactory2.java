/*
 * Declares one operation turning a RequestInput into a ResponseResult.
 */
package unnamed;

public interface ResponseFactory2 {
    ResponseResult create(RequestInput request);
}
