/*
 * Turns unresolved names into XML data: an unknown property yields its own name as a string, and
 * an unknown method call yields a new Node built from its arguments.
 */
package nebula.plugin.publishing.xml

import java.util.logging.Logger

class MissingPropertyToStringDelegate {
    private static final Logger LOGGER = Logger.getLogger(MissingPropertyToStringDelegate.name)

    Node root

    public MissingPropertyToStringDelegate(Node root) {
        this.root = root
    }

    /**
     * For example, reading `version` returns "version".
     */
    def propertyMissing(String propertyName) {
        LOGGER.info("Missing $propertyName")
        propertyName
    }

    public String toXml(Node n) {
        def writer = new StringWriter()
        new XmlNodePrinter(new PrintWriter(writer)).print(n)
        writer.toString()
    }

    // Builds a node named after the missing method, with the call's arguments
    public Node methodMissing(String methodName, args) {
        LOGGER.fine("Method missing for $methodName $args")
        // DELEGATE_FIRST lets nested calls inside a closure reach the builder before the closure's
        // owner.
        args.each {
            if (it instanceof Closure) {
                it.resolveStrategy = Closure.DELEGATE_FIRST
            }
        }

        NodeBuilder b = new NodeBuilder()
        Node newNode = b.invokeMethod(methodName, args)
        LOGGER.info("Missing $methodName created ${toXml(newNode)}")
        return newNode
    }
}
