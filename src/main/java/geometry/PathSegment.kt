package geometry

// One piece of a path, as MiscUtils.addSegment takes it.
class PathSegment
