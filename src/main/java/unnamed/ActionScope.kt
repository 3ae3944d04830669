package unnamed

interface ActionScope
