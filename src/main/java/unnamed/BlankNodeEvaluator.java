/*
 * Jsoup evaluator that matches an element or a leaf node when StringUtil.isBlank is true for its
 * nodeValue. Subclasses can override isBlankNode to change the test, and the d() override always
 * returns true.
 */
package unnamed;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.LeafNode;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public abstract class BlankNodeEvaluator extends Evaluator {
   @Override
   public final boolean d() {
      return true;
   }

   public boolean isBlankNode(Node node) {
      return StringUtil.isBlank(node.nodeValue());
   }

   @Override
   public final boolean matches(Element root, Element element) {
      return this.isBlankNode(element);
   }

   @Override
   public final boolean matches(Element root, LeafNode node) {
      return this.isBlankNode(node);
   }
}
