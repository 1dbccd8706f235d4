/*
 * Turns a SnakeYAML node graph into events passed to an EventHandler, and also emits comment
 * events around nodes. Calls must go open, then serialize once per document, then close; the
 * opened field tracks this as null before open, FALSE while open and TRUE after close. Each
 * serialize first walks the graph with recordAnchors to find nodes reached more than once and give
 * them anchors. It then emits events depth-first through serializeNode, which writes an alias for
 * any node already written. The anchors map and the serializedNodes set hold state for one
 * document only and are cleared after each document and on close.
 */
package yaml.serializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.events.StreamEndEvent;
import org.yaml.snakeyaml.events.StreamStartEvent;
import org.yaml.snakeyaml.events.SequenceStartEvent;
import org.yaml.snakeyaml.nodes.NodeId;
import org.yaml.snakeyaml.serializer.SerializerException;

import org.yaml.snakeyaml.comments.CommentLine;
import org.yaml.snakeyaml.events.ImplicitTuple;
import yaml.handlers.EventHandler;
import org.yaml.snakeyaml.nodes.AnchorNode;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.NodeTuple;
import org.yaml.snakeyaml.nodes.ScalarNode;
import org.yaml.snakeyaml.nodes.SequenceNode;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.resolver.Resolver;

/**
 * Serializer with the extension to serialize comments
 */

public final class YamlSerializer {

    public final EventHandler emitter;
    public final Resolver resolver;
    public final boolean explicitStart;
    public final boolean explicitEnd;
    /**
     * Stays null when the options carry no version, and null is then passed into each
     * DocumentStartEvent.
     */
    public DumperOptions.Version version;
    public final Map<String, String> tags;
    /**
     * Nodes already emitted in the current document; a node found here again is written as an
     * alias.
     */
    public final Set<Node> serializedNodes;
    /**
     * Maps each visited node to its anchor, or to null if it has none yet; containsKey tells a
     * visited node without an anchor apart from a node not yet seen.
     */
    public final Map<Node, String> anchors;
    public final AnchorGenerator anchorGenerator;
    /**
     * Three states: null means not opened, FALSE means open, TRUE means closed.
     */
    public Boolean opened;
    /**
     * When set, serialize puts this tag on the root node of each document.
     */
    public final Tag rootTag;

    public YamlSerializer(EventHandler emitter, Resolver resolver,
                          DumperOptions opts, Tag rootTag) {
        this.emitter = emitter;
        this.resolver = resolver;
        this.explicitStart = opts.isExplicitStart();
        this.explicitEnd = opts.isExplicitEnd();
        if (opts.getVersion() != null) {
            this.version = opts.getVersion();
        }
        this.tags = opts.getTags();
        this.serializedNodes = new HashSet<>();
        this.anchors = new HashMap<>();
        // The method reference binds the generator object returned at this moment, so the options'
        // generator is fetched once, at construction.
        this.anchorGenerator = opts.getAnchorGenerator()::nextAnchor;
        this.opened = null;
        this.rootTag = rootTag;
    }

    public void open() throws IOException {
        if (opened == null) {
            // Opening emits the stream start once and moves to the open state.
            this.emitter.handle(new StreamStartEvent(null, null));
            opened = Boolean.FALSE;
        } else if (Boolean.TRUE.equals(opened)) {
            // A closed serializer cannot be reopened; a second open also throws.
            throw new SerializerException("serializer is closed");
        } else {
            throw new SerializerException("serializer is already opened");
        }
    }

    public final void recordAnchors(Node node) {
        if (node.getNodeId() == NodeId.anchor) {
            // An AnchorNode is unwrapped so that anchors are keyed on the real node, matching what
            // serializeNode looks up.
            node = ((AnchorNode) node).getRealNode();
        }
        if (this.anchors.containsKey(node)) {
            // The node has been processed. Generate the anchor if necessary.
            String anchor = this.anchors.get(node);
            // A second visit means the node is reached by two paths; for example, if one
            // SequenceNode is the value of two mapping keys, the first visit stores null and this
            // visit generates an anchor, so the first occurrence carries the anchor and the second
            // becomes an alias.
            if (anchor == null) {
                anchor = anchorGenerator.generateAnchor(node);
                anchors.put(node, anchor);
            }
        } else {
            // The node has not been processed. Calculate the anchor if any.
            String anchor = node.getAnchor() != null ? anchorGenerator.generateAnchor(node) : null;
            anchors.put(node, anchor);
            // Children are walked only on the first visit, which also stops the recursion on
            // cyclic graphs.
            switch (node.getNodeId()) {
                case sequence:
                    SequenceNode seqNode = (SequenceNode) node;
                    List<Node> nodeValues = seqNode.getValue();
                    for (Node item : nodeValues) {
                        recordAnchors(item);
                    }
                    break;
                case mapping:
                    MappingNode mapNode = (MappingNode) node;
                    List<NodeTuple> nodeItems = mapNode.getValue();
                    for (NodeTuple item : nodeItems) {
                        Node key = item.getKeyNode();
                        Node value = item.getValueNode();
                        recordAnchors(key);
                        recordAnchors(value);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void close() throws IOException {
        if (opened == null) {
            throw new SerializerException("serializer is not opened");
        } else if (!Boolean.TRUE.equals(opened)) {
            // Stream end is emitted once, and the per-document state is dropped; a later close
            // only reaches the no-op branch.
            this.emitter.handle(new StreamEndEvent(null, null));
            opened = Boolean.TRUE;
            this.serializedNodes.clear();
            this.anchors.clear();
        }
        // no exception if already closed
    }

    public final void serializeComments(List<CommentLine> comments) throws IOException {
        // A node without comments of a given kind gives a null list, which emits nothing.
        if (comments == null) {
            return;
        }
        for (CommentLine line : comments) {
            // Each comment line becomes one CommentEvent with its type, text and marks, kept in
            // list order.
            org.yaml.snakeyaml.events.CommentEvent commentEvent = new org.yaml.snakeyaml.events.CommentEvent(
                    line.getCommentType(), line.getValue(), line.getStartMark(), line.getEndMark()
            );
            this.emitter.handle(commentEvent);
        }
    }

    public void serialize(Node node) throws IOException {
        if (opened == null) {
            throw new SerializerException("serializer is not opened");
        } else if (opened) {
            throw new SerializerException("serializer is closed");
        }
        emitter.handle(
                new org.yaml.snakeyaml.events.DocumentStartEvent(null, null,
                        explicitStart, version, tags)
        );
        // Anchors must be known before any event is written, because the first occurrence of a
        // shared node needs its anchor at emit time.
        recordAnchors(node);
        Tag rootTag = this.rootTag;
        if (rootTag != null) {
            // This changes the tag on the caller's root node itself.
            node.setTag(rootTag);
        }
        serializeNode(node, null);
        emitter.handle(
                new org.yaml.snakeyaml.events.DocumentEndEvent(null, null, explicitEnd)
        );
        // Clearing per document means a node reused in a later document is written in full again
        // instead of as an alias into an earlier one.
        this.serializedNodes.clear();
        this.anchors.clear();
    }

    public final void serializeNode(Node node, Node parent) throws IOException {
        if (node.getNodeId() == NodeId.anchor) {
            node = ((AnchorNode) node).getRealNode();
        }
        // The same value serves as the anchor on the first emit and as the alias target on later
        // ones; it is null for nodes that were reached only once.
        final String tAlias = this.anchors.get(node);
        if (this.serializedNodes.contains(node)) {
            // The node has been serialized. Only emit an alias.
            this.emitter.handle(new org.yaml.snakeyaml.events.AliasEvent(tAlias, null, null));
        } else {
            // The node has not been processed. Serialize it now.
            this.serializedNodes.add(node);
            switch (node.getNodeId()) {
                case sequence:
                    SequenceNode seqNode = (SequenceNode) node;
                    serializeComments(node.getBlockComments());
                    Tag implicitTag = this.resolver.resolve(NodeId.sequence, null, true);
                    // The implicit flag is true when the tag equals what the resolver gives a
                    // plain sequence, letting the emitter leave the tag out.
                    final boolean detectedTag = node.getTag().equals(implicitTag);
                    this.emitter.handle(new SequenceStartEvent(
                            tAlias, node.getTag().getValue(), detectedTag, null, null, seqNode.getFlowStyle()
                    ));
                    List<Node> nodeValues = seqNode.getValue();
                    for (Node item : nodeValues) {
                        serializeNode(item, node);
                    }
                    this.emitter.handle(
                            new org.yaml.snakeyaml.events.SequenceEndEvent(null, null)
                    );
                    // Block comments come before the start event, while inline and end comments
                    // follow the end event.
                    serializeComments(node.getInLineComments());
                    serializeComments(node.getEndComments());
                    break;
                case scalar:
                    ScalarNode scalarNode = (ScalarNode) node;
                    serializeComments(node.getBlockComments());
                    Tag detected = this.resolver.resolve(
                            NodeId.scalar, scalarNode.getValue(), true
                    );
                    Tag defaultTag = this.resolver.resolve(
                            NodeId.scalar, scalarNode.getValue(), false
                    );
                    ImplicitTuple imFlags = new ImplicitTuple(
                            node.getTag().equals(detected), node.getTag().equals(defaultTag));
                    this.emitter.handle(new org.yaml.snakeyaml.events.ScalarEvent(
                            tAlias, node.getTag().getValue(), imFlags,
                            scalarNode.getValue(), null, null, scalarNode.getScalarStyle()
                    ));
                    serializeComments(node.getInLineComments());
                    serializeComments(node.getEndComments());
                    break;
                default:
                    // Every node that is not a sequence or scalar is handled as a mapping, and the
                    // cast below fails for anything else.
                    serializeComments(node.getBlockComments());
                    Tag implicitMappingTag = this.resolver.resolve(NodeId.mapping, null, true);
                    final boolean detectedMappingTag = node.getTag().equals(implicitMappingTag);
                    MappingNode mNode = (MappingNode) node;
                    List<NodeTuple> nodeItems = mNode.getValue();
                    // mappings carrying this tag are not emitted
                    if (mNode.getTag() != Tag.COMMENT) {
                        // A COMMENT-tagged mapping still has its block comments written above and
                        // is marked as serialized, but neither its entries nor its inline and end
                        // comments are emitted.
                        this.emitter.handle(new org.yaml.snakeyaml.events.MappingStartEvent(
                                tAlias, mNode.getTag().getValue(), detectedMappingTag, null, null,
                                mNode.getFlowStyle()
                        ));
                        for (NodeTuple item : nodeItems) {
                            Node key = item.getKeyNode();
                            Node value = item.getValueNode();
                            // Each key is emitted before its value, in the mapping's list order.
                            serializeNode(key, mNode);
                            serializeNode(value, mNode);
                        }
                        this.emitter.handle(new org.yaml.snakeyaml.events.MappingEndEvent(null, null));
                        serializeComments(node.getInLineComments());
                        serializeComments(node.getEndComments());
                    }
                    break;
            }
        }
    }

}
