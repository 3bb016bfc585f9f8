package app.shimmer

/** A placeholder row shown while a list loads. */
class ShimmerItem
