package unnamed

interface InteractiveSource : IndicationInstance
