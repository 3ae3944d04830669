package unnamed

val sharedColor: r9a<ne1> =
    lp1.d(null, TimeColorSupplier, 1, null)
