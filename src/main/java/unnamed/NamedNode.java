/*
 * Contract for a named node that can be linked to lists of parent and child nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode {
    String getName();
    void link(List<NamedNode> parentNodes, List<NamedNode> childNodes);
}
