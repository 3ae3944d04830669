/*
 * An abstract Step whose subclasses supply their items as a DataStream of ChainedStep.
 */
package unnamed

abstract class PagedSource internal constructor() : Step {

    abstract fun getItems(): DataStream<ChainedStep>
}
