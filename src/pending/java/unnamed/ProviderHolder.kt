package unnamed

val LocalProvider: ProvidableLocal<Provider?> = providableLocalOf { null }
