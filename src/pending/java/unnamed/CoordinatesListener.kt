package unnamed

interface CoordinatesListener: cv2 {
    fun onCoordinatesChanged(coordinates: LayoutCoordinates)
}
