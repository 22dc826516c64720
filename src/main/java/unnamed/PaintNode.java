/*
 * Drawing node that keeps a stroke width, a brush and a painter. It delegates to a DrawCacheNode
 * built around a NodeLambda over this node, and at draw time passes the target and the current
 * painter to NodeProperties.assign.
 */
package unnamed;

public final class PaintNode extends DelegatingUiNode implements DrawableNode {
  public PaintShape painter;
  public float strokeWidth;
  public BrushSpec brush;
  public NodeHandle layoutNode;

  public final DrawCacheNode drawNode;

  public PaintNode(float f, BrushSpec brushSpec, PaintShape paintShape) {
    this.strokeWidth = f;
    this.brush = brushSpec;
    this.painter = paintShape;
    final NodeLambda nodeLambda = new NodeLambda(this, (byte) 16);
    final DrawCacheNode drawCacheNode = new DrawCacheNode(new DrawCacheScope(),
        nodeLambda
    );
    // The cache node is delegated to first and then kept in drawNode for later access.
    delegate(drawCacheNode);
    drawNode = drawCacheNode;
  }

  @Override
  public final void draw(final DrawTarget drawTarget) {
    NodeProperties.assign(drawTarget, this.painter);
  }

  @Override
  public final boolean isFocusable() {
    // Constant answers: this node is never focusable and never reports itself as opaque.
    return false;
  }

  @Override
  public final boolean isOpaque() {
    return false;
  }
}
