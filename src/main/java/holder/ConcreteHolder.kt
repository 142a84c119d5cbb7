/*
 * An open internal class that declares nothing beyond what BaseHolder2 provides.
 */
package holder

internal open class ConcreteHolder : BaseHolder2() {


}
