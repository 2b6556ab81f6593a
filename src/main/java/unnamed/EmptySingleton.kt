package unnamed

object EmptySingleton
