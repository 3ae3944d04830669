package unnamed

private object InteractionStyleMapper {
    fun getRippleForInteraction(interaction: do6): dp<c64>? {
        return when (interaction) {
            is l4a.b -> re4.a()
            is t64 -> re4.a()
            is pz5 -> re4.a()
            is n85 -> re4.a()
            else -> null
        }
    }

    fun getIndicatorForInteraction(interaction: do6): dp<c64>? {
        return when (interaction) {
            is l4a.b -> re4.b()
            is t64 -> re4.b()
            is pz5 -> re4.c()
            is n85 -> re4.b()
            else -> null
        }
    }
}
