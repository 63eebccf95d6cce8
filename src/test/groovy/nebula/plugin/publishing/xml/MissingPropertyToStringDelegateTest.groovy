/*
 * Checks the delegate's closure handling: an unknown bare property gives its name, an unknown
 * method call gives a Node holding its attributes and nested calls as children, and toXml text
 * reparses to the same node.
 */
package nebula.plugin.publishing.xml

import org.junit.Test

class MissingPropertyToStringDelegateTest {
    def build(Closure fragment) {
        fragment.delegate = new MissingPropertyToStringDelegate(null)
        fragment()
    }

    def child(value) { 'owner' } // the delegate must come first

    @Test
    void unknownPropertyYieldsItsName() {
        assert build { version } == 'version'
    }

    @Test
    void unknownMethodBuildsNodeWithNestedCallsAsChildren() {
        Node node = build { dependency(scope: 'test') { artifactId('junit'); child('4.13.2') } }
        assert [node.name(), node.attributes()] == ['dependency', [scope: 'test']]
        // child must become a node here, not the test class's method returning 'owner'.
        assert node.children().collect { [it.name(), it.text()] } == [['artifactId', 'junit'], ['child', '4.13.2']]
    }

    @Test
    void toXmlParsesBackToTheSameNode() {
        Node node = new XmlParser().parseText(build { toXml(dependency(scope: 'test') { artifactId('junit') }) })
        assert [node.name(), node.attributes(), node.artifactId.text().trim()] == ['dependency', [scope: 'test'], 'junit']
    }
}
