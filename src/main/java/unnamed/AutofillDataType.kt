package unnamed

/** An autofill content type (ui's ContentDataType interface of Compose 1.8; Compose 1.7's is a final value class). */
interface AutofillDataType
