package unnamed

@Keep2
interface DownloadMarker
