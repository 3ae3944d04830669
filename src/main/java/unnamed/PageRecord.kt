package unnamed

/** A row of ConfigDatabase's page table, as PageDaoImpl binds and reads it. */
data class PageRecord(
    val id: Int,
    val firstText: String?,
    val secondText: String?,
    val longValue: Long,
    val firstInt: Int,
    val secondInt: Int
)
