/*
 * Holds a jsoup Element together with a FormElement, both fixed at construction, and checks
 * neither for null.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.FormElement;

public final class ElementFormPair {
    public final Element element;
    public final FormElement form;

    public ElementFormPair(Element element2, FormElement formElement) {
        this.element = element2;
        this.form = formElement;
    }
}
