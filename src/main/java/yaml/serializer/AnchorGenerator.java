/*
 * Contract for choosing the anchor name of a YAML node that is referenced more than once.
 */
package yaml.serializer;

import org.yaml.snakeyaml.nodes.Node;

public interface AnchorGenerator {

    public String generateAnchor(Node node);

}
