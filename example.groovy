/*
 * Builds a dependency node through the delegate and prints it as XML.
 */
import nebula.plugin.publishing.xml.MissingPropertyToStringDelegate

def xml = new MissingPropertyToStringDelegate(null)
def fragment = {
    dependency(scope: 'test') {
        groupId(junit)
        version('4.13.2')
    }
}
fragment.delegate = xml
println xml.toXml(fragment())
