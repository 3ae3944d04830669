/*
 * Abstract AlignmentLine subclass that passes null for both constructor arguments.
 */
package unnamed

abstract class BaseRenderEffect protected constructor() : AlignmentLine(null,null) {
}
